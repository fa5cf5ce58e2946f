/*
 * A full-screen PopupWindow that shows a caller-supplied layout over a translucent dark backdrop.
 * Each constructor stores its arguments and then calls initPopupWindow, which inflates the layout
 * and wires one listener type to both the root view and the btn_see button. A click on either one
 * dismisses the popup. When a title is given, it is written into tv_sign_yun.
 */
package net.brasarex.html.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.brasarex.R;

public class SignWarnningPopupwindow extends PopupWindow {

	private Activity context;
	private LayoutInflater inflater;
	public View defaultView;
	private ImageView sign_cancle;
	private TextView tv_allday, tv_sign_yun;
	private Button btn_see;
	/**
	 * The layout resource inflated as the popup content; it must contain btn_see and tv_sign_yun.
	 */
	private int resId;
	/**
	 * Stored by the constructors but not read anywhere in this class.
	 */
	private int type;
	private String title;

	public SignWarnningPopupwindow(Activity context, int resId) {
		super(context);

		this.context = context;
		this.resId = resId;
		initPopupWindow(context);
	}

	public SignWarnningPopupwindow(Activity context, int resId, int type) {
		super(context);
		this.type = type;
		this.context = context;
		this.resId = resId;
		initPopupWindow(context);
	}

	public SignWarnningPopupwindow(Activity context, int resId, int type,
			String title) {
		// title has to be assigned before initPopupWindow runs, because that method reads it to
		// fill tv_sign_yun.
		super(context);
		this.title = title;
		this.type = type;
		this.context = context;
		this.resId = resId;
		initPopupWindow(context);
	}

	private void initPopupWindow(Activity context) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		defaultView = inflater.inflate(resId, null);
		setContentView(defaultView);
		defaultView.setOnClickListener(new BtnClickListener());

		btn_see = (Button) defaultView.findViewById(R.id.btn_see);
		tv_sign_yun = (TextView) defaultView.findViewById(R.id.tv_sign_yun);
		// The markers "#400" and "#200" are removed from the title before display; without a title
		// the text from the layout is left as it is.
		if (title != null)
			tv_sign_yun.setText(title.replace("#400", "").replace("#200", ""));
		btn_see.setOnClickListener(new BtnClickListener());
		// 设置弹出窗体的宽高

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		// 设置弹出窗体可点击
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// Focusable plus outside-touchable lets a touch outside the popup or the back key close
		// it.
		setFocusable(true);
		setOutsideTouchable(true);

		// 刷新状态
		update();
	}

	/**
	 * Both cases dismiss a showing popup, so the root view and btn_see behave the same way.
	 */
	private class BtnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_see:
				if (isShowing()) {
					dismiss();
				}
				break;

			default:
				if (isShowing()) {
					dismiss();
				}
				break;
			}

		}
	}

	public View getDefaultView() {
		return defaultView;
	}
}
