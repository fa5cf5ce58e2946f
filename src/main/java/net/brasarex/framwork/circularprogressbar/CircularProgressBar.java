package net.brasarex.framwork.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形转圈的加载进度条（同 net.brasarex.circularprogressbar.CircularProgressBar）
 */
public class CircularProgressBar extends net.brasarex.circularprogressbar.CircularProgressBar {

	public CircularProgressBar(Context context) {
		super(context);
	}

	public CircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
