package com.dordabex.updatelib;

import android.util.Log;

/**
 * 更新模块的日志
 */
public class UpdateUtils {

    public static void log(String logString) {
        Log.d("UpdateUtils", logString);
    }

    public static void log(String flag, String logString) {
        Log.d(flag, logString);
    }
}
