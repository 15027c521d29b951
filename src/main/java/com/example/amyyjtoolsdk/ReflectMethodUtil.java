/*
 * Helpers that load a class by its full name, then construct it or call one of its public methods
 * through reflection. Instances always come from a public constructor: the no-argument one, or,
 * for callreflectConstructor, the one matching the given parameter types. The public methods catch
 * any exception, print its stack trace and go on; the boolean ones return false in that case.
 * executeReflectMethod instead takes string arguments and uses fillList to convert each one to the
 * declared parameter type of every public method with the requested name.
 */
package com.example.amyyjtoolsdk;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ReflectMethodUtil {

	/***
	 * 反射构造
	 * 
	 * @param className
	 * @return
	 */
	public static boolean callReflectConstructor(String className) {
		boolean flag = true;
		try {
			Class<?> cls = Class.forName(className);
			// Succeeds only if the class has an accessible no-argument constructor that does not
			// throw; the new object is discarded.
			cls.newInstance(); // 创建类的实例
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * 反射调用方法
	 * 
	 * @param className
	 * @param methodName
	 */
	public static boolean callReflectMethod(String className, String methodName) {
		boolean flag = true;
		try {
			Class<?> cls = Class.forName(className);
			// getMethod finds only public methods, inherited ones included, that take no
			// parameters.
			Method method = cls.getMethod(methodName); // 获取类的方法
			Object obj = cls.newInstance(); // 创建类的实例
			method.invoke(obj);
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/*** 反射方法 */
	public static boolean callReflectMethod(String className, String methodName, Object[] params, Class<?>... classTypeParams) {
		boolean flag = true;
		try {
			// 第一个参数是包名 + 类的名字
			Class<?> reflectClass = Class.forName(className);
			// 拿到方法的名字 两个 参数 一个是方法的名字 ， 一个是这个方法参数的类型！
			Method met = reflectClass.getMethod(methodName, classTypeParams);
			// 上面的method操作调用这个具体的方法！
			Object instance = reflectClass.newInstance();
			// params go in the same order as classTypeParams; invoke unboxes wrapper values for
			// primitive parameters.
			met.invoke(instance, params);
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/*** 反射构造 */
	public static boolean callreflectConstructor(String className, String methodName, Object[] params, Class<?>... classTypeParams) {
		boolean flag = true;
		try {
			// 1.获取类
			Class<?> cls = Class.forName(className);
			// 2.获得构造类
			Constructor<?> constructor = cls.getConstructor(classTypeParams);// 不是空 构造
			// 3.创建类的实例
			constructor.newInstance(params);
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/*****
	 * 反射调用方法，可以传多个参数，参数里面包括基本数据类型和引用类型，注意顺序
	 * 
	 * @param className
	 *            反射类的名字
	 * @param methodName
	 *            反射方法的名字
	 * @param args
	 *            反射方法需要的参数
	 * 
	 * ***/
	public static void executeReflectMethod(String className, String methodName, List<Object> args) {
		try {
			System.out.println("=====0000====");
			Object instance = Class.forName(className).newInstance();// 获取该类的对象,有了该对象才能调用方法
			System.out.println("=====11111====");
			// getMethods returns public methods only, inherited ones included, so every public
			// overload with this name is invoked in turn.
			Method methods[] = instance.getClass().getMethods();
			for (Method method : methods) {
				// A null name matches nothing, so no method is called.
				if (methodName != null && methodName.equals(method.getName())) {
					if (!method.isAccessible()) {
						method.setAccessible(true);
					}
					Class<?> clzzPama[] = method.getParameterTypes();// 目标method的参数类型，保存的类模板
					List<Object> targetMethodRealPramaList = new ArrayList<Object>();
					// args must hold at least one entry per parameter, in order; extra entries are
					// ignored, and too few throws, which the catch below reports and which stops
					// the loop.
					for (int index = 0; index < clzzPama.length; index++) {
						Class<?> tempClzz = clzzPama[index];
						Object realValue = args.get(index);
						fillList(targetMethodRealPramaList, tempClzz, realValue);
					}
					// The converted list becomes the argument array; its length must equal the
					// parameter count or invoke throws.
					method.invoke(instance, targetMethodRealPramaList.toArray());
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * 如果找到同名的方法，则将真正的value还原成目标参数类型，添加到集合中
	 * 
	 * @param targetMethodRealPramaList
	 * @param tempClzz
	 * @param realValue
	 */
	private static void fillList(List<Object> targetMethodRealPramaList, Class<?> tempClzz, Object realValue) {
		System.out.println(tempClzz.getName());
		// Strings pass through unchanged; every other supported type expects realValue to be a
		// String and parses it, e.g. "42" for an int parameter becomes Integer 42, which invoke
		// unboxes.
		if ("java.lang.String".equals(tempClzz.getName())) {
			targetMethodRealPramaList.add(realValue);
			System.out.println("=====string====");
		} else if ("java.lang.Character".equals(tempClzz.getName())) {// Object
			String temp = (String) realValue;
			// Only the first character is kept, so "abc" gives 'a'; an empty string throws.
			targetMethodRealPramaList.add(temp.toCharArray()[0]);
		} else if ("char".equals(tempClzz.getName())) {// char
			String temp = (String) realValue;
			targetMethodRealPramaList.add(temp.toCharArray()[0]);
		} else if ("java.lang.Double".equals(tempClzz.getName())) {// Object
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Double.parseDouble(temp));
		} else if ("double".equals(tempClzz.getName())) {// double
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Double.parseDouble(temp));
		} else if ("java.lang.Integer".equals(tempClzz.getName())) {// Object
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Integer.parseInt(temp));
		} else if ("int".equals(tempClzz.getName())) {// int
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Integer.parseInt(temp));
		} else if ("java.lang.Long".equals(tempClzz.getName())) {// Object
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Long.parseLong(temp));
		} else if ("long".equals(tempClzz.getName())) {// long
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Long.parseLong(temp));
		} else if ("java.lang.Float".equals(tempClzz.getName())) {// Object
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Float.parseFloat(temp));
		} else if ("float".equals(tempClzz.getName())) {// float
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Float.parseFloat(temp));
		} else if ("java.lang.Short".equals(tempClzz.getName())) {// Object
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Short.parseShort(temp));
		} else if ("short".equals(tempClzz.getName())) {// short
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Short.parseShort(temp));
		} else if ("java.lang.Byte".equals(tempClzz.getName())) {// Object
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Byte.parseByte(temp));
		} else if ("byte".equals(tempClzz.getName())) {// byte
			String temp = (String) realValue;
			targetMethodRealPramaList.add(Byte.parseByte(temp));
		} else if ("java.lang.Boolean".equals(tempClzz.getName())) {// Object
			// Only "true"/"1" and "false"/"0" are recognised; any other value adds nothing, as
			// does any parameter type not listed in this chain.
			if ("false".equals(realValue) || "0".equals(realValue)) {
				targetMethodRealPramaList.add(false);
			} else if ("true".equals(realValue) || "1".equals(realValue)) {
				targetMethodRealPramaList.add(true);
			}
		} else if ("boolean".equals(tempClzz.getName())) {// boolean
			if ("false".equals(realValue) || "0".equals(realValue)) {
				targetMethodRealPramaList.add(false);
			} else if ("true".equals(realValue) || "1".equals(realValue)) {
				targetMethodRealPramaList.add(true);
			}
		}

	}

}
