/*
 * Builds a centered, cancelable notice telling the user that identity verification is under review
 * and that withdrawal opens once it passes. The close icon and the confirm button both just
 * dismiss it. The dialog is built once in the constructor, so show and getDialog can be used right
 * after construction.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;

/**
 * 实名认证审核中弹框
 */

public class NameRzingDialog {
	private Context context;
	private Dialog dialog;
	private TextView tv_ok, tv;
	private ImageView iv_close;

	public NameRzingDialog(Context context) {
		this.context = context;
		initDialog();
	}

	public Dialog getDialog() {
		return dialog;
	}

	private void initDialog() {
		if (dialog == null) {
			dialog = G.getCommonCenterDialog(context, R.layout.shiming_renzheng);
			dialog.setCancelable(true);

			iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
			tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
			tv = (TextView) dialog.findViewById(R.id.tv);
			iv_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// The text is set in code and overrides whatever the layout holds.
			tv.setText("实名认证正在审核中，通过后即可提现");
			tv_ok.setText("知道了");
			tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
	}

	public void show() {
		dialog.show();
	}
}
