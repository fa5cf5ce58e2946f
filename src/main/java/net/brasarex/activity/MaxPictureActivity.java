package net.brasarex.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.fragment.JsfImageDetailFragment;
import net.brasarex.view.HackyViewPager;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 MaxPictureActivity.class 打开它），按调用处补写：
 * 大图浏览。JsfTaskImageGridAdapter 传图片地址列表 "imageAddress" 和点中的位置 "pos"，与 JsfImagePagerActivity 一样左右翻看。
 */
public class MaxPictureActivity extends BaseActivity {
    private HackyViewPager mPager;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("imageAddress");
        mPager = (HackyViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public Fragment getItem(int position) {
                return JsfImageDetailFragment.newInstance(urls.get(position));
            }
        });
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText(getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount()));
            }
        });
        int pos = getIntent().getIntExtra("pos", 0);
        indicator.setText(getString(R.string.viewpager_indicator, pos + 1, mPager.getAdapter().getCount()));
        mPager.setCurrentItem(pos);
    }
}
