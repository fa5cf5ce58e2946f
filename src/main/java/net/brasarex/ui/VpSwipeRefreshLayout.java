package net.brasarex.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新：内含横向滑动的 ViewPager/Banner 时，横向拖动不触发刷新（同 VerticalSwipeRefreshLayout）。
 */
public class VpSwipeRefreshLayout extends VerticalSwipeRefreshLayout {

	public VpSwipeRefreshLayout(Context context) {
		super(context);
	}

	public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
