/*
 * Tells the user that withdrawal binding is missing, with the text chosen by type, and on confirm
 * opens a binding screen. Personal real-name accounts (certified type 1) go to TixianBindActivity
 * with the bean attached. Other accounts go to BindCompanyFpdgzzActivity unless a company account
 * is already bound, in which case only a toast is shown.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.BindCompanyFpdgzzActivity;
import net.brasarex.activity.main.mine.zjgl.TixianBindActivity;
import net.brasarex.bean.AccountSettingDataBean;

public class BindDialog {

	private Dialog dialog;

	private Context context;
	private AccountSettingDataBean bean;
	private TextView tv_ok, tvdetail;
	private ImageView iv_close;
	private int type;

	public Dialog getDialog() {
		return dialog;
	}

	public BindDialog(Context context, AccountSettingDataBean bean, int type) {
		super();
		this.context = context;
		this.bean = bean;
		this.type = type;
		initDialog();
	}

	private void initDialog() {
		if (dialog == null) {
			
			dialog = G.getCommonCenterDialog(context,
					R.layout.nobind_layout);
			dialog.setCancelable(true);
			iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
			tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
			iv_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			tvdetail = (TextView) dialog.findViewById(R.id.tv_detail);
			// Only types 3, 4 and 5 replace the text; any other value keeps whatever the layout
			// sets.
			switch (type) {
			case 5:
				tvdetail.setText("您还未进行提现绑定，暂时无法使用退款功能");
				break;
			case 3:
				tvdetail.setText("您还未进行提现绑定，暂时无法使用收益提现功能");
				break;
			case 4:
				tvdetail.setText("您还未进行提现绑定，暂时无法使用销售提现功能");
				break;
			}
			tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is dismissed after every confirm tap, including when bean is null
					// and nothing else happens.
					if (bean != null) {
						if (bean.getRealNameCertifiedType() == 1) {

							Intent intent = new Intent(context,
									TixianBindActivity.class);
							// The account bean is passed under the "bind" extra for the opened
							// screen to read.
							intent.putExtra("bind", bean);
							context.startActivity(intent);
						} else {
							if (bean.isBoundCompanyAcc()) {
								G.toast("您已经绑定了企业银行账户");
									} else {

								G
										.startActivity(context,
												BindCompanyFpdgzzActivity.class);
									}
								}
							}dialog.dismiss();
				}
			});
		}
	}

	public void show() {
		dialog.show();
	}
}
