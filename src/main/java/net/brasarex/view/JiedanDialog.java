/*
 * Shows a centered dialog built from the jiedanpop layout, wires two of its buttons, chosen by
 * view id, to DialogInterface listeners, and closes itself after each click unless told to stay
 * open. The layout is inflated in the constructor, so buttons can be wired before show(), and
 * onCreate later makes that same view the content.
 */
package net.brasarex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import net.brasarex.R;

public class JiedanDialog extends Dialog {

	/**
	 * When true, button clicks still run their listener but leave the dialog open; it starts as
	 * false.
	 */
	private boolean forceShowing;
	private View layout;
	private LayoutInflater layoutInflater;

	public JiedanDialog(Context context) {
		super(context, R.style.uni_style_jiedanalertdialog);
		setCanceledOnTouchOutside(false);
		layoutInflater = LayoutInflater.from(context);
		layout = layoutInflater.inflate(R.layout.jiedanpop, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		getWindow().setGravity(Gravity.CENTER);
	}

	public void setPositiveButton(final int id,
			final android.content.DialogInterface.OnClickListener positiveListener) {
		Button positiveTB = (Button) layout.findViewById(id);
		positiveTB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (positiveListener != null) {
					// The button's view id is passed as the "which" argument, so one listener can
					// tell the two buttons apart.
					positiveListener.onClick(JiedanDialog.this, id);
				}
				toDismiss();
			}
		});
	}

	private void toDismiss() {
		if (!forceShowing) {
			if (isShowing()) {
				dismiss();
			}
		}
	}

	public void setForceShowing(boolean forceShowing) {
		this.forceShowing = forceShowing;
	}

	public void setNegativeButton(final int cancelResId,
			final android.content.DialogInterface.OnClickListener negativeListener) {
		Button nagtiveBT = (Button) layout.findViewById(cancelResId);
		nagtiveBT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (negativeListener != null) {
					negativeListener.onClick(JiedanDialog.this, cancelResId);
				}
				toDismiss();
			}
		});
	}
}
