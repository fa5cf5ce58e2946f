package net.brasarex.view;

import android.content.Context;
import android.util.AttributeSet;

import net.brasarex.ui.RoundCornerImageView;

/**
 * 圆角图片，同 RoundCornerImageView（圆角 10px）。
 */
public class RoundAngleImageView extends RoundCornerImageView {

	public RoundAngleImageView(Context context) {
		super(context);
		setScale(10);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScale(10);
	}
}
