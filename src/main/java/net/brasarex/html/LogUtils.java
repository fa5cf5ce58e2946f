/*
 * Wraps android.util.Log. Debug output is switched by the mutable static isDebug flag, while loge
 * always logs at error level under the "brasarex" tag.
 */
package net.brasarex.html;

import android.util.Log;

public class LogUtils {
    public static boolean isDebug = true;// 是否需要打印日志

    public static void logd(String str) {
        if (isDebug) {
            Log.d("brasarex", str);
        }
    }
    
    public static void logd(String tag, String str) {
        if (isDebug) {
            Log.d(tag, str);
        }
    }

    public static void loge(String str) {
        Log.e("brasarex", str);
    }
}
