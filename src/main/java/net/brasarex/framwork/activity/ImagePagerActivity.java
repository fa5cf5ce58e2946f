/*
 * Full-screen pager that shows one image per page and a current/total indicator. The launching
 * Intent picks the source: EXTRA_IMAGE_LOAD_TYPE equal to IMAGE_LOAD_TYPE_NATIVE_RES pages through
 * the int array under EXTRA_IMAGE_NATIVE_RES, while any other value or none pages through the URL
 * array under EXTRA_IMAGE_URLS. The start page comes from EXTRA_IMAGE_INDEX, defaulting to 0, but
 * a saved position wins after recreation. Each page is an ImageDetailFragment built by the inner
 * adapter.
 */
package net.brasarex.framwork.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.fragment.ImageDetailFragment;
import net.brasarex.framwork.widget.HackyViewPager;

/**
 * 图片轮播查看Activity，在onCreat()中，传入需要轮播的Url和在List中的Index进入该Activity，默认为选第一个
 */
public class ImagePagerActivity extends FragmentActivity {
    // 图片Url列表和position的Index
    private static final String STATE_POSITION = "STATE_POSITION";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    private int pagerPosition;
    private TextView indicator;
    // viewpager
    private HackyViewPager mPager;
    public static final int IMAGE_LOAD_TYPE_NET=1;//加载网络图片
    public static final int IMAGE_LOAD_TYPE_NATIVE_RES=2;//加载本地res
    public static final String EXTRA_IMAGE_LOAD_TYPE="extra.image.load.type";
    public static final String EXTRA_IMAGE_NATIVE_RES="extra.image.native.res";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, since window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_detail_pager);
        // 设置默认选项
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        String[]fileList=getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        int[]ress=getIntent().getIntArrayExtra(EXTRA_IMAGE_NATIVE_RES);
        // A missing extra means network URLs.
        int type=getIntent().getIntExtra(EXTRA_IMAGE_LOAD_TYPE,IMAGE_LOAD_TYPE_NET);
        mPager = (HackyViewPager) findViewById(R.id.pager);
        // Only the chosen array is handed to the adapter; the other may be null and is ignored.
        if (type==IMAGE_LOAD_TYPE_NATIVE_RES){
            ImagePagerAdapter mAdapter = new ImagePagerAdapter(
                    getSupportFragmentManager(), ress);
            mPager.setAdapter(mAdapter);
        }else {
            ImagePagerAdapter mAdapter = new ImagePagerAdapter(
                    getSupportFragmentManager(), fileList);
            mPager.setAdapter(mAdapter);
        }
        indicator = (TextView) findViewById(R.id.indicator);

        // Initial text always uses page 1; e.g. with five images the arguments are 1 and 5.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager
                .getAdapter().getCount());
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
            public void onPageSelected(int position) {
                // Converts the zero-based position to a one-based page, e.g. position 2 of 5 gives
                // 3 and 5.
                CharSequence text = getString(R.string.viewpager_indicator,
                        position + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
            }
        });
        // A saved position overrides the Intent index, so recreation, such as after rotation,
        // returns to the page last shown.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * State pager adapter: pages far from the current one are destroyed and rebuilt through
     * getItem as the user scrolls.
     */
    public class ImagePagerAdapter extends FragmentStatePagerAdapter {
        int type=IMAGE_LOAD_TYPE_NET;//默认net
        public String[] fileList;//网络
        public int[] ress;//本地res
        public ImagePagerAdapter(FragmentManager fm, String[] fileList) {
            super(fm);
            type=IMAGE_LOAD_TYPE_NET;
            this.fileList = fileList;
        }

        public ImagePagerAdapter(FragmentManager fm, int[] ress) {
            super(fm);
            type=IMAGE_LOAD_TYPE_NATIVE_RES;
            this.ress = ress;
        }

        @Override
        public int getCount() {
            // A null array yields zero pages rather than an exception, e.g. no EXTRA_IMAGE_URLS
            // extra gives an empty pager.
            return type==IMAGE_LOAD_TYPE_NET?(fileList == null ? 0 : fileList.length):(ress == null ? 0 : ress.length);
        }

        @Override
        public Fragment getItem(int position) {
            // position is below getCount, so it indexes the same array that count was taken from.
            if (type==IMAGE_LOAD_TYPE_NET) {
                String url = fileList[position];
                LogUtils.logd("getItem url:"+url);
                return ImageDetailFragment.newInstance(url);
            }else {
                return ImageDetailFragment.newInstance(ress[position]);
            }
        }
    }
}
