/*
 * Builds a modal dialog from one inflated layout holding a title, two content text areas, left and
 * right buttons, divider views and a cancel area. Its setters return the same dialog, so calls can
 * be chained before show(). Text setters skip null or empty strings, so whatever text the layout
 * already holds stays. Button listeners are attached only when non-null and get the dialog back,
 * so they can dismiss it themselves. A Buidler gathers the values, and setModel pushes them
 * through the same setters in one pass.
 */
package net.brasarex.html.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;

public class CustomDialog extends Dialog {
	/**
	 * Set by setModel, which copies its values into the views at once, so later changes to the
	 * Buidler's fields never reach the dialog.
	 */
	Buidler mModel;
	private TextView dialogTitle;
	private TextView dialogContent;
	private TextView dialogContentTwo;
	private TextView dialogLeftBtn;
	private TextView dialogRightBtn;
	View fl_cancle;
	/**
	 * devider3 is hidden whenever either button is hidden; devider1 is hidden together with the
	 * title.
	 */
	View devider3, devider1;

	/**
	 * Stored when set, but the click handlers call the captured parameter, not these fields.
	 */
	DialogRightBtListener dialogRightBtListener;
	DialogLeftBtListener dialogLeftBtListener;
	/**
	 * Free string a caller can attach to the dialog; nothing in this class reads it.
	 */
	public String extra_value;

	public interface DialogRightBtListener {
		void onRightBtOnClick(CustomDialog customDialog, View button);
	}

	public interface DialogLeftBtListener {
		void onLeftBtOnClick(CustomDialog customDialog, View button);
	}

