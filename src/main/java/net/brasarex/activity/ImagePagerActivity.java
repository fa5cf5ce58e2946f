/*
 * Pages through full-screen images, each shown by an ImageDetailFragment built from either a URL
 * string or a drawable resource id. onCreate reads the index, both arrays and the load type from
 * the intent, and picks which array the ImagePagerAdapter wraps. A text indicator shows the
 * one-based page and the page count and follows page changes. The current page is saved in
 * onSaveInstanceState and, on recreation, takes precedence over the index from the intent.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.fragment.ImageDetailFragment;
import net.brasarex.view.HackyViewPager;

public class ImagePagerActivity extends FragmentActivity {

	private static final String STATE_POSITION = "STATE_POSITION"; // 参数编号
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	
	public static final String EXTRA_IMAGE_LOAD_TYPE = "extra.image.load.type";   // 图片加载方式
	public static final String EXTRA_IMAGE_NATIVE_RES = "extra.image.native.res"; // 本地图片ID
	
	public static final int IMAGE_LOAD_TYPE_NET = 1;         // 图片加载类型，网络地址
	public static final int IMAGE_LOAD_TYPE_NATIVE_RES =  2; // 图片加载类型，本地图片

	private HackyViewPager mPager; // ViewPager，实现图片切换功能
	private int pagerPosition;     // 当前位置
	private TextView indicator;    // 指示器

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the framework rejects window features once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);      // 设置无标题界面
		setContentView(R.layout.image_detail_pager);        // 设置图片详情信息布局

		pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0); // 获取位置
		String[] urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);   // 获取图片地址
		int[] nativeRes  = getIntent().getIntArrayExtra(EXTRA_IMAGE_NATIVE_RES);   // 获取本地图片ID
		
		// Without this extra the URL array is used, so callers passing resource ids must set
		// IMAGE_LOAD_TYPE_NATIVE_RES.
		int loadType = getIntent().getIntExtra(EXTRA_IMAGE_LOAD_TYPE, IMAGE_LOAD_TYPE_NET);
		
		mPager = (HackyViewPager) findViewById(R.id.pager);
		
		ImagePagerAdapter mAdapter;
		// Only the array that matches the load type reaches the adapter; the other is ignored, and
		// a missing array yields zero pages.
		if (loadType == IMAGE_LOAD_TYPE_NATIVE_RES) {
			mAdapter = new ImagePagerAdapter(
					getSupportFragmentManager(), nativeRes);
			mPager.setAdapter(mAdapter);
		} else { 
			mAdapter = new ImagePagerAdapter(
					getSupportFragmentManager(), urls);
			mPager.setAdapter(mAdapter);
		}
		indicator = (TextView) findViewById(R.id.indicator);
		// Starts as page 1; the listener below rewrites it with arg0 + 1 each time a page is
		// selected.
		CharSequence text = getString(R.string.viewpager_indicator, 1,
				mPager.getAdapter().getCount());
		indicator.setText(text);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				CharSequence text = getString(R.string.viewpager_indicator,
						arg0 + 1, mPager.getAdapter().getCount());
				indicator.setText(text);

			}

		});
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}
		// Index 0 is used when neither the saved state nor the extra supplies one.
		mPager.setCurrentItem(pagerPosition);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the page actually on screen, so a recreated activity returns to it rather than to
		// the intent's index.
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	/**
	 * FragmentStatePagerAdapter keeps only nearby fragments alive and saves the state of the
	 * others, so getItem rebuilds each page from the stored array on demand.
	 */
	public class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public String[] fileList;
		public int[] ress;
		
		/**
		 * Decides which array getCount and getItem read; each constructor sets it to match the
		 * array it stores.
		 */
		int type = IMAGE_LOAD_TYPE_NET; 
		
		public ImagePagerAdapter(FragmentManager fm, String[] fileList) {
			super(fm);
			this.fileList = fileList;
			type = IMAGE_LOAD_TYPE_NET;
		}
		
		public ImagePagerAdapter(FragmentManager fm, int[] ress) {
			super(fm);
			this.type = IMAGE_LOAD_TYPE_NATIVE_RES;
			this.ress = ress;
		}
		

		@Override
		public int getCount() {
			int count = 0;
			if (type == IMAGE_LOAD_TYPE_NET) { 
				// A null array counts as zero pages, so the pager shows nothing instead of
				// failing.
				count = fileList == null ? 0 :fileList.length;
			} else { 
				count = ress == null ? 0 : ress.length;
			}
			return count;
		}

		@Override
		public Fragment getItem(int position) {
			ImageDetailFragment fragment = null;
			if (type == IMAGE_LOAD_TYPE_NET) {
				// position runs from 0 to getCount() - 1, which the length of the chosen array
				// bounds.
				String url = fileList[position];
				fragment = ImageDetailFragment.newInstance(url);
			} else {  
				int res = ress[position]; 
				fragment = ImageDetailFragment.newInstance(res);
			}
			return fragment;
		}

	}

}
