/*
 * Builds a cancelable centered dialog telling the user an exchange of amt is still under review,
 * with the amount highlighted. Its only button dismisses the dialog.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import net.brasarex.R;

public class HrbingDialog {

	private TextView tv_tips1;
	private TextView tv_ok;

	private Dialog dialog;
	private Context context;
	private BigDecimal amt;

	public HrbingDialog(Context context,BigDecimal amt) {
		super();
		this.context = context;
		this.amt=amt;
		initDialog();
	}

	public Dialog getDialog() {
		return dialog;
	}

	private void initDialog() {
		if (dialog == null) {
			dialog = G.getCommonCenterDialog(context, R.layout.redcoin_duihuaning_dialog);
			dialog.setCancelable(true);

			tv_tips1 = (TextView) dialog.findViewById(R.id.tv_tips1);

			// With a null amt, tv_tips1 keeps whatever text the layout gives it.
			if(amt!=null){
				String text = "您兑换的"+amt+"元，还在审核中 ！";
				// The span runs from just after "的" up to "元", so it covers exactly the amount.
				// For example, an amt of 10.50 highlights "10.50", since the BigDecimal keeps its
				// scale.
				SpanablestyleUtils.setSpanableStyle(context, tv_tips1, text,  text.indexOf("的")+1, text.indexOf("元"), R.color.colorPrimary);
			}
			
			tv_ok = (TextView) dialog.findViewById(R.id.btn_update);
			tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//消除dialog
					dialog.dismiss();
				}
			});

		}
	}

	public void show() {
		dialog.show();
	}
}
