package com.galnovex.sns.im.util.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the IM SDK toast helper.
 */
public class ToastUtil {

	public static void showLong(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	public static void show(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}
}
