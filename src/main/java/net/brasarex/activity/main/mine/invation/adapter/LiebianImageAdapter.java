/*
 * Pages through a list of image URLs in a ViewPager, pairing each image with a QR code of the
 * single url given to the constructor. For a non-empty list getCount reports Integer.MAX_VALUE,
 * and instantiateItem maps that large position back onto the list with a modulo, so the pager
 * cycles through the images. destroyItem and isViewFromObject use the inflated page view itself as
 * the page key.
 */
package net.brasarex.activity.main.mine.invation.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.brasarex.R;
import net.brasarex.utils.CreateCodeUtil;

public class LiebianImageAdapter  extends PagerAdapter {
    ViewPager viewPager;
    private List<String> list;
    private Context context;
    private String url;
    public LiebianImageAdapter(ViewPager viewPager, List<String> list, String url, Context context) {
        this.context = context;
        this.viewPager = viewPager;
        this.list = list;
        this.url=url;
    }

    // effectively endless so the pager can loop over the images
    @Override
    public int getCount() {
        if(list!=null&&list.size()!=0){
            return Integer.MAX_VALUE;
        }else{
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the view is attached to the pager container explicitly
        // further down.
        final View view= LayoutInflater.from(context).inflate(R.layout.leibianimage_item,null);
        final ImageView iv= (ImageView) view.findViewById(R.id.iv);
        ImageView iv_code= (ImageView) view.findViewById(R.id.iv_code);
        // With three URLs, position 7 loads list.get(1). The list cannot be empty here, because
        // getCount returns 0 for an empty list and then no page is ever created.
        final String iconUrl=list.get(position % list.size());
        Glide.with(context).load(iconUrl).into(iv);
        view.setTag(position);
        // The same url is encoded again at 250x250, without a logo, for every page created.
        iv_code.setImageBitmap(CreateCodeUtil.createQRImageNologo(url, 250,250));
        container.addView(view);
        return view;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
