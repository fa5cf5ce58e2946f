package net.brasarex.activity.fansteam.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import net.brasarex.fragment.MyFragment;

/**
 * 粉丝团：全部/直属/推荐 三个页面
 */
public class FansPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<MyFragment> fragments;

    public FansPagerAdapter(FragmentManager fm, Context context, List<MyFragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
