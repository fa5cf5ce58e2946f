package net.brasarex.ui;

import android.content.Context;

/**
 * 轮播图用的圆角图片
 */
public class BannerRoundCornerImageView extends RoundCornerImageView {

	public BannerRoundCornerImageView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
		setScale(20);
	}
}
