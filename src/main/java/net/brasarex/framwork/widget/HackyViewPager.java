package net.brasarex.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 看大图用的 ViewPager（同 net.brasarex.view.HackyViewPager）
 */
public class HackyViewPager extends net.brasarex.view.HackyViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
