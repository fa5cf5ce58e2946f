/*
 * Shows a centered prompt saying the user has not bound a payout account of the kind given by the
 * type code, and on confirm opens the in-app web page for binding it. The type fixed in the
 * constructor drives both the message text and the target URL and title, so one instance serves
 * one account kind. The close icon only dismisses.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;

/**
 * 绑定提示弹框
 */

public class NewBindDialog {
	private Context context;
	private Dialog dialog;
	private TextView tv_ok, tv_content;
	private ImageView iv_close;
	//1支付宝  2银行卡 3微信
	private int type;

	public NewBindDialog(Context context, int type) {
		this.context = context;
		this.type = type;
		initDialog();
	}

	public Dialog getDialog() {
		return dialog;
	}

	private void initDialog() {
		if (dialog == null) {
			dialog = G.getCommonCenterDialog(context, R.layout.bindzhiding_dialog_layout);
			dialog.setCancelable(true);

			iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
			tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
			tv_content = (TextView) dialog.findViewById(R.id.tv_content);
			// Types other than 1, 2 or 3 leave the layout's default text in place.
			switch (type) {
				case 1:
					tv_content.setText("您未绑定支付宝");
					break;
				case 2:
					tv_content.setText("你未绑定银行卡");
					break;
				case 3:
					tv_content.setText("您未绑定微信");
					break;
			}
			iv_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, H5JSNativeActivity.class);
					// With a type other than 1, 2 or 3, both stay null and the web activity is
					// started with null url and title extras.
					String url = null, title = null;
					switch (type) {
						case 1:
							url = RedContant.BINDALIPAY_URL;
							title = "绑定支付宝";
							break;
						case 2:
							url = RedContant.BANKCARD_BIND;
							title = "绑定银行卡";
							break;
						case 3:
							url = RedContant.BIND_WECHAT;
							title = "绑定微信";
							// Only type 3 adds the boolean weixin extra to the intent.
							intent.putExtra("weixin", true);
							break;
					}
					intent.putExtra("url", url);
					intent.putExtra("title", title);
					context.startActivity(intent);
					// The prompt is dismissed only after the binding page has been launched.
					dialog.dismiss();
				}
			});
		}
	}

	public void show() {
		dialog.show();
	}
}
