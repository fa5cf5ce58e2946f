/*
 * Thin wrappers that send debug-level messages to Android Log under a fixed or caller-given tag.
 */
package com.dordabex.util;

import android.util.Log;

public class ModuleLogUtils {
    public static void log(String logString) {
        Log.d("ModuleLogUtils", logString);
    }

    public static void log(String flag, String logString) {
        Log.d(flag, logString);
    }
}
