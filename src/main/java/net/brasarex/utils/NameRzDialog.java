package net.brasarex.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.rz.ChooseRzWayActivity;

/**
 * 未实名认证弹框：去认证(选择个人/企业认证)；同 NameRzingDialog 的弹框，文字与按钮不同
 */
public class NameRzDialog extends NameRzingDialog {

	public NameRzDialog(final Context context) {
		super(context);
		((TextView) getDialog().findViewById(R.id.tv)).setText("您还未实名认证，认证后即可提现");
		TextView tv_ok = (TextView) getDialog().findViewById(R.id.tv_ok);
		tv_ok.setText("去认证");
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getDialog().dismiss();
				context.startActivity(new Intent(context, ChooseRzWayActivity.class));
			}
		});
	}
}
