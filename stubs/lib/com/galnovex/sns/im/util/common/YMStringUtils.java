package com.galnovex.sns.im.util.common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Stand-in for the IM SDK string helper: colours the first occurrence of a marker in a text.
 */
public class YMStringUtils {

	public static CharSequence initStyle(CharSequence text, String marker, int color) {
		SpannableString s = new SpannableString(text);
		int i = text.toString().indexOf(marker);
		if (i >= 0) {
			s.setSpan(new ForegroundColorSpan(color), i, i + marker.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return s;
	}
}
