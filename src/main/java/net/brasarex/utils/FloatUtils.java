/*
 * Rounds a float to a whole number before formatting it, so get2Float(2.567f) gives "3.00" and
 * get4Float(2.567f) gives "3.0000".
 */
package net.brasarex.utils;

import java.text.DecimalFormat;

public class FloatUtils {
	/**
	 * 四舍五入取整，格式化为2位小数
	 */
	public static String get2Float(float f){
		
		float floatValue=Math.round(f);
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(floatValue);
		
	}

	/**
	 * 四舍五入取整，格式化为4位小数
	 */
	public static String get4Float(float f){
		float floatValue=Math.round(f);
		DecimalFormat df = new DecimalFormat("0.0000");
		return df.format(floatValue);
	}
}
