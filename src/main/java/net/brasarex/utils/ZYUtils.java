/*
 * Maps zyType codes 1 to 6 to six different mipmap icons, set as the ImageView background. Any
 * other code leaves the background unchanged.
 */
package net.brasarex.utils;

import android.widget.ImageView;

import net.brasarex.R;

public class ZYUtils {

	public static void setImageByZyType(int zyType, ImageView iv) {
		switch (zyType) {
		case 1:
			iv.setBackgroundResource(R.mipmap.wx_icon48);
			break;
		case 2:
			iv.setBackgroundResource(R.mipmap.sina_icon48);
			break;
		case 3:
			iv.setBackgroundResource(R.mipmap.qqkj_icon48);
			break;
		case 4:
			iv.setBackgroundResource(R.mipmap.gzh_icon48);
			break;
		case 5:
			iv.setBackgroundResource(R.mipmap.whmt_icon48);
			break;
		case 6:
			iv.setBackgroundResource(R.mipmap.xwmt_icon48);
			break;

		default:
			break;
		}

	}
}
