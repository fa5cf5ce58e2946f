/*
 * On each draw, decodes the button drawable, paints it at the top-left, and prints whether the
 * last finger-down fell in the bitmap's left half, along with its size and the touch point.
 * Touches record the position and request that redraw.
 */
package net.brasarex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.brasarex.R;

@SuppressLint("DrawAllocation")
public class Rects extends View {
	private Bitmap bitmap = null;
	private float x, y;

	public Rects(Context context) {
		super(context);
	}

	public Rects(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		bitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.button);
		canvas.drawBitmap(bitmap, 0, 0, null);

		// 从bitmap中取出的需要绘制的范围
		Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

		// The width is halved with integer division first: for a 201px-wide bitmap the limit is
		// 100, so x = 99.9 counts as inside and 100.0 as outside.
		if (x < (bitmap.getWidth()) / 2) {
			System.out.println("范围之内");
		} else {
			System.out.println("范围之外");
		}
		System.out.println("图片宽度：" + bitmap.getWidth() + "图像高度：" + bitmap.getHeight());
		System.out.println("点击X：" + x + "点击Y：" + y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// 记录手指按下的位置并重绘
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			x = event.getX();
			y = event.getY();
			invalidate();
		}

		// Returning true consumes every event, so the view keeps getting the rest of each gesture
		// even though only ACTION_DOWN is used.
		return true;

	}

}
