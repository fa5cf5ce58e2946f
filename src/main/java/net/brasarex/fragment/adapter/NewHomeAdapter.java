/*
 * Supplies one PinduoduoFragment page per CateGoryBean in the given list. Each page is titled by
 * the category's name and receives its category id through setCondition. The list is kept by
 * reference, not copied, so the page count follows whatever the caller's list holds.
 */
package net.brasarex.fragment.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import net.brasarex.bean.CateGoryBean;
import net.brasarex.fragment.PinduoduoFragment;
import net.brasarex.utils.G;

public class NewHomeAdapter extends FragmentPagerAdapter{
    Context mContext;
    private FragmentManager fm;
    private List<CateGoryBean> titleList;

    public NewHomeAdapter(FragmentManager fm,Context c,List<CateGoryBean> totalTag) {
        super(fm);
        this.fm=fm;
        mContext=c;
        titleList = totalTag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty list yields an empty title instead of an index lookup.
        return G.isListNullOrEmpty(titleList)?"":titleList.get(position).getCategoryName();
    }

    @Override
    public Fragment getItem(int position) {
        // The category id is narrowed to int before it is passed to setCondition.
        // FragmentPagerAdapter only calls getItem when the FragmentManager has no fragment for
        // that position yet.
        return new PinduoduoFragment().setCondition((int) titleList.get(position).getCategoryId());
    }

    @Override
    public int getCount() {
        // size() is called with no null check, so the list given to the constructor must be
        // non-null.
        return titleList.size();
    }
}
