package net.brasarex.fragment.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import net.brasarex.fragment.MyFragment;

/**
 * 首页各分页（拼多多、任务、热文、头条），一页一个 fragment。
 */
public class HomeAdapter extends FragmentPagerAdapter {
    Context mContext;
    private List<MyFragment> fragments;

    public HomeAdapter(FragmentManager fm, Context c, List<MyFragment> fragments) {
        super(fm);
        mContext = c;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
