package net.brasarex.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前安装的版本名
 */
public class VersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
