package net.brasarex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 清理缓存时的圆环进度（0-100）
 */
public class FreshDownloadView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private int progress;

	public FreshDownloadView(Context context) {
		this(context, null);
	}

	public FreshDownloadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(8);
		paint.setColor(Color.RED);
	}

	public void upDateProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		rect.set(8, 8, getWidth() - 8, getHeight() - 8);
		canvas.drawArc(rect, -90, progress * 360f / 100, false, paint);
	}
}
