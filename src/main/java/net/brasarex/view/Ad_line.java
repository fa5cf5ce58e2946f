package net.brasarex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 广告位上方的分隔条（灰底，中间一行"广告"字样）
 */
public class Ad_line extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Ad_line(Context context) {
		super(context);
		setBackgroundColor(0xfff2f2f2);
		paint.setColor(Color.GRAY);
		paint.setTextSize(24);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawText("广告", getWidth() / 2f, getHeight() / 2f + 8, paint);
	}
}
