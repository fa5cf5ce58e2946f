/*
 * A centred dialog, not cancelable by an outside touch, whose content comes from the finishpop
 * layout. The layout is inflated in the constructor, so buttons can be wired before show. onCreate
 * then installs the layout as the content view. Each button click calls its listener and then
 * closes the dialog unless forceShowing is set.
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

public class GoFinishDialog extends Dialog{
	private View layout;
	private LayoutInflater layoutInflater;
	private boolean forceShowing;
	
	public GoFinishDialog(Context context) {
		super(context, R.style.uni_style_alertdialog);
		this.setCanceledOnTouchOutside(false);
		layoutInflater = LayoutInflater.from(context);
	    layout = layoutInflater.inflate(R.layout.finishpop, null);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        this.setContentView(layout);
        getWindow().setGravity(Gravity.CENTER);
	}
	private DialogInterface.OnClickListener negativeClickListener;
	private DialogInterface.OnClickListener positiveClickListener;
	/**
	 * 设置确定按钮的点击事件
	 * @param id
	 * @param positiveListener
	 */
	public void setPositiveButton(final int id, final DialogInterface.OnClickListener positiveListener){
		// id must name a Button inside finishpop, or the cast or the lookup fails. The listener
		// receives this resource id as its which argument, not a DialogInterface button constant.
		Button positiveTB = (Button) layout.findViewById(id);
		positiveTB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (positiveListener != null) {
					positiveListener.onClick(GoFinishDialog.this,id);
				}
				toDismiss();
			}
		});
	}
	
	private void toDismiss() {
		// Skips dismiss while forceShowing is true or the dialog is not showing, so a click can
		// leave it open.
		if (!forceShowing && isShowing()) {
			dismiss();
		}
	}
	public void setForceShowing(boolean forceShowing) {
		this.forceShowing = forceShowing;
	}
	/**
	 * 设置取消按钮的点击事件
	 * @param cancelResId
	 * @param negativeListener
	 */
	public void setNegativeButton(final int cancelResId, final DialogInterface.OnClickListener negativeListener){
		negativeClickListener = negativeListener;
		// Same rules as the positive button: cancelResId must be a Button in finishpop and is
		// passed to the listener as which.
		Button nagtiveBT = (Button) layout.findViewById(cancelResId);
        nagtiveBT.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(negativeListener != null){
						negativeListener.onClick(GoFinishDialog.this,cancelResId);
					}
					toDismiss();
				}
			});
	}
}
