package net.brasarex.ui.emoji.util;

import android.content.Context;
import android.text.SpannableString;

/**
 * 表情文字转成可显示的文本（表情即 Unicode 字符，原样显示）
 */
public class EmojiUtil {

	public static SpannableString convertNormalStringToSpannableString(Context context, String text) {
		return new SpannableString(text == null ? "" : text);
	}
}
