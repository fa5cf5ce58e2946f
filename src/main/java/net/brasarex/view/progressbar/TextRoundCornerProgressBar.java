package net.brasarex.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 签到进度条，进度上居中显示一段文字（如 连续天数/目标天数）
 */
public class TextRoundCornerProgressBar extends ProgressBar {

	private String progressText = "";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public void setProgressText(String text) {
		progressText = text == null ? "" : text;
		invalidate();
	}

	public String getProgressText() {
		return progressText;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawText(progressText, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
	}
}
