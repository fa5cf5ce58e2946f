/*
 * Shows a full-screen dimmed popup built from a caller-supplied layout, optionally putting a title
 * into its tv_sign_yun text view. The btn_see button closes the popup and then asks MainActivity
 * to run showResource1, first launching MainActivity when type is 1. A tap anywhere else on the
 * root view only closes it.
 */
package net.brasarex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;

public class SignWarnningPopupwindow extends PopupWindow{
	
	private Activity context;
	
	private LayoutInflater inflater;
	public View defaultView;
	private int resId;
	private Button btn_see;
	private ImageView sign_cancle;
	/**
	 * Set only by the longer constructors; it defaults to 0, which takes the branch on btn_see
	 * that does not launch MainActivity.
	 */
	private int type;
	private String title;
	private TextView tv_sign_yun,tv_allday;
	
	public SignWarnningPopupwindow(Activity context,int resId) {
		super(context);
		this.context = context;
		this.resId = resId;
		initPopupWindow(context);
	}

	public SignWarnningPopupwindow(Activity context,int resId,int type) {
		super(context);
		this.type = type;
		this.context = context;
		this.resId = resId;
		initPopupWindow(context);
	}
	
	public SignWarnningPopupwindow(Activity context,int resId,int type,String title) {
		super(context);
		// The fields must be assigned before initPopupWindow runs, since it reads title when
		// filling the text view.
		this.title = title;
		this.type = type;
		this.context = context;
		this.resId = resId;
		initPopupWindow(context);
	}
	
	private void initPopupWindow(Activity context) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		defaultView = inflater.inflate(resId, null);
		setContentView(defaultView);
		
		defaultView.setOnClickListener(new BtnClickListener());
		btn_see = (Button) defaultView.findViewById(R.id.btn_see);
		tv_sign_yun= (TextView) defaultView.findViewById(R.id.tv_sign_yun);	
		if(title!=null){
			// The markers "#400" and "#200" are stripped before display, so a title of "A#400"
			// shows as "A".
			tv_sign_yun.setText(title.replace("#400", "").replace("#200", ""));
		}
		
		btn_see.setOnClickListener(new BtnClickListener());
		
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// ARGB colour with alpha 0xb0, giving a translucent dark backdrop across the full-screen
		// window.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		setFocusable(true);
		setOutsideTouchable(true);
		this.update();
	}
	
	private class BtnClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_see:
				if(isShowing()){
					dismiss();
				}
				if(type==1){
					Intent intent=new Intent(context,MainActivity.class);
					// startActivity returns before the new activity exists, so the call below goes
					// to whichever MainActivity.instance is set at this moment.
					context.startActivity(intent);
					if(MainActivity.instance!=null){
						MainActivity.instance.showResource1();
					}
				}else{
					if(MainActivity.instance!=null){
						MainActivity.instance.showResource1();
					}
				}
				
				break;
			
			default:
				if(isShowing()){
					dismiss();
				}
				break;
			}
		}
	}
	public View getDefaultView() {
		return defaultView;
	}	
}
