/*
 * Renders a list of IntroduceTask entries as task cards and picks one of two styles by category
 * id. Each row caches its child views in a Hodler stored as the view's tag, so a recycled row is
 * filled again without repeated findViewById calls. Category 89 gets the introduction-fee label,
 * orange colour, yj icon and a "shared N times" status. Every other category is drawn as a
 * cloud-sales task with a blue label, the yxs icon and an "N people distributing" status. addList
 * appends to the held list and refreshes the view.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.IntroduceTask;
import net.brasarex.view.TimerTextView;

public class IntroduceAdapter extends BaseAdapter {
	Context mContext;
	/**
	 * The constructor replaces this list, so addList writes into the list the caller passed in.
	 */
	List<IntroduceTask> data = new ArrayList<IntroduceTask>();

	public IntroduceAdapter(Context mContext, List<IntroduceTask> data) {
		this.mContext = mContext;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public IntroduceTask getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		IntroduceTask introduceTask = getItem(position);
		Hodler hodler;
		// Only a newly inflated row looks up its children; after that the Hodler travels with the
		// view through setTag and getTag.
		if (view == null) {
			hodler = new Hodler();
			view = View.inflate(mContext, R.layout.list_item_task_release2,
					null);
			hodler.statu = (TextView) view.findViewById(R.id.task_statu);
			hodler.imageView = (ImageView) view.findViewById(R.id.imageView);
			hodler.taskName = (TextView) view.findViewById(R.id.task_name);
			hodler.taskDescription = (TextView) view
					.findViewById(R.id.task_description);
			hodler.tv_task_type = (TextView) view
					.findViewById(R.id.tv_task_type);
			hodler.tv_tag = (TextView) view.findViewById(R.id.tv_tag);

			hodler.imageViewsParent = view.findViewById(R.id.hScrollView);

			hodler.tv_timer = (TimerTextView) view.findViewById(R.id.tv_timer);
			hodler.tv_time = (TextView) view.findViewById(R.id.tv_time);
			hodler.rl_root = view.findViewById(R.id.rl_root);
			hodler.rl_mask = view.findViewById(R.id.rl_mask);
			hodler.iv_ramImg = (ImageView) view.findViewById(R.id.iv_ramImg);

			view.setTag(hodler);
		} else {
			hodler = (Hodler) view.getTag();
		}

		// Both branches set the same views: label colour, background and text, tag, description,
		// name, status and icon. A row recycled from the other style is therefore fully
		// overwritten.
		if (introduceTask.categoryid == 89) {
			// 介绍费业务类型

			hodler.tv_task_type.setTextColor(Color.parseColor("#ff6600"));
			hodler.tv_task_type
					.setBackgroundResource(R.drawable.bg_task_type_jsp);
			hodler.tv_task_type.setText("介绍费");
			hodler.tv_tag.setText("立即推荐");

			hodler.taskDescription.setText("推荐成功后返佣");

			hodler.taskName.setText(introduceTask.taskName);
			// With taskNum 12 this reads 已被分享12次.
			hodler.statu.setText("已被分享" + introduceTask.taskNum + "次");
			hodler.imageView.setImageResource(R.drawable.yj);

		} else {
			hodler.tv_tag.setText("一键分销");
			// cps类型的介绍任务
			hodler.tv_task_type.setTextColor(Color.parseColor("#62a7fe"));
			hodler.tv_task_type
					.setBackgroundResource(R.drawable.bg_task_type_cps);
			hodler.tv_task_type.setText("云销售");
			// 成交后返现
			hodler.taskDescription.setText("成交后返现");

			hodler.taskName.setText(introduceTask.taskName);
			// 已有人分销
			hodler.statu.setText("已有" + introduceTask.taskNum + "人分销");
			hodler.imageView.setImageResource(R.drawable.yxs);
		}
		return view;
	}

	/**
	 * Static nested, so it holds no reference to the adapter; one instance is attached to each
	 * inflated row as its tag.
	 */
	static class Hodler {
		public TextView statu;
		public ImageView imageView;
		public TextView taskName;
		public TextView taskDescription;
		TextView task_name;
		TextView tv_money;
		public TextView tv_task_type;
		public TextView tv_tag;
		public View imageViewsParent;
		public ImageView[] imageViews = new ImageView[8];
		public TextView tv_time;
		public TimerTextView tv_timer;
		public View rl_root;
		public View rl_mask;
		public ImageView iv_ramImg;

		public static int[] IMAGEVIEWS_ID = { R.id.iv1, R.id.iv2, R.id.iv3,
				R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8 };
	}

	/**
	 * Appends in place and refreshes, so getCount grows by the size of taskArr.
	 */
	public void addList(List<IntroduceTask> taskArr) {
		data.addAll(taskArr);
		notifyDataSetChanged();
	}
}
