package net.brasarex.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.brasarex.view.FragmentAccountViewPager;

/**
 * 不能左右滑动的 ViewPager，只能由代码切页。
 */
public class NoScrollViewPager extends FragmentAccountViewPager {

	public NoScrollViewPager(Context context) {
		super(context);
		setNoScroll(true);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNoScroll(true);
	}
}
