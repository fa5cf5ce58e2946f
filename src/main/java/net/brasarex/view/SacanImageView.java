package net.brasarex.view;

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
 * Scan line that moves down 1px every 10ms, about 100px per second. run() loops until interrupted and
 * sleeps, so it must run on its own thread. postInvalidate queues the redraw on the UI thread.
 */
public class SacanImageView extends View implements Runnable {
	private int y;
	private Paint mPaint;

	public SacanImageView(Context context) {
		super(context);
		init();
	}

	public SacanImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();

	}

	private void init() {
		Drawable drawable = getResources().getDrawable(R.drawable.scanning_frame_bg);
		setBackgroundDrawable(drawable);
		mPaint = new Paint();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.scan_line);
		int width = bmp.getWidth();
		// Centres the line horizontally, at height y.
		canvas.drawBitmap(bmp, (getWidth() - width) / 2, y, mPaint);
	}

	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			try {
				// Once y reaches the view height it goes back to 0 on the next pass. Before layout
				// the height is 0, so y stays 0.
				if (y < getHeight()) {
					y += 1;
					postInvalidate();
				} else {
					y = 0;
				}
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
