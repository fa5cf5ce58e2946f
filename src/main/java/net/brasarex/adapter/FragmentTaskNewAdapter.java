package net.brasarex.adapter;

import android.app.Activity;

import java.util.List;

import net.brasarex.entity.RedSkinTask;

/**
 * 新任务列表，行的样式同我的任务
 */
public class FragmentTaskNewAdapter extends FragmentTaskMineAdapter {

	public FragmentTaskNewAdapter(Activity context, List<RedSkinTask> list) {
		super(context, list);
	}
}
