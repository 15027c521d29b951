/*
 * Holds one image button's bitmap and top-left position, and animates it in two ways: actionMove
 * slides it by one image width or height over a set time, and animationAction swaps its bitmap
 * through a frame array. Both run as Runnables posted to a Handler on the main looper, so x, y and
 * bitmap change on the main thread. Each step calls redraw, which invalidates the owning view once
 * onurdkghe.addImageButton has set it. stopMoveAciton and resumeMoveAciton pause and continue a
 * move by keeping the time already spent in done.
 */
package com.bridetro.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.bridetro.util.NormalCallBack;

import java.io.IOException;
import java.io.InputStream;

/**
 * One image button of an onurdkghe: a bitmap with its top-left corner at x, y (pixels). Moves and
 * frame animations run on the main looper.
 */
public class uv {
	public float x;
	public float y;
	Bitmap bitmap;
	boolean visiable = true;
	s listener;
	View view;
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The position at any moment is the start point plus the full offset times the share of
	 * protime that has passed.
	 */
	private float fromX, fromY, dx, dy;
	private int protime;
	/**
	 * done is the time spent in earlier running spans of this move, and since is when the current
	 * span began; together with now they give the time moved so far.
	 */
	private long done, since;
	private NormalCallBack moveCallback;
	private boolean moving;
	private final Runnable moveStep = new Runnable() {
		@Override
		public void run() {
			long elapsed = done + SystemClock.uptimeMillis() - since;
			// Example: protime 1000, with 300 ms before a stop and 200 ms since resuming, gives
			// part 0.5, so a RIGHT move of a 200-pixel-wide image sits 100 px from its start. A
			// protime of 0 gives part 1 at once.
			float part = elapsed >= protime ? 1f : (float) elapsed / protime;
			x = fromX + dx * part;
			y = fromY + dy * part;
			redraw();
			if (part < 1f) {
				handler.postDelayed(this, 16);
			} else {
				// The callback is taken and the state cleared before it runs, so the callback can
				// start a new move without its own callback being wiped.
				NormalCallBack callback = moveCallback;
				moving = false;
				moveCallback = null;
				callback.doCallBack();
			}
		}
	};

	private Bitmap[] frames;
	private int frame;
	private boolean isLoop;
	private final Runnable frameStep = new Runnable() {
		@Override
		public void run() {
			// One-shot example with 3 frames: frames 0, 1 and 2 show at 0, 100 and 200 ms. Then
			// frame is 3, nothing more is posted and the last frame stays. An empty array throws
			// here.
			bitmap = frames[frame];
			redraw();
			frame++;
			if (frame < frames.length || isLoop) {
				frame %= frames.length;
				handler.postDelayed(this, 100);
			}
		}
	};

	public uv(Context context, String fileName, float x, float y) {
		this.x = x;
		this.y = y;
		try {
			InputStream in = context.getAssets().open(fileName);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			// A missing asset becomes an IllegalArgumentException that carries the IOException.
			throw new IllegalArgumentException("no asset " + fileName, e);
		}
	}

	public uv(Context context, Bitmap bitmap, float x, float y, boolean isAutoScale) {
		this.x = x;
		this.y = y;
		this.bitmap = bitmap;
		if (isAutoScale) {
			// Each side is scaled by screen density and rounded: a 100 x 40 bitmap at density 2
			// becomes 200 x 80.
			float density = context.getResources().getDisplayMetrics().density;
			this.bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * density),
					Math.round(bitmap.getHeight() * density), true);
		}
	}

	boolean contains(float px, float py) {
		// The box is half-open: with x 320 and width 200, px from 320 up to just under 520 hits. A
		// hidden image never hits.
		return visiable && px >= x && px < x + bitmap.getWidth() && py >= y && py < y + bitmap.getHeight();
	}

	private void redraw() {
		if (view != null) {
			view.invalidate();
		}
	}

	public void setOnClickListen(s listener) {
		this.listener = listener;
	}

	public void setVisiable(boolean visiable) {
		this.visiable = visiable;
		redraw();
	}

	public void changeImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		redraw();
	}

	/**
	 * Sets the position at once. A move in progress recomputes x from its own start on its next
	 * step, so it overwrites this until the move ends.
	 */
	public void setfreqodjX(int x) {
		this.x = x;
		redraw();
	}

	public void setfreqodjY(int y) {
		this.y = y;
		redraw();
	}

	/**
	 * Moves by the image's own width (LEFT, RIGHT) or height (UP, DOWN) over protime ms, then calls
	 * callback once.
	 */
	public void actionMove(qgaw actionType, int protime, NormalCallBack callback) {
		// A new move cancels any pending step and starts from where the image is now. With a null
		// callback, resumeMoveAciton schedules nothing, so the image does not move.
		handler.removeCallbacks(moveStep);
		fromX = x;
		fromY = y;
		dx = actionType == qgaw.LEFT ? -bitmap.getWidth() : actionType == qgaw.RIGHT ? bitmap.getWidth() : 0;
		dy = actionType == qgaw.UP ? -bitmap.getHeight() : actionType == qgaw.DOWN ? bitmap.getHeight() : 0;
		this.protime = protime;
		moveCallback = callback;
		done = 0;
		moving = false;
		resumeMoveAciton();
	}

	public void stopMoveAciton() {
		if (moving) {
			handler.removeCallbacks(moveStep);
			done += SystemClock.uptimeMillis() - since;
			moving = false;
		}
	}

	public void resumeMoveAciton() {
		if (moveCallback != null && !moving) {
			since = SystemClock.uptimeMillis();
			moving = true;
			handler.post(moveStep);
		}
	}

	/**
	 * Shows the frames in turn, 100 ms each, once (ending on the last) or in a loop.
	 */
	public void animationAction(Bitmap[] frames, boolean isLoop) {
		handler.removeCallbacks(frameStep);
		this.frames = frames;
		this.isLoop = isLoop;
		frame = 0;
		handler.post(frameStep);
	}
}
