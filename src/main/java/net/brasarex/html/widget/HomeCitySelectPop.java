/*
 * Full-screen filter popup with three single-choice groups of frames. Each frame's click goes
 * through onClick to a revertSelect method that selects one text view and clears its siblings. The
 * first group sets sexIndex (-1, 1 or 0), the second sets timeIndex (1 to 4) and the third only
 * changes highlights. Confirming dismisses and reports both indexes to the listener. Showing
 * resets the first two groups and makes the backdrop visible after a delay; dismiss hides it and
 * closes on the next frame.
 */
package net.brasarex.html.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.brasarex.R;
import net.brasarex.html.common.LogUtils;
import net.brasarex.html.common.UiUtil;

public class HomeCitySelectPop extends PopupWindow implements View.OnClickListener {
	Context mContext;
	/**
	 * Called without a null check on confirm, so it must not be null.
	 */
	SelectCityerListener selectCityerListener;

	/**
	 * fl_all and fl_one_week are kept so showAsDropDown can click them to reset the defaults.
	 */
	View v_dismiss, tv_all, tv_boy, tv_girl, tv_twelf, tv_twenty_four, tv_thrid_day, tv_one_week, fl_all, tv_nomore, tv_on, tv_off, fl_one_week;

	public static interface SelectCityerListener {
		public void onConfirm(int sexIndex, int timeIndex);
	}

	/**
	 * Defaults match the views selected in the constructor: tv_all gives -1 and tv_one_week gives
	 * 4.
	 */
	int sexIndex = -1;
	int timeIndex = 4;

	public HomeCitySelectPop(Context context, SelectCityerListener selectCityerListener) {
		super();
		mContext = context;
		this.selectCityerListener = selectCityerListener;
		View contentView = LayoutInflater.from(context).inflate(R.layout.home_city_pop_select, null);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Fully transparent, so only the layout's own views draw over the screen.
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.popwin_anim_style);

