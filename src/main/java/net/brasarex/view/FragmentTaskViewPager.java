/*
 * A ViewPager that lets a nested ViewPager keep a horizontal drag until that child is on its first
 * or last page, then lets this outer pager take the drag.
 */
package net.brasarex.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.brasarex.utils.LogUtil;

public class FragmentTaskViewPager extends ViewPager {

    public FragmentTaskViewPager(Context context) {
        super(context);
    }

    public FragmentTaskViewPager(Context context, AttributeSet attribute) {
        super(context, attribute);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

        // For a nested pager of 3 pages on item 2, dx = -10 gives false and the outer pager moves.
        // On item 1 the result is true, so the child keeps the drag.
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
        // While noscroll is false, every touch goes to the normal ViewPager handling.
        if (noscroll) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

}
