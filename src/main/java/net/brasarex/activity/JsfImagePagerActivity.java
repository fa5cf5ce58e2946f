/*
 * Shows a pager of images, one per page, loaded either from URLs or from local resource ids, with
 * an indicator formatted from the 1-based page number and the page count. onCreate reads the start
 * index, URL array, resource-id array and load type from the Intent and builds an
 * ImagePagerAdapter for the chosen source. Each page is a JsfImageDetailFragment created for one
 * URL or one resource id. The current page index is saved across recreation and, when restored,
 * takes precedence over the Intent's index.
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
import net.brasarex.fragment.JsfImageDetailFragment;
import net.brasarex.view.HackyViewPager;

/**
 * 图片加载界面
 *
 *
 */
public class JsfImagePagerActivity extends FragmentActivity {

	// 图片加载方式
	public static final String EXTRA_IMAGE_LOAD_TYPE = "extra.image.load.type";
	// native res方式
	public static final String EXTRA_IMAGE_NATIVE_RES = "extra.image.native.res";
	// 网络图片方式：参数为String数组 EXTRA_IMAGE_URLS = {"url1","url2"}
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_IMAGE_INDEX = "image_index";

	/**
	 * Any load type other than IMAGE_LOAD_TYPE_NATIVE_RES, including the default used when the
	 * extra is missing, selects URL loading.
	 */
	public static final int IMAGE_LOAD_TYPE_NET = 0x01;
	public static final int IMAGE_LOAD_TYPE_NATIVE_RES = 0x02;

	private HackyViewPager mPager;
	private int pagerPosition;
	private TextView indicator;

	private static final String STATE_POSITION = "STATE_POSITION";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_detail_pager);

		pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		String[] urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
		int[] nativeRes = getIntent().getIntArrayExtra(EXTRA_IMAGE_NATIVE_RES);
		int loadType = getIntent().getIntExtra(EXTRA_IMAGE_LOAD_TYPE, IMAGE_LOAD_TYPE_NET);

		mPager = (HackyViewPager) findViewById(R.id.pager);
		ImagePagerAdapter mAdapter;
		if(loadType == IMAGE_LOAD_TYPE_NATIVE_RES){
			mAdapter = new ImagePagerAdapter(getSupportFragmentManager(),nativeRes);
			mPager.setAdapter(mAdapter);
		} else {
			mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
			mPager.setAdapter(mAdapter);
		}

		indicator = (TextView) findViewById(R.id.indicator);

		// The initial text always uses page 1; onPageSelected rewrites it on each page change, so
		// index 2 of 5 pages is shown with the numbers 3 and 5.
		CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
		indicator.setText(text);
		// 更新下标
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
				indicator.setText(text);
			}

		});
		// After recreation, the saved position replaces the index passed in the Intent.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}
		mPager.setCurrentItem(pagerPosition);
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the visible page so that recreation, such as a rotation, reopens on the same
		// image.
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	/**
	 * Builds page fragments on demand; FragmentStatePagerAdapter destroys fragments of pages away
	 * from the current one and keeps only their saved state.
	 */
	public class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public String[] fileList;
		public int[] ress;
		/**
		 * Defaults to URL loading; only the int[] constructor switches it to resource loading.
		 */
		int type = IMAGE_LOAD_TYPE_NET;

		public ImagePagerAdapter(FragmentManager fm, String[] fileList) {
			super(fm);
			this.fileList = fileList;
		}

		public ImagePagerAdapter(FragmentManager fm, int[] ress) {
			super(fm);
			this.type = IMAGE_LOAD_TYPE_NATIVE_RES;
			this.ress = ress;
		}

		@Override
		public int getCount() {
			if(type == IMAGE_LOAD_TYPE_NET){
				// A null array yields zero pages instead of failing when the pager asks for the
				// count.
				return fileList == null ? 0 : fileList.length;
			} else {
				return ress == null ? 0 : ress.length;
			}
		}

		@Override
		public Fragment getItem(int position) {
			JsfImageDetailFragment fragment;
			if(type == IMAGE_LOAD_TYPE_NET){
				// The pager asks only for positions below getCount, so the index stays within the
				// chosen array.
				String url = fileList[position];
				fragment = JsfImageDetailFragment.newInstance(url);
			} else {
				int res = ress[position];
				fragment = JsfImageDetailFragment.newInstance(res);
			}
			return fragment;
		}
	}
}
