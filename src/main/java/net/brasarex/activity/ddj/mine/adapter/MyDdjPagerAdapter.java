package net.brasarex.activity.ddj.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import net.brasarex.activity.ddj.mine.fragment.BaseDdjFragment;

/**
 * 我的到店券：全部/未使用/已使用/已过期 四个页面
 */
public class MyDdjPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<BaseDdjFragment> fragments;

    public MyDdjPagerAdapter(FragmentManager fm, Context context, List<BaseDdjFragment> fragments) {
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
