package net.brasarex.html.common;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示用户信息，和判断输入是否有效等
 */

public class ToastUtil {
	/**
	 * 提示用户信息
	 * @param context
	 * @param content 提示内容
	 */
	public static void show(Context context, String content){
		// Content must not be null.
		content = content.trim();//去空格
		Toast.makeText(context,content,Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 是否有效的数字
	 * @param num
	 * @return
	 */
	public static boolean isInteger(String num){
		try {
			// True only for values in int range; "2147483648" and null both return false.
			Integer.parseInt(num);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}
}
