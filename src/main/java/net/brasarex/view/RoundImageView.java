package net.brasarex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像（同 net.brasarex.ui.RoundImageView）
 */
public class RoundImageView extends net.brasarex.ui.RoundImageView {

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
