package net.brasarex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 任务大厅各分类页的适配器：按顺序放入给定的 Fragment
 */
public class GetTaskFragmentAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public GetTaskFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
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
