package net.brasarex.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆形转圈的加载进度条
 */
public class CircularProgressBar extends ProgressBar {

	public CircularProgressBar(Context context) {
		super(context);
		setIndeterminate(true);
	}

	public CircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIndeterminate(true);
	}

	public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setIndeterminate(true);
	}
}
