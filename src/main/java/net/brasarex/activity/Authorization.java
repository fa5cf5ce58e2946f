/*
 * Asks the user to confirm authorization. Confirming sends SdkReportTask with values read from
 * SharedPreferencesDB. When the handler gets code 132, the screen returns result 400 to its caller
 * and closes. Declining with the back button or the back key finishes SplashActivity.sa and this
 * screen, then ends the process.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import net.brasarex.R;
import net.brasarex.entity.ReportInfo;
import net.brasarex.task.SdkReportTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

public class Authorization extends BaseActivity {
	private Button btn_affirm;
	private ImageView btn_back;
	private SharedPreferencesDB sharedDB;
	private ReportInfo reportinfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authorization);
		initview();
	}

	/**
	 * 控件的初始化
	 */
	private void initview() {
		sharedDB = SharedPreferencesDB.getInstance(Authorization.this);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_affirm = (Button) findViewById(R.id.btn_affirm);
		//返回按钮
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ToastUtil.show(Authorization.this, "取消授权");
				SplashActivity.sa.finish();
				Authorization.this.finish();
				// SplashActivity.sa is finished first so no launcher screen is left behind before
				// the process ends.
				System.exit(0);          //system.exit(0):关闭应用程序
			}
		});
		//授权按钮
		btn_affirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					// Every argument comes from preferences with an empty default; the trailing
					// "1" is passed as it stands. The task's result reaches handler, and
					// exceptions are only printed.
					new SdkReportTask(Authorization.this, sharedDB.getString(
							"partner", ""), sharedDB.getString("uid", ""),
							sharedDB.getString("shareThumb", ""), sharedDB
									.getString("shareLink", ""), sharedDB
									.getString("shareTitle", ""), sharedDB
									.getString("shareWord", ""), sharedDB
									.getString("thirdUrlScheme", ""), sharedDB
									.getString("notifyUrl", ""), sharedDB
									.getString("type", ""), sharedDB.getString(
									"key", ""), "1", handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}
	
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {

				// Code 132 stores the returned ReportInfo and hands result code 400 back to the
				// caller before closing.
				case 132:
					reportinfo = (ReportInfo) msg.obj;
					Intent intent = new Intent();
					intent.setClass(Authorization.this, SplashActivity.class);
					setResult(400, intent);
					finish();
					break;
				}
			}
		};
     
		/**
		 * 返回键：关闭启动页并退出程序
		 */
	@Override
	public void onBackPressed() {
		// The back key triggers the same shutdown as the back button, without the cancel toast.
		SplashActivity.sa.finish();
		finish();
		System.exit(0);
		super.onBackPressed();
	}

}
