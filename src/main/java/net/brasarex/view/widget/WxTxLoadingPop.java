/*
 * Shows a full-screen loading popup with a title, a content line and a once-per-second countdown
 * written into tv_content. startTime arms the countdown, and notifyTEXT posts each tick on
 * tv_title. A tick runs only while the popup is showing, the startTime flag is set and its
 * captured generation still equals tickGeneration. This lets stopTime, dismiss or a newer start
 * end any older chain.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.brasarex.R;

public class WxTxLoadingPop extends PopupWindow {
	View rootView;
	Context mContext;
	RadioGroup rg;
	TextView tv_title;
	TextView tv_content;
	/**
	 * True while a countdown chain is active. startTime ignores calls while it is set.
	 */
	boolean startTime;
	int time_mini;
	/**
	 * Incremented on each start. Each posted tick compares it against the value it captured, so a
	 * tick left over from an earlier countdown stops instead of running alongside the new one.
	 */
	private int tickGeneration;

	public WxTxLoadingPop(Context context) {
		 mContext = context;
		this.init(context);
	}

	private void init(Context mContext) {
		rootView = LayoutInflater.from(mContext).inflate(
				R.layout.wx_tx_dialog_layout, null);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
		setContentView(rootView);
		// 设置背景颜色
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// 设置弹出窗体可点击,
		setFocusable(true);
		// 另外一种获取点击窗体外相应的方法
		setOutsideTouchable(true);
	}

	public void setTitle(String str) {
		tv_title.setText(str);
	}

	public void setContent(String str) {
		tv_content.setText(str);
	}

	public void startTime() {
		if (!startTime) {
			startTime = true;
			tickGeneration++;
			// Starting from 29, the content reads 29 S, 28 S and so on down to 1 S, one second
			// apart. The thirtieth tick finds 0 and clears the flag, so the whole countdown lasts
			// about 30 seconds.
			time_mini = 29;
			notifyTEXT();
		}
	}

	public void notifyTEXT() {
		// Captured at posting time and checked when the tick runs.
		final int generation = tickGeneration;
		tv_title.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Ticks stop once the popup is hidden, stopTime clears the flag, or a newer countdown starts.
				if (tv_title != null && isShowing() && startTime && generation == tickGeneration) {
					if (time_mini > 0) {
						tv_content.setText("预计处理时间 " + time_mini + " S");
						time_mini --;
						notifyTEXT();
					} else {
						// Clearing the flag at zero lets a later startTime begin a fresh
						// countdown.
						startTime = false;
					}
				}
			}
		}, 1000);
	}

	public void stopTime() {
		startTime = false;
	}

	/**
	 * Clearing the flag here allows a later startTime to run again, and it also makes any
	 * still-pending tick return without effect.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		startTime = false;
	}

	private View findViewById(int viewId) {
		return rootView.findViewById(viewId);
	}
}
