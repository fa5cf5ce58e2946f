package org.ixvito.sdk.autotrack.utils;

import android.content.Context;

/**
 * 尺寸换算与屏幕宽高
 */
public class DisplayUtil {

    public static int dp2Px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
