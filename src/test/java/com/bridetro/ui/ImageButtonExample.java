/*
 * Shows one ImageButton as the whole content of an activity, with a callback that shows a toast on
 * tap. The screen's longer side is passed as the width and its shorter side as the height, so 25
 * and 50 place the button against a landscape size in either orientation.
 */
package com.bridetro.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.bridetro.util.NormalCallBack;

/** The example of ImageButton: one button from the asset button.png at 25% and 50% of the screen. */
public class ImageButtonExample extends Activity {
	ImageButton button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics screen = getResources().getDisplayMetrics();
		int width = Math.max(screen.widthPixels, screen.heightPixels);
		int height = Math.min(screen.widthPixels, screen.heightPixels);
		button = new ImageButton(this, "button.png", new NormalCallBack() {
			@Override
			public void doCallBack() {
				Toast.makeText(ImageButtonExample.this, "button tapped", Toast.LENGTH_SHORT).show();
			}
		}, 25, 50, width, height);
		button.show();
		setContentView(button);
	}
}
