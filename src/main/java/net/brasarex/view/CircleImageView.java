package net.brasarex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像（同 net.brasarex.ui.RoundImageView）
 */
public class CircleImageView extends net.brasarex.ui.RoundImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
