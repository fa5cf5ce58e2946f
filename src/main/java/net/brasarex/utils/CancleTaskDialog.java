/*
 * Two-button centered dialog for cancelling a task. The cancel button hands control to the
 * listener and leaves the dialog open, so the caller closes it with disMiss(). The ok button only
 * dismisses. show and disMiss need the two-argument constructor, because only that one builds the
 * dialog.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;

public class CancleTaskDialog {

	private Dialog dialog;

	private Context context;
    private TextView tv_ok, tv_cancel;
    private CancelTaskListener listener;

	/**
	 * Leaves dialog, context and listener null; show or disMiss on such an instance dereferences a
	 * null dialog.
	 */
	public CancleTaskDialog() {
		super();
	}

	public CancleTaskDialog(Context context,CancelTaskListener cancelTaskListener) {
		super();
		this.context = context;
		this.listener = cancelTaskListener;
		initDialog();
	}

	private void initDialog() {
		if (dialog == null) {
			dialog = G.getCommonCenterDialog(context,
					R.layout.layout_canceltask);
			dialog.setCancelable(true);
			tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
            // Calls the listener without dismissing; the listener decides whether and when to
            // close.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.confirmCancel();
				}
            });
            // The ok button just closes, without calling the listener.
            tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
	}

	public void disMiss() {
		dialog.dismiss();
	}
	public void show() {
		dialog.show();
	}
}
