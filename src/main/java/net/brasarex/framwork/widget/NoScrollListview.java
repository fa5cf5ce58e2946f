/*
 * ListView that takes the full height of all its rows instead of scrolling, through the same
 * oversized AT_MOST height in onMeasure. Each constructor also builds a GestureDetector around
 * YScrollDetector, which labels a scroll as vertical or not.
 */
package net.brasarex.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

public class NoScrollListview extends ListView {

	/**
	 * Assigned in every constructor, so it is set however the view is created.
	 */
	private GestureDetector mGestureDetector;

	public NoScrollListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mGestureDetector = new GestureDetector(new YScrollDetector());
	}

	public NoScrollListview(Context context) {
		super(context);
		mGestureDetector = new GestureDetector(new YScrollDetector());
	}

	public NoScrollListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(new YScrollDetector());
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	// Return false if we're scrolling in the x direction
	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// Vertical wins only when its distance is strictly larger. distanceX 3 with distanceY
			// 8 gives true; equal distances give false.
			if (Math.abs(distanceY) > Math.abs(distanceX)) {
				return true;
			}
			return false;
		}
	}
}
