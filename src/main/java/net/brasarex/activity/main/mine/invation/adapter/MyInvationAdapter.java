/*
 * Pages through invitation poster images in a ViewPager, pairing each image with a QR code of the
 * invite url that carries the rdicon logo. getCount returns Integer.MAX_VALUE for any non-empty
 * list, and instantiateItem reduces the position modulo the list size, so the pages loop. Tapping
 * a page opens ShowInvationFriendsImageActivity with both the invite url and that page's image
 * URL. destroyItem and isViewFromObject use the page view itself as the key.
 */
package net.brasarex.activity.main.mine.invation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.image.ShowInvationFriendsImageActivity;
import net.brasarex.utils.CreateCodeUtil;

public class MyInvationAdapter  extends PagerAdapter {
    ViewPager viewPager;
    private String url;
    private List<String> list;
    private Context context;
    public MyInvationAdapter(ViewPager viewPager, List<String> list, String url, Context context) {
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
        final View view= LayoutInflater.from(context).inflate(R.layout.yqhy_item,null);
        final ImageView iv= (ImageView) view.findViewById(R.id.iv);
        ImageView iv_code= (ImageView) view.findViewById(R.id.iv_code);
         // With four images, position 10 loads index 2. iconUrl is final so that the click
         // listener below captures the image of this particular page.
         final String iconUrl=list.get(position % list.size());
        Glide.with(context).load(iconUrl).into(iv);
        view.setTag(position);
        // The logo resource is decoded anew on every page creation and passed to createQRImage at
        // 200x200.
        Bitmap bitmap_icon= BitmapFactory.decodeResource(context.getResources(),R.mipmap.rdicon);
        iv_code.setImageBitmap(CreateCodeUtil.createQRImage(url,200,200,bitmap_icon));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ShowInvationFriendsImageActivity.class);
                // The extras go out under the keys url and imageurl, carrying the invite link and
                // this page's image respectively.
                intent.putExtra("url",url);
                intent.putExtra("imageurl",iconUrl);
                context.startActivity(intent);
            }
        });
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