	/**
	 * Leaves the visibility of the right button, second content, dividers and cancel area as the
	 * layout defines it.
	 */
	public CustomDialog(Context context) {
		super(context, R.style.Mydialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.custom_dialog_layout, null);
		setContentView(view);
		dialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
		dialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);
		dialogContentTwo = (TextView) view.findViewById(R.id.tv_dialog_content_two);
		dialogLeftBtn = (TextView) view.findViewById(R.id.btn_dialog_left);
		dialogRightBtn = (TextView) view.findViewById(R.id.btn_dialog_right);
		fl_cancle = view.findViewById(R.id.fl_cancle);
		devider3 = view.findViewById(R.id.devider3);
		devider1 = view.findViewById(R.id.devider1);
	}

	/**
	 * For example (ctx, false, true) hides the right button and devider3 and shows the second
	 * content area.
	 */
	public CustomDialog(Context context, boolean isShowRightButton, boolean isShowDialogContentTwo) {
		super(context, R.style.Mydialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.custom_dialog_layout, null);
		setContentView(view);
		dialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
		dialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);
		dialogContentTwo = (TextView) view.findViewById(R.id.tv_dialog_content_two);
		dialogLeftBtn = (TextView) view.findViewById(R.id.btn_dialog_left);
		dialogRightBtn = (TextView) view.findViewById(R.id.btn_dialog_right);
		dialogRightBtn.setVisibility(isShowRightButton ? View.VISIBLE : View.GONE);
		dialogContentTwo.setVisibility(isShowDialogContentTwo ? View.VISIBLE : View.GONE);
		devider3 = view.findViewById(R.id.devider3);
		if (!isShowRightButton)
			devider3.setVisibility(View.GONE);
		devider1 = view.findViewById(R.id.devider1);
		fl_cancle = view.findViewById(R.id.fl_cancle);

	}

	/**
	 * Passing "" or null keeps the previous text, so a title cannot be cleared this way; use
	 * setTitleHide instead.
	 */
	public CustomDialog setDialogTitle(String dialogTitle) {
		if (!TextUtils.isEmpty(dialogTitle))
			this.dialogTitle.setText(dialogTitle);
		return this;
	}

	public CustomDialog setDialogContent(String dialogContent) {
		if (!TextUtils.isEmpty(dialogContent))
			this.dialogContent.setText(dialogContent);
		return this;
	}

	public CustomDialog setDialogContentTwo(String dialogContentTwo) {
		if (!TextUtils.isEmpty(dialogContentTwo))
			this.dialogContentTwo.setText(dialogContentTwo);
		return this;
	}

	/**
	 * Formatting of the number is left to UiUtil.setServicePhone, called with an empty third
	 * argument; an empty number leaves the view untouched.
	 */
	public CustomDialog setDialogContentTwoPhone(String phoneNo) {
		if (!TextUtils.isEmpty(phoneNo))
			UiUtil.setServicePhone(dialogContentTwo, phoneNo, "");
		return this;
	}

	/**
	 * c is a packed ARGB colour int as setTextColor expects, e.g. 0xFFFF0000 for opaque red, not a
	 * resource id.
	 */
	public CustomDialog setDialogContentC(int c) {
		this.dialogContent.setTextColor(c);
		return this;
	}

	public CustomDialog setLeftButtonText(String leftButtonText) {
		if (!TextUtils.isEmpty(leftButtonText))
			this.dialogLeftBtn.setText(leftButtonText);
		return this;
	}

	/**
	 * devider3 goes with the button so no separator is left next to the single remaining button.
	 */
	public CustomDialog setLeftButtonHide() {
		this.dialogLeftBtn.setVisibility(View.GONE);
		devider3.setVisibility(View.GONE);
		return this;
	}

	public CustomDialog setRightButtonHide() {
		this.dialogRightBtn.setVisibility(View.GONE);
		devider3.setVisibility(View.GONE);
		return this;
	}

	public CustomDialog setTitleHide() {
		this.devider1.setVisibility(View.GONE);
		this.dialogTitle.setVisibility(View.GONE);
		return this;
	}

	public String getExtra_value() {
		return extra_value;
	}

	public void setExtra_value(String extra_value) {
		this.extra_value = extra_value;
	}

	public CustomDialog setRightButtonText(String rightButtonText) {
		if (!TextUtils.isEmpty(rightButtonText))
			this.dialogRightBtn.setText(rightButtonText);
		return this;
	}

	/**
	 * A null listener is ignored and any earlier handler stays. Clicking does not dismiss the
	 * dialog; the listener must call dismiss on the dialog it receives.
	 */
	public CustomDialog setDialogLeftBtListener(final DialogLeftBtListener dialogLeftBtListener) {
		if (dialogLeftBtListener != null) {
			this.dialogLeftBtListener = dialogLeftBtListener;
			this.dialogLeftBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogLeftBtListener.onLeftBtOnClick(CustomDialog.this, v);
				}
			});
		}
		return this;
	}

	public CustomDialog setDialogRightBtListener(final DialogRightBtListener dialogRightBtListener) {
		if (dialogRightBtListener != null) {
			this.dialogRightBtListener = dialogRightBtListener;
			this.dialogRightBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogRightBtListener.onRightBtOnClick(CustomDialog.this, v);
				}
			});
		}
		return this;
	}

	/**
	 * Uses dismiss rather than cancel, so an OnCancelListener set through setModel does not fire
	 * from this tap.
	 */
	public CustomDialog showCancel() {
		fl_cancle.setVisibility(View.VISIBLE);
		fl_cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomDialog.this.dismiss();
			}
		});
		return this;
	}

	/**
	 * Plain holder of public fields; it builds nothing itself and takes effect only when passed to
	 * setModel on an existing dialog.
	 */
	public static class Buidler {
		public String dialogTitle;
		public String dialogContent;
		public String dialogContentTwo;
		public String dialogLeftBtn;
		public String dialogRightBtn;
		public DialogInterface.OnCancelListener onCancelListener;
		public DialogRightBtListener dialogRightBtListener;
		public DialogLeftBtListener dialogLeftBtListener;
	}

	public static Buidler buidler() {
		return new Buidler();
	}

	/**
	 * Null listeners and empty texts are skipped, so a partly filled model keeps the layout's
	 * defaults; a null onCancelListener clears any cancel listener set before.
	 */
	public CustomDialog setModel(Buidler customViewDialogModel) {
		mModel = customViewDialogModel;
		setDialogTitle(mModel.dialogTitle);
		setDialogContent(mModel.dialogContent);
		setDialogContentTwo(mModel.dialogContentTwo);
		setDialogRightBtListener(mModel.dialogRightBtListener);
		setDialogLeftBtListener(mModel.dialogLeftBtListener);
		setLeftButtonText(mModel.dialogLeftBtn);
		setRightButtonText(mModel.dialogRightBtn);
		setOnCancelListener(mModel.onCancelListener);
		return this;
	}
}
