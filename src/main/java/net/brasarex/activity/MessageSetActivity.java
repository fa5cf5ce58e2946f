/*
 * Lets the user switch two kinds of message notification on or off, with the pair of toggles
 * encoded as one setting code from 0 to 3. initView loads the stored code into the toggles and
 * then registers listeners. Each later toggle change runs CheckSet, which recomputes the code,
 * sends it with the account id through SetMessageTake, and stores it under "appNotics". The task
 * replies through MyHandler, which keeps the returned Notification.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Toast;
import android.widget.ToggleButton;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.Notification;
import net.brasarex.task.SetMessageTake;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * @Description 消息设置
 */
@SuppressLint("HandlerLeak")
public class MessageSetActivity extends BaseActivity {
	
	private ToggleButton pc, mc;// 手机消息发送控件，站内消息发送控件
	private Intent intent;
	private String accountId;
	/**
	 * 0 means both toggles on, 1 the phone toggle only, 2 the in-site toggle only, and 3 both off.
	 */
	private int appNotics;//设置类型
	private SharedPreferencesDB sharedDB;
	private MyHandler mhanler;
	private Notification notification;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messagecenter_set);
        sharedDB = SharedPreferencesDB.getInstance(this);
        intent=getIntent();
        accountId=intent.getStringExtra("accountId");
        initView();
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		pc = (ToggleButton) findViewById(R.id.phone_check);
		mc = (ToggleButton) findViewById(R.id.message_check);
		// The stored code defaults to "0", so the first visit shows both toggles on. A code
		// outside 0 to 3 leaves the toggles as the layout sets them.
		appNotics=Integer.valueOf(SharedPreferencesDB.getInstance(this).getString("appNotics", "0"));
		if (appNotics== 0) {
			 pc.setChecked(true);
			 mc.setChecked(true);
		} else if (appNotics== 1) {
			pc.setChecked(true);
			mc.setChecked(false);
		} else if (appNotics== 2) {
			mc.setChecked(true);
			pc.setChecked(false);
		} else if(appNotics==3){
			pc.setChecked(false);
			mc.setChecked(false);
		}
		// Listeners are attached only after the stored state is applied, so restoring the toggles
		// neither sends a request nor rewrites the setting.
		pc.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				try {
					CheckSet();
					if (pc.isChecked()) {
						Toast toast=Toast.makeText(getApplicationContext(), "发送手机短信功能已开启！", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.TOP, 0, UiUtil.dip2px(MessageSetActivity.this,50));
						toast.show();
					} else {
						Toast toast=Toast.makeText(getApplicationContext(), "发送手机短信功能已关闭！", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.TOP, 0, UiUtil.dip2px(MessageSetActivity.this,50));
						toast.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		mc.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				try {
					CheckSet();
					if (mc.isChecked()) {
						Toast toast=Toast.makeText(getApplicationContext(), "发送站内短消息功能已开启！", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.TOP, 0, UiUtil.dip2px(MessageSetActivity.this,50));
						toast.show();
					} else {
						Toast toast=Toast.makeText(getApplicationContext(), "发送站内短消息功能已关闭！", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.TOP, 0, UiUtil.dip2px(MessageSetActivity.this,50));
						toast.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		LogUtil.e("data",accountId+":"+appNotics);
		// No toggle change can reach Data before this line runs, because initView changes no
		// toggle after its listener is attached.
		mhanler=new MyHandler();
	}
	@SuppressLint("HandlerLeak")
	public class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg!=null){
				// Stores the task's result object as the current Notification.
				notification=(Notification) msg.obj;
				
			}
		}
	}
	/**
	 * The four branches cover every pair of toggle states, so each call sends exactly one request.
	 * For example, in-site on and phone off gives 2. The code is saved locally right after the
	 * request is started, not after it returns.
	 */
	private void CheckSet() throws Exception {
		if (mc.isChecked() && pc.isChecked()) {
			appNotics=0;
			Data(accountId, appNotics);
		} else if (!mc.isChecked() && !pc.isChecked()) {
			appNotics=3;
			Data(accountId, appNotics);
		} else if (mc.isChecked() && !pc.isChecked()) {
			appNotics=2;
			Data(accountId, appNotics);
		} else if (!mc.isChecked() && pc.isChecked()) {
			appNotics=1;
			Data(accountId, appNotics);
		}
		SharedPreferencesDB.getInstance(MessageSetActivity.this).setString("appNotics", appNotics+"");
		LogUtil.e("tag", appNotics+"---");
	}
	/**
	 * Starts one SetMessageTake for the given account and code, passing mhanler for its reply.
	 */
	private void Data(String accountId, int appNotics) throws Exception {
		new SetMessageTake(this,accountId, appNotics, mhanler).execute();
	}
}
