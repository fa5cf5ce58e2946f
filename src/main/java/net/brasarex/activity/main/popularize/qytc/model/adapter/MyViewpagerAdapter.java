/*
 * Feeds a ViewPager with image pages that repeat without end. getCount reports Integer.MAX_VALUE
 * whenever the list has items, and instantiateItem wraps the page position back into the list to
 * pick the item whose icon URL Universal Image Loader draws into a new stretched ImageView. Each
 * page's view is also its key object, which isViewFromObject and destroyItem depend on.
 */
package net.brasarex.activity.main.popularize.qytc.model.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import net.brasarex.network.resp.bean.RespPackageDefineInfoDto;

public class MyViewpagerAdapter extends PagerAdapter {
    ViewPager viewPager;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 图片的集合
     */
    private List<RespPackageDefineInfoDto> list;

    ImageLoader imageLoader;
    DisplayImageOptions options;
    /**
     * 图片的宽度
     */
    @SuppressWarnings("unused")
    private int xinWidth, xinHeight;
    public MyViewpagerAdapter(ViewPager viewPager, List<RespPackageDefineInfoDto> list, Context context) {
        this.context = context;
        this.viewPager=viewPager;
        //初始化设置
        this.list = list;
        imageLoader = ImageLoader.getInstance();
        // Runs init on the shared ImageLoader singleton with the default configuration each time
        // an adapter is built.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        options = new DisplayImageOptions.Builder().build();
    }

    @Override
    public int getCount() {
        // / 获取当前对象的总数
        return list != null&&list.size()!=0 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // / 初始化一个条目
        ImageView imageView = new ImageView(context);
        container.addView(imageView);
        imageView.setTag(position);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // With 3 items, position 7 maps to 7 % 3 = 1, the second item, so any non-negative
        // position lands inside the list.
        String url = list.get(position
                % list.size()).getPackageClassIconUrl();
        imageLoader.displayImage(url, imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object view) {
        // / 移除一个条目
        parent.removeView((View) view);
    }



}
