package net.brasarex.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸(px)与密度
 */
public class ScreenInfo {
    private int width;
    private int height;
    private float density;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        density = metrics.density;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getDensity() {
        return density;
    }
}
