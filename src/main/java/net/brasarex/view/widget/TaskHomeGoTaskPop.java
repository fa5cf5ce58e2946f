/*
 * Full-screen popup offering three task choices and a cancel area. It reports the chosen type
 * constant to a GoTaskListener along with the popup itself.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import net.brasarex.R;

public class TaskHomeGoTaskPop extends PopupWindow implements View.OnClickListener {

	Context mContext;
	
	/**
	 * These are the values passed as type to GoTaskListener.onClick for rl_hot, rl_cps and rl_yj.
	 */
	public static final int ONCLICK_TYPE_HOT=1;
	public static final int ONCLICK_TYPE_CPS=2;
	public static final int ONCLICK_TYPE_YJ=3;

	GoTaskListener goTaskListener;

	public TaskHomeGoTaskPop(Context ctx, GoTaskListener goTask) {
		this.goTaskListener = goTask;
		mContext = ctx;
		final View contentView = LayoutInflater.from(ctx).inflate(R.layout.task_home_go_task, null);
		contentView.findViewById(R.id.rl_hot).setOnClickListener(this);
		contentView.findViewById(R.id.rl_cps).setOnClickListener(this);
		contentView.findViewById(R.id.rl_yj).setOnClickListener(this);
		contentView.findViewById(R.id.fl_cancle).setOnClickListener(this);
		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

		// Mostly opaque black backdrop, with an alpha of 0xe6 out of 0xff.
		this.setBackgroundDrawable(new ColorDrawable(0xe6000000));
		this.setFocusable(true);
		this.setOutsideTouchable(true);

		// 设置弹窗的View
		this.setContentView(contentView);

	}

	@Override
	public void onClick(View v) {

		// Only fl_cancle dismisses the popup. Choosing rl_hot, rl_cps or rl_yj leaves it open, and
		// the listener receives the popup so it can dismiss it.
		switch (v.getId()) {
		case R.id.fl_cancle:
			dismiss();
			break;
		case R.id.rl_hot:
			goTaskListener.onClick(this, ONCLICK_TYPE_HOT);
			break;
		case R.id.rl_cps :
			goTaskListener.onClick(this, ONCLICK_TYPE_CPS);
			break;
		case R.id.rl_yj :
			goTaskListener.onClick(this, ONCLICK_TYPE_YJ);
		default:
			break;
		}

	}

	

	public interface GoTaskListener {
		public void onClick(PopupWindow pop, int type);

	}
}
