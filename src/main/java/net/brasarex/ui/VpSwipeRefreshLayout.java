package net.brasarex.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 下拉刷新：内含横向滑动的 ViewPager/Banner 时，横向拖动不触发刷新。
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

	private float startX;
	private float startY;
	private boolean mIsVpDragger;
	private final int mTouchSlop;

	public VpSwipeRefreshLayout(Context context) {
		this(context, null);
	}

	public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getY();
			startX = ev.getX();
			mIsVpDragger = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mIsVpDragger) {
				return false;
			}
			float distanceX = Math.abs(ev.getX() - startX);
			float distanceY = Math.abs(ev.getY() - startY);
			if (distanceX > mTouchSlop && distanceX > distanceY) {
				mIsVpDragger = true;
				return false;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mIsVpDragger = false;
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
