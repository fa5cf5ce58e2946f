/*
 * Non-cancelable confirm dialog from dialog_syd_confim. Its OK control reports to
 * DialogOkListener, and its close icon dismisses the dialog.
 */
package net.brasarex.framwork.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import net.brasarex.R;

public class SydConfirmDialog extends Dialog{
	Context mContext;
	View rootView;
	public SydConfirmDialog(Context context,final DialogOkListener dialogOkListener) {
		super(context, R.style.MyDialogStyle);
		mContext=context;
		rootView = View.inflate(mContext, R.layout.dialog_syd_confim, null);
		
		rootView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// OK does not dismiss the dialog. The listener has to call dismiss if the dialog
				// should close.
				dialogOkListener.ok();
			}
		});
		rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(rootView);
		setCancelable(false);
	}
	public static interface DialogOkListener{
		public void ok();
	}
}
