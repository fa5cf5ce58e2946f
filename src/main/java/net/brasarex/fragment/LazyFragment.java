/*
 * Base for fragments that load when they become visible. setUserVisibleHint stores the hint, sets
 * isViewCreated to match it and calls onVisible or onInvisible. onVisible runs the subclass's
 * lazyLoad only while the fragment is added. Resume and pause report a page start and end to
 * MobclickAgent.
 */
package net.brasarex.fragment;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import net.brasarex.common.LogUtils;

/**
 * Fragment懒加载实现方式
 */
public abstract class LazyFragment extends Fragment {
	public boolean isVisibleToUser = false;
	public boolean isViewCreated = true;

	/*
	 * 延迟加载
	 */
	public abstract void lazyLoad() ;

	protected void onInvisible() {
	}

	public void setViewCreated(boolean isViewCreated) {
		this.isViewCreated = isViewCreated;
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;
		if (getUserVisibleHint()) {
			isViewCreated =true;
			onVisible();
		} else {
			isViewCreated =false;
			onInvisible();
		}
	}

	/**
	 * 可见
	 */
	protected void onVisible(){
		LogUtils.logd("LazyFragment  isAdaded:"+isAdded()+"    class:"+this.getClass().getSimpleName());
		if (isAdded()) {
			lazyLoad();
		}
    }
	/**
	 * onPageStart 与 onPageEnd 成对调用，用于页面统计
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The page name is fixed, so every subclass is reported under the same name.
		MobclickAgent.onPageStart("MainScreen"); //统计页面
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}
}
