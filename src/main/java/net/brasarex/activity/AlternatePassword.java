/*
 * Collects a login password plus a new payment password typed twice, checks them on the device,
 * and passes them with the stored account id to AlternatePasswordTask. onCreate reads the account
 * id, wires the views, then lets initData relabel the screen for first-time setup when the
 * starting intent carries extras. The task reports back through the handler, and a message with
 * what 3 closes the screen with result code RESULT_CL.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.task.AlternatePasswordTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

public class AlternatePassword extends BaseActivity implements View.OnClickListener{
	//设置页面
	private EditText etLoginPasswd,etWithdrawlsPasswd,comfirmWithdrawlsPasswd;
	private Button btnCommitSetting;
	private Context context;
	private ImageView btnSettingBack;//后退按钮
	private TextView titleSetting,tvPasswd1,tvPasswd2,tvPasswd3,forgetWithdralsPasswd;
	private InputMethodManager imm;
	private Bundle bundle = null;
	/**
	 * Set to true only by initData when the intent carries extras.
	 */
	private boolean isSetting = false;
	private Intent intent;
	private SharedPreferencesDB sharedDB;	
	/**
	 * Result code handed to the caller when the handler receives message 3.
	 */
	public static final int RESULT_CL = 8;
	private String accountId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alternatepassword);
		// Falls back to an empty string when no account id is stored; the value is passed
		// unchanged to the task.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		//触摸页面不显示键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Kept so that onClick can hide the keyboard before acting on any tapped control.
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
		initData();
	}
	/** 初始化View中控件 */
	private void initView() {
		etLoginPasswd = (EditText) findViewById(R.id.et_login_passwd);
		etWithdrawlsPasswd = (EditText) findViewById(R.id.et_withdrawls_passwd);
		comfirmWithdrawlsPasswd = (EditText) findViewById(R.id.comfirm_withdrawls_passwd);
		btnCommitSetting = (Button) findViewById(R.id.btn_commit_setting);
		btnSettingBack = (ImageView) findViewById(R.id.btn_setting_back);
		titleSetting = (TextView) findViewById(R.id.title_setting);
		tvPasswd1 = (TextView) findViewById(R.id.tv_passwd1);
		tvPasswd2 = (TextView) findViewById(R.id.tv_passwd2);
		tvPasswd3 = (TextView) findViewById(R.id.tv_passwd3);
		forgetWithdralsPasswd = (TextView) findViewById(R.id.forget_withdrals_passwd);
		btnCommitSetting.setOnClickListener(this);
		btnSettingBack.setOnClickListener(this);
		forgetWithdralsPasswd.setOnClickListener(this);
	} 
	private void initData(){
		sharedDB = SharedPreferencesDB.getInstance(this);
		bundle = getIntent().getExtras();
		// Any extras at all, whatever their keys, switch on setup mode; this runs after initView
		// because the labels and the hidden forgot link must already be bound.
		if (bundle!=null) {
			titleSetting.setText("设置支付密码");
			tvPasswd1.setText("登录密码");
			tvPasswd2.setText("支付密码");
			tvPasswd3.setText("重复密码");
			forgetWithdralsPasswd.setVisibility(View.GONE);
			isSetting = true;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();	
	}  
	
	@Override
	protected void onDestroy() {
		super.onDestroy();		
	}
	@Override
	public void onClick(View v) {
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
			case R.id.btn_setting_back:
				finish();
				break;
			case R.id.btn_commit_setting:
				// Exceptions from setting are printed and swallowed, so a failing submit leaves
				// the screen open.
				try {
					setting();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.forget_withdrals_passwd:
				finish();
			break;
			default:
			break;
		}
	}
	
	
	private void setting() throws Exception {
		sharedDB = SharedPreferencesDB.getInstance(context);
		sharedDB.getString("password", "");
		String loginPasswd = etLoginPasswd.getText().toString().trim();
		String withdrawlsPasswd = etWithdrawlsPasswd.getText().toString().trim();
		String comfirmPasswd = comfirmWithdrawlsPasswd.getText().toString().trim();

		// Checks run in order and only the first failure shows a toast; inputs are trimmed, so a
		// field of spaces counts as empty, and "12345" typed twice passes the empty checks but
		// stops at the six-character rule.
		if (loginPasswd.equals("")) {
			ToastUtil.show(AlternatePassword.this, "登录密码不能为空！");
		} else if (withdrawlsPasswd.equals("")) {
			ToastUtil.show(AlternatePassword.this, "原始密码不能为空！");
		} else if (comfirmPasswd.equals("")) {
			ToastUtil.show(AlternatePassword.this, "重复密码不能为空！");
		} else if (withdrawlsPasswd.length()<6) {
			ToastUtil.show(AlternatePassword.this, "密码不能少于6位数");
		} else if (!withdrawlsPasswd.equals(comfirmPasswd)) {
			ToastUtil.show(AlternatePassword.this, "两次密码输入不一致!");
		} else {
			// The task runs in the background and reports back through handler instead of
			// returning a value.
			new AlternatePasswordTask(this, accountId, loginPasswd, withdrawlsPasswd, handler).execute();
		}		
	}
	private Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			switch (msg.what) {

				// Only message 3 is acted on; returning false still lets the Handler's own
				// handleMessage run.
				case 3:
					Intent intent = new Intent();
					setResult(RESULT_CL, intent);
					finish();
					break;
				default:
					break;
			}
			return false;
		}
	});
	
}
