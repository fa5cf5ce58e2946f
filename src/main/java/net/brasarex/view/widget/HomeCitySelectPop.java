/*
 * Full-screen filter popup with three groups of mutually exclusive options: a sex choice, a time
 * range and a third group of three. Clicking an option's frame goes through onClick to one of the
 * revertSelect methods, which update the group's index field and the selected state of its views.
 * showAsDropDown resets the first two groups to their defaults before showing. btn_ok hands
 * sexIndex and timeIndex to the listener given to the constructor. v_dismiss is shown after a
 * delay once the popup opens, and hidden before the window closes.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;

public class HomeCitySelectPop extends PopupWindow implements View.OnClickListener {
	View tv_boy;
	View tv_girl;
	View tv_twelf;
	View tv_twenty_four;
	View tv_thrid_day;
	View tv_one_week;

	View tv_nomore;
	View tv_on;
	View tv_off;
	View tv_all;
	View v_dismiss;

	View fl_all;
	View fl_one_week;

	// 选择性别 ,时间
	int sexIndex = -1;
	/**
	 * sexIndex is -1 for fl_all, 1 for fl_boy and 0 for fl_girl. timeIndex runs from 1 to 4 for
	 * fl_twelf, fl_twenty_four, fl_thrid_day and fl_one_week, so its start value of 4 matches the
	 * preselected tv_one_week.
	 */
	int timeIndex = 4;

	Context mContext;

	SelectCityerListener selectCityerListener;

	public HomeCitySelectPop(Context ctx, SelectCityerListener listener) {
		mContext = ctx;
		this.selectCityerListener = listener;
		final View contentView = LayoutInflater.from(ctx).inflate(R.layout.home_city_pop_select,
				null);
		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(new ColorDrawable(0x00));
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.popwin_anim_style);

		// 监听popupWin点击事件
		v_dismiss = contentView.findViewById(R.id.v_dismiss);
		v_dismiss.setOnClickListener(this);

		contentView.findViewById(R.id.btn_ok).setOnClickListener(this);

		tv_all = contentView.findViewById(R.id.tv_all);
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
		tv_one_week.setSelected(true);
		// These frames are kept so that showAsDropDown can click them to restore the defaults.
		fl_all = contentView.findViewById(R.id.fl_all);
		fl_one_week = contentView.findViewById(R.id.fl_one_week);
		// 是否置顶更多
		tv_nomore = contentView.findViewById(R.id.tv_nomore);
		contentView.findViewById(R.id.fl_nomore).setOnClickListener(this);
		tv_on = contentView.findViewById(R.id.tv_on);
		contentView.findViewById(R.id.fl_on).setOnClickListener(this);
		tv_off = contentView.findViewById(R.id.tv_off);
		contentView.findViewById(R.id.fl_off).setOnClickListener(this);

		contentView.findViewById(R.id.iv_back).setOnClickListener(this);
		// 设置弹窗的View
		this.setContentView(contentView);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_back:
			dismiss();
			break;
		case R.id.btn_ok:
			dismiss();
			// dismiss only posts the real close, so onConfirm runs while the window is still
			// showing.
			selectCityerListener.onConfirm(sexIndex, timeIndex);
			break;
		case R.id.v_dismiss:
			dismiss();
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
	 * Makes the sex group single-choice: the chosen view is selected, the other two are cleared,
	 * and sexIndex records the choice. Ids outside the group are ignored. The log line prints the
	 * view's state before it is changed.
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

		default:
			break;
		}
	}

	/**
	 * Uses the same single-choice scheme for the time group, with timeIndex set from 1 to 4 in
	 * display order.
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

		default:
			break;
		}
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		// performClick goes through onClick, so every showing starts with sexIndex -1 and
		// timeIndex 4, whatever was picked before.
		fl_all.performClick();
		fl_one_week.performClick();
		super.showAsDropDown(anchor, xoff, yoff);
		// v_dismiss becomes visible 800 ms after the popup is shown, through
		// UiUtil.showViewInVisible.
		v_dismiss.postDelayed(new Runnable() {

			@Override
			public void run() {
				UiUtil.showViewInVisible(v_dismiss, true);

			}
		}, 800);

	}

	@Override
	public void dismiss() {
		// v_dismiss is hidden first. The real PopupWindow dismissal is then posted to v_dismiss's
		// message queue, so it runs after this call returns.
		UiUtil.showViewInVisible(v_dismiss, false);
		v_dismiss.post(new Runnable() {

			@Override
			public void run() {
				HomeCitySelectPop.super.dismiss();
			}

		});
	}

	/**
	 * Toggles the highlight within the third group only. No index is stored, so this choice is
	 * neither passed to onConfirm nor reset by showAsDropDown.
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
		default:
			break;
		}
	}

	public interface SelectCityerListener {
		public void onConfirm(int sexIndex, int timeIndex);
	}
}
