package net.brasarex.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可侧滑出菜单的列表项；OnSwipeItemTouchListener 挂到 RecyclerView 上，按下别处时收起已打开的项。
 */
public class SwipeItemLayout extends FrameLayout {

	private boolean open;

	public SwipeItemLayout(Context context) {
		super(context);
	}

	public SwipeItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isOpen() {
		return open;
	}

	public void open() {
		open = true;
		if (getChildCount() > 1) {
			getChildAt(getChildCount() - 1).setTranslationX(-getChildAt(0).getWidth());
		}
	}

	public void close() {
		open = false;
		if (getChildCount() > 1) {
			getChildAt(getChildCount() - 1).setTranslationX(0);
		}
	}

	public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

		private SwipeItemLayout mCaptured;

		public OnSwipeItemTouchListener(Context context) {
		}

		@Override
		public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
			if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
				View child = rv.findChildViewUnder(e.getX(), e.getY());
				if (mCaptured != null && mCaptured != child && mCaptured.isOpen()) {
					mCaptured.close();
				}
				mCaptured = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
			}
			return false;
		}

		@Override
		public void onTouchEvent(RecyclerView rv, MotionEvent e) {
		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		}
	}
}
