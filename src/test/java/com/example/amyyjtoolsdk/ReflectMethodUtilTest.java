/*
 * Checks ReflectMethodUtil against Target, whose public constructor and methods record what ran,
 * and with which arguments, in the static field seen. It is plain JUnit with no Android, and clear
 * empties seen before each test.
 */
package com.example.amyyjtoolsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class ReflectMethodUtilTest {
	public static class Target {
		static String seen;

		public Target() {
			seen = "built";
		}

		public void hit() {
			seen = "hit";
		}

		public void take(int number, boolean yes, char letter) {
			// With "7", "true" and "x" this records "8 false x", which shows that each string was
			// converted to its parameter's type.
			seen = number + 1 + " " + !yes + " " + letter;
		}

		public void flag(Boolean value) {
			seen = "flag " + value;
		}
	}

	static final String TARGET = Target.class.getName();

	@Before
	public void clear() {
		Target.seen = null;
	}

	@Test
	public void constructsAndCallsByName() {
		assertTrue(ReflectMethodUtil.callReflectConstructor(TARGET));
		assertEquals("built", Target.seen);
		assertTrue(ReflectMethodUtil.callReflectMethod(TARGET, "hit"));
		assertEquals("hit", Target.seen);
		// A class that cannot be found gives false.
		assertFalse(ReflectMethodUtil.callReflectMethod("com.example.amyyjtoolsdk.Missing", "hit"));
	}

	@Test
	public void executeTurnsStringsIntoParameterTypes() {
		ReflectMethodUtil.executeReflectMethod(TARGET, "take", List.<Object>of("7", "true", "x"));
		assertEquals("8 false x", Target.seen);
	}

	@Test
	public void executeSkipsCallWhenBooleanIsNotOne() {
		ReflectMethodUtil.executeReflectMethod(TARGET, "flag", List.<Object>of("yes"));
		// "built" shows that the constructor ran but flag was not called for "yes". Only "1" leads
		// to the call, with true.
		assertEquals("built", Target.seen);
		ReflectMethodUtil.executeReflectMethod(TARGET, "flag", List.<Object>of("1"));
		assertEquals("flag true", Target.seen);
	}
}
