package net.brasarex.utils;

import android.content.Context;

/**
 * dp转px
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
