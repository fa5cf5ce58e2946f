/*
 * Builds GradientDrawable backgrounds in code: left-to-right gradients, solid fills, and filled
 * shapes with a stroke, using either per-corner radii or one radius for all corners. setBackground
 * applies a drawable to a view on both old and new API levels.
 */
package net.brasarex.utils;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

/**
 * 动态获取drawble
 */
public class DrawableGetUtil {

    /**
     * 从左到右渐变色的
     * @param radius 各角圆角半径
     * @param colors 渐变颜色
     */
    public static GradientDrawable getNeedDrawable(float[] radius, int[] colors) {
        GradientDrawable g = null;
        // From API 16, orientation and colours can be set on an existing drawable; older versions
        // pass them to the constructor instead.
        if (Build.VERSION.SDK_INT >= 16) {
            g = new GradientDrawable();
            g.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            g.setColors(colors);
        } else {
            g = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    colors);
        }
        // setCornerRadii expects eight values, an x and a y radius for each corner, in the order
        // top-left, top-right, bottom-right, bottom-left.
        g.setCornerRadii(radius);
        g.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return g;
    }

    public static GradientDrawable getNeedDrawable(float[] radius,int colors,int width,int borderColor) {
        GradientDrawable g = new GradientDrawable();
        g.setCornerRadii(radius);
        // Stroke width is in pixels; the fill colour is drawn inside the border.
        g.setStroke(width,borderColor);
        g.setColor(colors);
        return g;
    }


    public static GradientDrawable getNeedDrawable(float[] radius,int color) {
        GradientDrawable g = new GradientDrawable();
        g.setCornerRadii(radius);
        g.setColor(color);
        return g;
    }

    public static void setBackground(GradientDrawable g,View view){
        // View.setBackground exists from Jelly Bean (API 16); earlier versions fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(g);
        } else {
            view.setBackgroundDrawable(g);
        }
    }



    /**
     * 以下是四个角统一圆角的
     * @param radius 圆角半径
     * @param color 填充颜色
     */
    public static GradientDrawable getNeedDrawable(float radius,int color) {
        GradientDrawable g = new GradientDrawable();
        g.setCornerRadius(radius);
        g.setColor(color);
        return g;
    }

    public static GradientDrawable getNeedDrawable(float radius,int color,int width,int borderColor) {
        GradientDrawable g = new GradientDrawable();
        g.setCornerRadius(radius);
        g.setStroke(width,borderColor);
        g.setColor(color);
        return g;
    }
}
