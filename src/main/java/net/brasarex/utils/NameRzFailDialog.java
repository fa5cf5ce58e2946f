package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.rz.name.NameRZActivity;
import net.brasarex.activity.main.mine.sjf.rz.qiye.QiyeNameRzActivity;

/**
 * 实名认证未通过弹框：按认证类型(1个人，2企业)重新认证
 */

public class NameRzFailDialog {
	private Context context;
	private int rzType;
	private Dialog dialog;
	private TextView tv_ok, tv;
	private ImageView iv_close;

	/**
	 * Builds the dialog at once, so show() and getDialog() work straight after construction.
	 */
	public NameRzFailDialog(Context context, int rzType) {
		this.context = context;
		this.rzType = rzType;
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
			tv.setText("实名认证未通过，请重新认证");
			tv_ok.setText("重新认证");
			tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					context.startActivity(new Intent(context, rzType == 2 ? QiyeNameRzActivity.class : NameRZActivity.class));
				}
			});
		}
	}

	public void show() {
		dialog.show();
	}
}
