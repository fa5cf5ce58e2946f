package net.brasarex.utils;

import android.util.Log;

/**
 * 日志：只在G.DEBUG时输出，默认标签"brasarex"
 */
public class LogUtil {
    private static final String TAG = "brasarex";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (G.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (G.DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (G.DEBUG) Log.w(tag, String.valueOf(msg));
    }
}
