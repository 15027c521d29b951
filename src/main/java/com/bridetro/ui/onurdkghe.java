package com.bridetro.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that draws its image buttons (uv) at their x and y and passes a tap, down then up inside
 * the same visible image, to that image's listener. mnwidth and mnheight are the landscape size
 * that button positions are given against.
 */
public class onurdkghe extends View {
	int mnwidth;
	int mnheight;
	private final List<uv> images = new ArrayList<uv>();
	private uv pressed;

	public onurdkghe(Context context) {
		super(context);
	}

	public void setWH(int width, int height) {
		mnwidth = width;
		mnheight = height;
	}

	public void addImageButton(uv image) {
		image.view = this;
		images.add(image);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (uv image : images) {
			if (image.visiable) {
				canvas.drawBitmap(image.bitmap, image.x, image.y, null);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		uv hit = null;
		for (uv image : images) {
			if (image.contains(event.getX(), event.getY())) {
				hit = image;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pressed = hit;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (hit != null && hit == pressed && hit.listener != null) {
				hit.listener.onclick();
			}
			pressed = null;
		}
		return true;
	}
}