		v_dismiss = contentView.findViewById(R.id.v_dismiss);
		v_dismiss.setOnClickListener(this);
		View btn_ok = contentView.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		tv_all = contentView.findViewById(R.id.tv_all);
		// Click listeners sit on the fl_ frames while the selection highlight is on the tv_ views
		// inside them; onClick switches on the frame ids.
		contentView.findViewById(R.id.fl_all).setOnClickListener(this);
		tv_all.setSelected(true);
		tv_boy = contentView.findViewById(R.id.tv_boy);
		contentView.findViewById(R.id.fl_boy).setOnClickListener(this);
		tv_girl = contentView.findViewById(R.id.tv_girl);
		contentView.findViewById(R.id.fl_girl).setOnClickListener(this);
		tv_twelf = contentView.findViewById(R.id.tv_twelf);
		contentView.findViewById(R.id.fl_twelf).setOnClickListener(this);
		tv_twenty_four = contentView.findViewById(R.id.tv_twenty_four);
		contentView.findViewById(R.id.fl_twenty_four).setOnClickListener(this);
		tv_thrid_day = contentView.findViewById(R.id.tv_thrid_day);
		contentView.findViewById(R.id.fl_thrid_day).setOnClickListener(this);
		tv_one_week = contentView.findViewById(R.id.tv_one_week);
		contentView.findViewById(R.id.fl_one_week).setOnClickListener(this);
		// The third group starts with nothing selected.
		tv_one_week.setSelected(true);
		fl_all = contentView.findViewById(R.id.fl_all);
		fl_one_week = contentView.findViewById(R.id.fl_one_week);
		tv_nomore = contentView.findViewById(R.id.tv_nomore);
		contentView.findViewById(R.id.fl_nomore).setOnClickListener(this);
		tv_on = contentView.findViewById(R.id.tv_on);
		contentView.findViewById(R.id.fl_on).setOnClickListener(this);
		tv_off = contentView.findViewById(R.id.tv_off);
		contentView.findViewById(R.id.fl_off).setOnClickListener(this);
		contentView.findViewById(R.id.iv_back).setOnClickListener(this);
		this.setContentView(contentView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.dismiss();
			break;
		case R.id.btn_ok:
			// dismiss only posts the real close, so onConfirm runs while the popup is still
			// showing, with the indexes as they are now.
			this.dismiss();
			selectCityerListener.onConfirm(sexIndex, timeIndex);
			break;
		case R.id.v_dismiss:
			this.dismiss();
			break;
		case R.id.fl_all:
		case R.id.fl_boy:
		case R.id.fl_girl:
			revertSelectFirst(v.getId());
			break;
		case R.id.fl_twelf:
		case R.id.fl_twenty_four:
		case R.id.fl_thrid_day:
		case R.id.fl_one_week:
			revertSelectSecond(v.getId());
			break;
		case R.id.fl_nomore:
		case R.id.fl_on:
		case R.id.fl_off:
			revertSelectThrid(v.getId());
			break;
		default:
			break;
		}

	}

	/**
	 * For example, tapping fl_girl sets sexIndex to 0 and selects only tv_girl; the log shows the
	 * state before the change.
	 */
	public void revertSelectFirst(int checkRes) {
		switch (checkRes) {
		case R.id.fl_all:
			sexIndex = -1;
			LogUtils.logd("revertSelectFirst tv_all:" + tv_all.isSelected());
			tv_boy.setSelected(false);
			tv_girl.setSelected(false);
			tv_all.setSelected(true);
			break;
		case R.id.fl_boy:
			sexIndex = 1;
			LogUtils.logd("revertSelectFirst tv_boy:" + tv_boy.isSelected());
			tv_all.setSelected(false);
			tv_boy.setSelected(true);
			tv_girl.setSelected(false);
			break;
		case R.id.fl_girl:
			sexIndex = 0;
			LogUtils.logd("revertSelectFirst tv_girl :" + tv_girl.isSelected());
			tv_all.setSelected(false);
			tv_boy.setSelected(false);
			tv_girl.setSelected(true);
			break;
		}
	}

	/**
	 * Maps fl_twelf, fl_twenty_four, fl_thrid_day and fl_one_week to timeIndex 1, 2, 3 and 4.
	 */
	public void revertSelectSecond(int checkRes) {
		switch (checkRes) {
		case R.id.fl_twelf:
			timeIndex = 1;
			tv_twelf.setSelected(true);
			tv_twenty_four.setSelected(false);
			tv_thrid_day.setSelected(false);
			tv_one_week.setSelected(false);
			break;
		case R.id.fl_twenty_four:
			timeIndex = 2;
			tv_twelf.setSelected(false);
			tv_twenty_four.setSelected(true);
			tv_thrid_day.setSelected(false);
			tv_one_week.setSelected(false);
			break;
		case R.id.fl_thrid_day:
			timeIndex = 3;
			tv_twelf.setSelected(false);
			tv_twenty_four.setSelected(false);
			tv_thrid_day.setSelected(true);
			tv_one_week.setSelected(false);
			break;
		case R.id.fl_one_week:
			timeIndex = 4;
			tv_twelf.setSelected(false);
			tv_twenty_four.setSelected(false);
			tv_thrid_day.setSelected(false);
			tv_one_week.setSelected(true);
			break;
		}
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		// reset the selections to their defaults before showing
		fl_all.performClick();
		// Each performClick goes through onClick, setting sexIndex to -1 and timeIndex to 4; the
		// third group keeps its last choice.
		fl_one_week.performClick();
		super.showAsDropDown(anchor, xoff, yoff);
		// The backdrop becomes visible 800 ms after the popup is shown.
		v_dismiss.postDelayed(new Runnable() {
			@Override
			public void run() {
				UiUtil.showViewInVisible(v_dismiss, true);
			}
		}, 800);
	}

	@Override
	public void dismiss() {
		// hide the dimmed backdrop first, then dismiss on the next frame
		UiUtil.showViewInVisible(v_dismiss, false);
		// Called through HomeCitySelectPop.super because this dismiss is overridden; calling
		// dismiss here would post again instead of closing.
		v_dismiss.post(new Runnable() {
			@Override
			public void run() {
				HomeCitySelectPop.super.dismiss();
			}
		});
	}

	/**
	 * Changes highlights only; no index is stored and nothing from this group reaches onConfirm.
	 */
	public void revertSelectThrid(int checkRes) {

		switch (checkRes) {
		case R.id.fl_nomore:
			tv_nomore.setSelected(true);
			tv_on.setSelected(false);
			tv_off.setSelected(false);
			break;
		case R.id.fl_on:
			tv_nomore.setSelected(false);
			tv_on.setSelected(true);
			tv_off.setSelected(false);
			break;
		case R.id.fl_off:
			tv_nomore.setSelected(false);
			tv_on.setSelected(false);
			tv_off.setSelected(true);
			break;
		}

	}

}
