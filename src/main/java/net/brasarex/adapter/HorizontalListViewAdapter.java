package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 订单里横向排列的任务截图
 */
public class HorizontalListViewAdapter extends TaskAppealImageGridAdapter {

	public HorizontalListViewAdapter(Context context, List<String> data) {
		super(context, data);
	}
}
