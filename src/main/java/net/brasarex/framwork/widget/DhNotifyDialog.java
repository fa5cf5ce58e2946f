package net.brasarex.framwork.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;

/**
 * 兑换话费/流量时余额不足的提示框，点"我知道了"关闭。
 */
public class DhNotifyDialog extends Dialog {

	public DhNotifyDialog(Context context) {
		super(context, R.style.Mydialog);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(0xffffffff);
		layout.setPadding(40, 40, 40, 20);
		TextView tvMsg = new TextView(context);
		tvMsg.setText("余额不足，无法兑换");
		tvMsg.setGravity(Gravity.CENTER);
		layout.addView(tvMsg);
		TextView tvOk = new TextView(context);
		tvOk.setText("我知道了");
		tvOk.setGravity(Gravity.CENTER);
		tvOk.setPadding(0, 40, 0, 0);
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		layout.addView(tvOk);
		setContentView(layout);
	}
}
