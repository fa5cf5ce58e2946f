/*
 * Base fragment that turns the pager's visibility hint into lazyLoad calls and reports page start
 * and end to Umeng analytics on resume and pause. Subclasses supply lazyLoad.
 */
package net.brasarex.html.fragment;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import net.brasarex.html.common.LogUtils;

public abstract class LazyFragment extends Fragment {
	public boolean isViewCreated = true;
	/**
	 * 标志fragment 当前是否可见
	 */
	public boolean isVisibleToUser;

	public void setViewCreated(boolean isViewCreated) {
		this.isViewCreated = isViewCreated;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;

		// Each time the hint becomes true, lazyLoad runs again if the fragment is attached, so
		// every return reloads. isViewCreated mirrors the hint.
		if (getUserVisibleHint()) {
			isViewCreated = true;
			onVisible();
		} else {
			isViewCreated = false;
			onInvisible();
		}
	}

	/**
	 * 由子类重写实现自己的懒加载
	 */
	public abstract void lazyLoad();

	protected void onVisible() {
		LogUtils.logd("LazyFragment  isAdaded:"+isAdded()+"    class:"+this.getClass().getSimpleName());
		if(isAdded())
		lazyLoad();
	}

	protected void onInvisible() {
	}


	@Override
	public void onResume() {
		super.onResume();
		// Every subclass reports the same page name.
		MobclickAgent.onPageStart("MainScreen"); //统计页面
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}

}
