/*
 * Full-screen popup that pages through three bundled demo images, with left and right arrows to
 * step between pages and an OK button to close it. Tapping a page opens ImagePagerActivity at the
 * same image, passing the whole resource array so the viewer can page through all of them.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import net.brasarex.R;
import net.brasarex.activity.ImagePagerActivity;
import net.brasarex.common.LogUtils;

public class FengCDemoDialog extends  PopupWindow {

    /**
     * Sets the page order and page count for the adapter, and is also passed whole to
     * ImagePagerActivity.
     */
    public static final int[] SHOW_IMG_RES = new int[] {R.drawable.new_fengc_demo1,
            R.drawable.new_fengc_demo2, R.drawable.new_fengc_demo3};
    Context mContext;


    public FengCDemoDialog(Context context) {
        super();
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.fengc_demo_dialog_layout, null);


        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(0xe6000000));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        final ViewPager viewPager= (ViewPager) contentView.findViewById(R.id.viewpager);
        viewPager.setCurrentItem(0);
        // Pages are built on demand: instantiateItem adds an ImageView to the container and
        // returns that same view as the page key, which is why isViewFromObject compares by
        // identity and destroyItem removes the key as a view.
        PagerAdapter pagerAdapter=new PagerAdapter() {
            @Override
            public int getCount() {
                return SHOW_IMG_RES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view==o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                LogUtils.logd("FengCdemo position:"+position);
                ImageView iv = new ImageView(mContext);
                iv.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                iv.setImageResource(SHOW_IMG_RES[position]);
                container.addView(iv);

                // position is captured as final, so each page opens the viewer at its own index.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageBrower(position,SHOW_IMG_RES);
                    }
                });
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }
        };

        viewPager.setAdapter(pagerAdapter);

        contentView.findViewById(R.id.arrow_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Steps back only when not already on the first page.
                if(viewPager.getCurrentItem()>0)
                    viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
            }
        });


        contentView.findViewById(R.id.arrow_right).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Steps forward one page; ViewPager keeps the requested index within the adapter's
                // page count.
                if(viewPager.getCurrentItem()< SHOW_IMG_RES.length)
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
            }
        });


        contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(contentView);
    }

    /**
     * Starts the image viewer with the drawable resource ids, the load type and the page to show
     * first.
     */
    private void imageBrower(int position, int[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        // load type 2: images come from local drawable resources
        intent.putExtra("extra.image.load.type", 2);
        intent.putExtra("extra.image.native.res", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

}
