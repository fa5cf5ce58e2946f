/*
 * Looks up a mipmap resource id from its name through ResHelper, so callers can pick images by
 * string at runtime.
 */
package net.brasarex.utils;

import android.content.Context;

import com.mob.tools.utils.ResHelper;

public class ResourcesUtils {
    /**
     * 获取相应的资源文件
     * @param context
     * @param resourceName  名称
     */
    public static int getBitmapRes(Context context, String resourceName) {
        return ResHelper.getResId(context, "mipmap", resourceName);
    }
}
