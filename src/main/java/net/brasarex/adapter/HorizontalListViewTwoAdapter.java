package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 举报里横向排列的图片
 */
public class HorizontalListViewTwoAdapter extends TaskAppealImageGridAdapter {

	public HorizontalListViewTwoAdapter(Context context, List<String> data) {
		super(context, data);
	}
}
