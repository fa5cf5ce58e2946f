package com.galnovex.sns.im.log;

import android.util.Log;

/**
 * Stand-in for the IM SDK logger.
 */
public class YYIMLogger {

	public static void d(Throwable e) {
		Log.d("YYIMLogger", "", e);
	}
}
