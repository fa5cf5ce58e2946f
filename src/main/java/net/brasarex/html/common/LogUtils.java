/*
 * Writes a message to the Android log at error level under tag AppLog; logd and loge both do this.
 */
package net.brasarex.html.common;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

	public static void logd(String msg) {
		Log.e("AppLog", msg);

	}

	public static void loge(String msg) {
		Log.e("AppLog", msg);

	}

}
