/*
 * Non-cancelable dialog that shows an amount string; its close control dismisses the dialog and
 * then notifies the caller.
 */
package net.brasarex.framwork.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;

public class RedMoneyDialog extends Dialog{
	Context mContext;
	View rootView;
	public RedMoneyDialog(Context context,String money,final RedMoneyDialogOkListener redMoneyDialogOkListener) {
		super(context, R.style.Mydialog);
		mContext=context;
		rootView = View.inflate(mContext, R.layout.dialog_red_money, null);
		rootView.findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// Runs right after dismiss with no null check, so the listener passed in must not
				// be null.
				redMoneyDialogOkListener.moneyOk();
			}
		});
		TextView tv_money=(TextView) rootView.findViewById(R.id.tv_money);
		// money is shown exactly as given, with no formatting.
		tv_money.setText(money);
		setContentView(rootView);
		setCancelable(false);
	}
	public static interface RedMoneyDialogOkListener{
		public void moneyOk();
	}
}
