/*
 * Verifies a phone number with an SMS code for three flows, chosen by the "states" extra:
 * "logina", "bs" and "phone". The flow sets the title and button text, the code type sent by
 * RequestCodeTask, the task that submits phone and code, and where back navigation leads. Task
 * results and SMS content both arrive at the handler. On what 13 the handler starts a
 * once-per-second countdown on the shared Timer, and on what 12 it re-enables the code button.
 * onDestroy cancels the Timer and unregisters the SMS observer, which is why the handler checks
 * isDestroyed before scheduling.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.receiver.SMSObserver;
import net.brasarex.task.FindPassWordFirstTask;
import net.brasarex.task.FindUpdatePassTask;
import net.brasarex.task.RequestCodeTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.LoginClearEditText;

/**
 * 找回密码第一步activity
 * 
 */
public class FindPwdFirstActivity extends BaseActivity implements
		View.OnClickListener, TextWatcher {
	private EditText editIdentify;
	private LoginClearEditText editPhone, editUsername;
	private Button btnSubmit, btnIdentify;
	private TextView textitle;

	private SharedPreferencesDB sharedDB;
	private InputMethodManager imm;
	private ImageView back;
	TextView tv_notify;
	/**
	 * A single Timer for the whole screen; once onDestroy cancels it, any later schedule call
	 * would throw IllegalStateException.
	 */
	private Timer timer = new Timer();
	private SMSObserver smsObserver;
	/**
	 * The countdown counter starts at 61. The first tick shows 60, and the tick that shows 0 is
	 * followed by one that restores the label, about 61 seconds after the start.
	 */
	private int seconds = 61;
	private String states;
private String accountId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_first);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The stored account id is passed to FindPassWordFirstTask in the "bs" and "phone" flows.
		accountId=SharedPreferencesDB.getInstance(FindPwdFirstActivity.this).getString("accountId", "");
		initView();
		initData();

	}

	private void initData() {
		sharedDB = SharedPreferencesDB.getInstance(this);
		if (sharedDB.getString("username", "") != null) {
			editUsername.setText(sharedDB.getString("username", ""));
		}
		editPhone.setHint(R.string.hint_phone_num_findpsw);

	}
	@Override
	protected void onResume() {
		SharedPreferencesDB.getInstance(FindPwdFirstActivity.this).getString("phone", null);
		super.onResume();
	}
	@Override
	protected void onPause() {
		String userName = editPhone.getText().toString();
		// Saves the current phone text under "phone" every time the screen pauses.
		SharedPreferencesDB.getInstance(FindPwdFirstActivity.this).setString("phone", userName);
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		timer.cancel();
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
		super.onDestroy();
	}
	private void initView() {
		// Every later states.equals call needs this extra and throws NullPointerException without
		// it. Any other value keeps the layout's title and button text and makes onBackPressed do
		// nothing.
		states=getIntent().getStringExtra("states");
		editPhone = (LoginClearEditText) findViewById(R.id.edit_phone);
		editUsername = (LoginClearEditText) findViewById(R.id.edit_user_name);
		editIdentify = (EditText) findViewById(R.id.edit_identify);
		
		textitle = (TextView) findViewById(R.id.text_title);
		btnIdentify = (Button) findViewById(R.id.btn_identify);
		btnSubmit = (Button) findViewById(R.id.btn_register);
		back = (ImageView) findViewById(R.id.btn_back);
		
		btnIdentify.setOnClickListener(this);
		editPhone.addTextChangedListener(this);
		btnSubmit.setOnClickListener(this);
		back.setOnClickListener(this);
		
		 if(states.equals("logina")){
			btnSubmit.setText("下一步");
			textitle.setText("验证手机号码");
		 }else if(states.equals("bs")){
			 textitle.setText("绑定手机");
				btnSubmit.setText("确认修改");
				
		 }else if(states.equals("phone")){
			 textitle.setText("绑定手机");
				btnSubmit.setText("确认修改");
		 }
		// Submit starts unclickable; afterTextChanged unlocks it once the phone field has
		// non-blank text.
		btnSubmit.setClickable(false);
		UiUtil.setServicePhone((TextView) findViewById(R.id.tv_notify), "如手机号码已变更，且原号码丢失，请联系", "");
	}

	/**
	 * 监听短信箱
	 */
	private void getSMSContent() {
		// The guard keeps one observer per activity instance, so repeated taps do not stack
		// observers on the SMS provider.
		if (smsObserver != null) {
			return;
		}
		smsObserver = new SMSObserver(this, handler);
		// 注册短信变化监听
		this.getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);
	}

	@Override
	public void onClick(View v) {
		try {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			switch (v.getId()) {
			case R.id.btn_back:// 返回按钮
				onBackPressed();
				break;
			case R.id.btn_identify:// 获取验证码
				// The observer is registered before the number is checked, so it stays active
				// until onDestroy even when identify rejects the number.
				getSMSContent();
				identify();

				break;

			case R.id.btn_register:// 点击提交
				regist();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		if(states.equals("logina")){
			 Intent i= new Intent();
			    i.setClass(this, LoginActivity.class);
			    startActivity(i);
			finish();
		 }else if(states.equals("bs")){
				finish();
		 }else if(states.equals("phone")){
			 	Intent i = new Intent();
				i.putExtra("isPhone", "NO");
				setResult(RESULT_OK, i);
				finish();
		 }
	}

	/**
	 * 提交
	 */
	private void regist() throws Exception {
		String userName = editUsername.getText().toString();// 用户名
		String phone = editPhone.getText().toString();// 手机号
		String identify_code = editIdentify.getText().toString();// 验证码
		// Submission checks only emptiness and an 11-character length. The stricter isMobileNO
		// check is applied only when a code is requested.
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "请输入手机号");
		} else if (phone.length() != 11) {
			ToastUtil.show(this, "手机号码格式错误");
		} else if (TextUtils.isEmpty(identify_code)) {
			ToastUtil.show(this, "请输入验证码");
		} else {
			if(states.equals("logina")){
				new FindUpdatePassTask(this, phone, identify_code, handler, states)
				.execute();
			}else if(states.equals("bs")){
				 new FindPassWordFirstTask(this,phone,identify_code,handler,states,accountId).execute();	
			}else if(states.equals("phone")){
				 new FindPassWordFirstTask(this,phone,identify_code,handler,states,accountId).execute();	

			}
			
		}
	}

	/**
	 * 获取验证码
	 */
	private void identify() throws Exception {
		String phone = editPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "手机号码不能为空!");
		} else if (phone.length() != 11) {
			ToastUtil.show(this, "手机号码位数填写错误!");
		} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
			ToastUtil.show(this, "联系电话格式错误");
		} else {
			// 获取验证码按钮设置为不可点击
			btnIdentify.setEnabled(false);
			requestCode(phone);

		}
	}

	/**
	 * 请求验证码
	 */
	private void requestCode(String phone) throws Exception {
		// The "logina" flow requests code type "2", and both binding flows use "3".
		if(states.equals("logina")){
			new RequestCodeTask(this, phone, "2", handler).execute();
		}else if(states.equals("bs")){
			new RequestCodeTask(this, phone, "3", handler).execute();
		}else if(states.equals("phone")){
			new RequestCodeTask(this, phone, "3", handler).execute();
		}
		
	}

	public Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Any message carrying an object has it cast to String and written into the code
			// field, whatever its what value. A non-String obj would throw ClassCastException.
			if (msg.obj != null) {
				String identyStr = (String) msg.obj;
				// 收到的内容直接显示到验证码输入框
				editIdentify.setText(identyStr);
			}
			if (msg.what == 1) {
				LogUtil.e("TAG", msg.obj.toString());
			} else if (msg.what == 12) {
				btnIdentify.setEnabled(true);
			}  else if (msg.what == 13 && !isDestroyed()) {
				seconds = 61;
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
			}
			return false;
		}
	});

	/**
	 * 更新验证码中的秒数
	 */
	protected void updateSeconds(final TimerTask task) {
		// TimerTask.run executes on the Timer's background thread, so the button is updated on the
		// UI thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (seconds == 0) {
					btnIdentify.setText(R.string.btn_get_identify);

					// Cancelling the passed task stops only that countdown; the Timer itself stays
					// usable for a later what 13.
					task.cancel();
					btnIdentify.setEnabled(true);
				} else {
					btnIdentify.setText(--seconds
							+ getString(R.string.btn_seconds));
				}
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * 输入手机号后提交按钮可点击，否则置灰
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// The enabled style is applied first and then reverted when the trimmed phone text is
		// empty, so input of only spaces leaves submit greyed and unclickable.
		btnSubmit.setBackgroundResource(R.drawable.login_btn);
		btnSubmit.setTextColor(getResources().getColorStateList(R.color.btn_login_sele));
		btnSubmit.setClickable(true);
		if (editPhone.getText().toString().trim().equals("")) {
			btnSubmit.setClickable(false);
			btnSubmit.setBackgroundResource(R.drawable.btn_login_false);
			btnSubmit.setTextColor(Color.parseColor("#ECA4AC"));
		}

	}
}
