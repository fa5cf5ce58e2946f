package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.rz.ChooseRzWayActivity;

/**
 * 未实名认证弹框：去认证(选择个人/企业认证)
 */

public class NameRzDialog {
	private Context context;
	private Dialog dialog;
	private TextView tv_ok, tv;
	private ImageView iv_close;

	/**
	 * Builds the dialog at once, so show() and getDialog() work straight after construction.
	 */
	public NameRzDialog(Context context) {
		this.context = context;
		initDialog();
	}

	public Dialog getDialog() {
		return dialog;
	}

	private void initDialog() {
		// The null check keeps a second call from inflating another dialog; the close icon and the
		// confirm button both only dismiss it.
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
			tv.setText("您还未实名认证，认证后即可提现");
			tv_ok.setText("去认证");
			tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					context.startActivity(new Intent(context, ChooseRzWayActivity.class));
				}
			});
		}
	}

	public void show() {
		dialog.show();
	}
}
