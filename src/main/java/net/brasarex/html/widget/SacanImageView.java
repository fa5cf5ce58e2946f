package net.brasarex.html.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import net.brasarex.R;

/**
 * Nothing here starts run(). The caller must run it on its own thread, and the loop runs until that thread is interrupted.
 */
public class SacanImageView extends View implements Runnable {
	public SacanImageView(Context context) {
		super(context);
		init();
	}

	public SacanImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private Paint mPaint;

	private int y;

	private void init() {
		Drawable drawable = getResources().getDrawable(
				R.drawable.scanning_frame_bg);
		setBackgroundDrawable(drawable);
		mPaint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.scan_line);
		int width = bmp.getWidth();
		// The line is centered horizontally. Example: a 300 px view with a 200 px bitmap draws at
		// x = 50.
		canvas.drawBitmap(bmp, (getWidth() - width) / 2, y, mPaint);

	}

	@Override
	public void run() {
		// Moves the scan line down one pixel every 10 ms, wrapping at the bottom
		while (true) {
			try {
				// y climbs to the view height, then resets to 0. An interrupt is logged and ends
				// the loop.
				if (y < getHeight()) {
					y++;
					postInvalidate();
				} else {
					y = 0;
				}

				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				return;
			}

		}
	}

}
