/*
 * A ViewPager with the same nested-pager edge rule as FragmentTaskViewPager, but it gates touch on
 * noscroll the opposite way: paging by touch works only while noscroll is true.
 */
package net.brasarex.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.brasarex.utils.LogUtil;

public class FragmentTaskViewnotPager extends ViewPager {

	public FragmentTaskViewnotPager(Context context) {
		super(context);
	}

	public FragmentTaskViewnotPager(Context context, AttributeSet attribute) {
		super(context, attribute);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

		if (v != this && v instanceof ViewPager) {

			int currentItem = ((ViewPager) v).getCurrentItem();

			int countItem = ((ViewPager) v).getAdapter().getCount();

			LogUtil.e("TAG", currentItem + "++++" + countItem + "++++" + dx);

			if ((currentItem == (countItem - 1) && dx < 0) || (currentItem == 0 && dx > 0)) {

				LogUtil.e("TAG", "return false");

				return false;

			}
			// a nested pager not at its edge handles the scroll itself
			return true;
		}
		return super.canScroll(v, checkV, dx, x, y);
	}

	private boolean noscroll = false;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With noscroll false, both this method and onInterceptTouchEvent return false, so swipes
		// neither start nor continue a page change.
		if (noscroll) {
			return super.onTouchEvent(event);
		} else {
			return false;
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (noscroll) {
			return super.onInterceptTouchEvent(ev);
		} else {
			return false;
		}
	}

}
