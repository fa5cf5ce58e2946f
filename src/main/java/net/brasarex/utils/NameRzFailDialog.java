package net.brasarex.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.rz.name.NameRZActivity;
import net.brasarex.activity.main.mine.sjf.rz.qiye.QiyeNameRzActivity;

/**
 * 实名认证未通过弹框：按认证类型(1个人，2企业)重新认证；同 NameRzingDialog 的弹框，文字与按钮不同
 */
public class NameRzFailDialog extends NameRzingDialog {

	public NameRzFailDialog(final Context context, final int rzType) {
		super(context);
		((TextView) getDialog().findViewById(R.id.tv)).setText("实名认证未通过，请重新认证");
		TextView tv_ok = (TextView) getDialog().findViewById(R.id.tv_ok);
		tv_ok.setText("重新认证");
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getDialog().dismiss();
				context.startActivity(new Intent(context, rzType == 2 ? QiyeNameRzActivity.class : NameRZActivity.class));
			}
		});
	}
}
