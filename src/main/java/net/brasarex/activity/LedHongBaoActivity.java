/*
 * Shows a red-packet screen where the user enters a pin and opens a congratulation dialog; every
 * way forward ends on the task detail screen. The back button, the open and detail buttons, and
 * the dialog's finish button are all handled in the single onClick switch.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.view.HongrenDialog;
import net.brasarex.view.ProgressWebView;

public class LedHongBaoActivity extends BaseActivity implements View.OnClickListener{
	
	private ProgressWebView web;
	private TextView gofinish_tv;
	private LinearLayout congradution;
	private HongrenDialog hongrenDialog;
	private EditText pin_et;
	private String pin;
	private TextView tasktitle_tv;
	private TextView receivenum_tv;
	private TextView remaintime_tv;
	
	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_led_hongbao);
		initView();
	}
			
	
	private void initView() {
		// Inflated with no parent and not attached to this layout; the dialog's own
		// gofinish_tv gets the listener when the dialog is shown.
		congradution = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.congradution, null);
		gofinish_tv = (TextView) congradution.findViewById(R.id.gofinish_tv);
		gofinish_tv.setOnClickListener(this);
		pin_et = (EditText) findViewById(R.id.pin_et);
		tasktitle_tv = (TextView) findViewById(R.id.tasktitle_tv);
		receivenum_tv = (TextView) findViewById(R.id.receivenum_tv);
		remaintime_tv = (TextView) findViewById(R.id.remaintime_tv);
		
		findViewById(R.id.openhongbao_tv).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.detail_tv).setOnClickListener(this);
	}
	
	private void genHongrenDialog(){
		// A new dialog is built on each open tap, so the finish-button listener is bound again
		// each time. Touches outside the dialog don't close it.
		hongrenDialog = new HongrenDialog(this, R.style.uni_style_alertdialog, R.layout.congradution);
		hongrenDialog.setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.openhongbao_tv:
			// The pin text is captured when the dialog opens. The dialog's finish button is looked
			// up only after show, when its layout is in place, and the null check covers a layout
			// without it.
			pin = pin_et.getEditableText().toString();
			genHongrenDialog();
			hongrenDialog.show();
			View dialogGofinish = hongrenDialog.findViewById(R.id.gofinish_tv);
			if (dialogGofinish != null) {
				dialogGofinish.setOnClickListener(this);
			}
			break;
		case R.id.detail_tv:
			goTaskDetal();
			break;
		case R.id.gofinish_tv:
			// The dialog is dismissed before leaving so it does not outlive the finishing
			// activity.
			if(hongrenDialog.isShowing()){
				hongrenDialog.dismiss();
			}
			goTaskDetal();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 跳转到任务详情页面
	 */
	private void goTaskDetal() {
		// Finishing this screen means pressing back from task detail does not return here.
		Intent intent = new Intent(this,TaskDetailActivity.class);
		startActivity(intent);
		finish();
	}
	
	
}
