package net.brasarex.activity.main.popularize.qytc.model.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class MyGallyPageTransformer implements ViewPager.PageTransformer {

    private static final float min_scale = 0.85f;  //最小放大倍数

    /**
     * Pages shrink with distance from the centre down to a floor: position 0 gives 1.0, 0.1 gives
     * 0.9, and 0.15 or beyond is clamped to 0.85.
     */
    @Override
    public void transformPage(View page, float position) {
        //控制除中间页以外的页面缩放，最小不低于 min_scale
        float scale=Math.max(min_scale,1-Math.abs(position));


        // Every range applies the same scale, so pages that are fully off-screen stay at
        // min_scale.
        if (position < -1){  // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(scale);
            page.setScaleY(scale);
        }else if (position < 0) {  // [-1,0)
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else if (position >= 0 && position < 1){  // [0,1)
            page.setScaleX(scale);
            page.setScaleY(scale);
        }else if (position >= 1){  // [1,+Infinity)
            // This page is way off-screen to the right.
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
