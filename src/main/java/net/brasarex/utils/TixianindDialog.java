/*
 * Holds a Dialog obtained from G.getCommonCenterDialog for tixianing_dialog_layout. Its close icon
 * and OK text both only dismiss it. The constructor builds it at once, so show() and getDialog()
 * work right after construction, and back press can cancel it.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;

public class TixianindDialog {

	private Context context;
	private Dialog dialog;
	private ImageView iv_close;
	private TextView tv_ok;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public TixianindDialog(Context context) {
		super();
		this.context = context;
		// This must run in the constructor because show() calls dialog.show() without checking for
		// null.
		initDialog();
	}

	public Dialog getDialog() {
		return dialog;
	}

	/**
	 * initDialog:初始化弹窗. <br/>
	 * 
	 * @return void
	 */
	private void initDialog() {
		// The null guard turns a second call into a no-op that keeps the first views and
		// listeners.
		if (dialog == null) {
			dialog = G.getCommonCenterDialog(context, R.layout.tixianing_dialog_layout);
			dialog.setCancelable(true);
			iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
			tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
			iv_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			tv_ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

	}

	/**
	 * show:显示弹窗. <br/>
	 * 
	 * @return void
	 */
	public void show() {
		dialog.show();
	}
}
