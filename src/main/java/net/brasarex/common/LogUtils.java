package net.brasarex.common;

import android.util.Log;

/**
 * Both methods log at error level under the tag "brasarex".
 */
public class LogUtils {
	public static void logd(String str) {
            String TAG = "brasarex";
            Log.e(TAG, str);

    }

    public static void logd(String tag, String str) {
            Log.e(tag, str);
    }

    public static void loge(String str) {
            String TAG = "brasarex";
            Log.e(TAG, str);

    }
}
