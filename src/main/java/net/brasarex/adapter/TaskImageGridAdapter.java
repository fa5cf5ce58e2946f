package net.brasarex.adapter;

import android.app.Activity;

import java.util.List;

/**
 * 任务详情里的图片网格：显示图片，点击看大图，“下载”存到相册（同 JsfTaskImageGridAdapter）
 */
public class TaskImageGridAdapter extends JsfTaskImageGridAdapter {

	public TaskImageGridAdapter(Activity context, List<String> data) {
		super(context, data);
	}
}
