package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 申诉里的图片
 */
public class ImageGridAdapter extends TaskAppealImageGridAdapter {

	public ImageGridAdapter(Context context, List<String> data) {
		super(context, data);
	}
}
