// Stand-in for the Weibo SDK's com.sina.weibo.sdk.utils.LogUtil: android.util.Log.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
