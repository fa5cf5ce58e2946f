package net.brasarex.activity.image;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.adapter.MoreImgPagerAdapter;
import net.brasarex.base.BaseActivity;

/**
 * 全屏左右翻看多张图片：extra "img" 为图片地址列表，"index" 为先显示的一张；点图片关闭。
 */
public class ShowMoreImageActivity extends BaseActivity {

    private ViewPager vp;
    private TextView tvIndex;
    private ArrayList<String> images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_more_image;
    }

    @Override
    protected void init() {
        vp = (ViewPager) findViewById(R.id.vp);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        images = getIntent().getStringArrayListExtra("img");
        if (images == null) {
            images = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("index", 0);
        vp.setAdapter(new MoreImgPagerAdapter(context, images));
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vp.setCurrentItem(index);
        showIndex(index);
    }

    private void showIndex(int position) {
        tvIndex.setText((position + 1) + "/" + images.size());
    }
}
