package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 收入明细里的任务截图
 */
public class IncomeImageGridAdapter extends TaskAppealImageGridAdapter {

	public IncomeImageGridAdapter(Context context, List<String> data) {
		super(context, data);
	}
}
