/*
 * Countdown dialog. show queues a one-second tick on mHandler. Each tick lowers startTime and
 * updates the label, and at zero the listener's timeOver runs and the dialog dismisses itself.
 * Detaching from the window drops pending ticks.
 */
package net.brasarex.framwork.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;

public class RedTimeDialog extends Dialog{
	Context mContext;
	View rootView;
	RedTimeDialogOverListener redTimeDialogOverListener;
	TextView tv_time;
	int startTime;
	/**
	 * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
	 * creates the dialog.
	 */
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			startTime--;
			// Example: startTime 3 shows 3, then 2 and 1 at one-second steps, and timeOver fires
			// on the third tick. A start of 0 or 1 fires on the first tick.
			if(startTime <= 0){
				// Called before dismiss with no null check, so the listener must be non-null.
				redTimeDialogOverListener.timeOver();
				dismiss();
			}else{
				tv_time.setText(startTime+"秒后");
				mHandler.sendEmptyMessageDelayed(0, 1000);
			}
		}
	};
	
	public RedTimeDialog(Context context,int startTime,RedTimeDialogOverListener redTimeDialogOverListener) {
		super(context, R.style.Mydialog);
		this.startTime=startTime;
		this.redTimeDialogOverListener=redTimeDialogOverListener;
		mContext=context;
		rootView = View.inflate(mContext, R.layout.dialog_red_time, null);
		tv_time=(TextView) rootView.findViewById(R.id.tv_time);
		tv_time.setText(startTime+"秒后");
		setContentView(rootView);
		setCancelable(false);
	}
	@Override
	public void show() {
		super.show();
		mHandler.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removing queued ticks stops the countdown once the window goes away, so timeOver is not
		// reached after an outside dismiss.
		mHandler.removeMessages(0);
	}
	
	public static interface RedTimeDialogOverListener{
		void timeOver();
	}
}
