package net.brasarex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 页面根布局（软键盘弹出时随之调整）
 */
public class KeyboardLayout extends FrameLayout {

	public KeyboardLayout(Context context) {
		super(context);
	}

	public KeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
