/*
 * Builds a cancelable centered dialog saying the balance is short by hrb. It shows hrb rounded to
 * a whole number and highlighted. Its button opens DialyTaskActivity, broadcasts
 * "net.brasarex.bcardmanager.activitys.finish" and dismisses the dialog.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.newtask.DialyTaskActivity;

public class HrbFailDialog {

	private TextView tv_tips1;
	private TextView tv_ok;

	private Dialog dialog;
	private Context context;
	private float hrb;

	public HrbFailDialog(Context context, float hrb) {
		super();
		this.context = context;
		this.hrb = hrb;
		initDialog();
	}

	public Dialog getDialog() {
		return dialog;
	}

	private void initDialog() {
		if (dialog == null) {
			dialog = G.getCommonCenterDialog(context, R.layout.redcoin_buzu_dialog);
			dialog.setCancelable(true);

			tv_tips1 = (TextView) dialog.findViewById(R.id.tv_tips1);
			
			// Going through String.valueOf keeps the float's short decimal form before rounding
			// half up to scale 0. For example, 12.5f becomes "12.5" and then 13.
			String text = "对不起，您的红人币不足"+new BigDecimal(String.valueOf(hrb)).setScale(0,BigDecimal.ROUND_HALF_UP)+"不能兑换！";
			// The highlight starts just after the two characters of "不足" and runs to the end, so
			// it covers the number and the text after it.
			SpanablestyleUtils.setSpanableStyle(context, tv_tips1, text,  text.indexOf("不足")+2, text.length(), R.color.colorPrimary);
			tv_ok = (TextView) dialog.findViewById(R.id.btn_update);
			tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//跳转任务界面
					G.startActivity(context, DialyTaskActivity.class);
					//finish界面
					context.sendBroadcast(new Intent("net.brasarex.bcardmanager.activitys.finish"));
					dialog.dismiss();
				}
			});

		}
	}

	public void show() {
		dialog.show();
	}
}
