/*
 * Binds an Alipay account after confirming, by SMS code, that the user holds the account's phone.
 * On start it fetches that phone number and shows it masked. The code button registers an SMS
 * observer that fills the code field, checks the phone and asks the server to send a code, after
 * which a countdown on a Timer keeps the button disabled. Submit becomes clickable once the code
 * field is non-empty and validates the name and account before AddOrUpdateAlipayAndBankCardTask
 * sends them. mhandler takes phone and countdown events; handler takes messages from the SMS
 * observer and the submit task.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.entity.CardNumber;
import net.brasarex.receiver.SMSObserver;
import net.brasarex.task.AddOrUpdateAlipayAndBankCardTask;
import net.brasarex.task.FindWithdrawlszfbRequestCodeTask;
import net.brasarex.task.GetPhoneNumberTake;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;

public class BindingAlipay extends BaseActivity implements View.OnClickListener,
		TextWatcher {
	private ImageView btnBack;
	private EditText alipayName;
	private TextView editPhone;
	private EditText editIdentify;
	private Button btnIdentify;
	private Button btnSubmit;
	private InputMethodManager imm;
	private LinearLayout llAccountPhone;
	private LinearLayout llAccountIdentify;
	private Intent intent;
	private String phone;
	private String accountId;
	private EditText alipayAccount;
	private EditText editPhone1;
	private CardNumber card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.binding_alipay);
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId",
				"");
		// The keyboard stays hidden on entry until the user taps a field.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
		initData();
	}

	private void initData() {
		try {
			// The reply arrives on mhandler with what 2 and sets phone, which identify() and the
			// submit task need; until then identify() refuses with an empty-phone message.
			new GetPhoneNumberTake(BindingAlipay.this, accountId, mhandler)
					.execute("https://app.example/accountSafety/getTelphoneByAccountId.do");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	private void initView() {
		// 返回键
		btnBack = (ImageView) findViewById(R.id.btn_back);
		// 姓名
		alipayName = (EditText) findViewById(R.id.alipay_name);
		// 手机号
		editPhone = (TextView) findViewById(R.id.edit_phone);
		// 验证码
		editIdentify = (EditText) findViewById(R.id.edit_identify);
		// 支付宝账号
		alipayAccount = (EditText) findViewById(R.id.alipay_account);

		// 获取验证码按钮
		btnIdentify = (Button) findViewById(R.id.btn_identify);
		// 提交按钮
		btnSubmit = (Button) findViewById(R.id.btn_submit_alipay);

		llAccountPhone = (LinearLayout) findViewById(R.id.ll_account_phone);
		btnBack.setOnClickListener(this);
		btnIdentify.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		editIdentify.addTextChangedListener(this);
		// Submit starts disabled and greyed; afterTextChanged enables it once a code is typed.
		btnSubmit.setClickable(false);
		btnSubmit.setBackgroundResource(R.drawable.btn_login_selector_new2);
		btnSubmit.setTextColor(getResources().getColor(R.color.white));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_identify:
			// The observer is registered before the code is requested, so an SMS that arrives
			// quickly is still caught.
			getSMSContent();
			try {
				identify();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_submit_alipay:
			submitAlipay();
			break;
		default:
			break;
		}
	}

	private void submitAlipay() {
		String name = alipayName.getText().toString().trim();
		String account = alipayAccount.getText().toString().trim();
		String identify = editIdentify.getText().toString().trim();
		// Checks run in the order code, name, account, account format, and only the first failure
		// is shown; the account must look like an email address or a mobile number.
		if(identify.equals("")){
			ToastUtil.show(this, "请输入验证码");
			
		}else if(name.equals("")){
			ToastUtil.show(this, "请输入支付宝帐号姓名");
			
		}else if(account.equals("")){
			ToastUtil.show(this, "请输入支付宝帐号");
			
		}else if(!CheckMobileAndEmail.checkEmail(account)&&!CheckMobileAndEmail
				.isMobileNO(account)){
			ToastUtil.show(this, "请输入正确的支付宝帐号");
			
		}else{
			try {
				// phone is the number fetched at start, not typed here, so the code is tied to the
				// account's own phone.
				new AddOrUpdateAlipayAndBankCardTask(this, accountId, name, account, phone,
						identify, handler).execute("https://app.example/accountSafety/saveOrUpdateAlipy.do");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	} 
	// 显示绑定手机号，处理验证码倒计时
	public Handler mhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// what 2 carries the phone number, 789 starts the countdown, and 879 re-enables the
			// code button.
			if (msg.what == 2) {
				phone = (String) msg.obj;
				editPhone.setText("您手机号码为:" + StringToStarUtils.setStar(phone));
				editPhone.setFocusable(false);
				editPhone.setEnabled(false);

			} else if (msg.what == 789 && timer != null) {
				seconds = 61;
				// Runs at once and then every second on the timer's thread; updateSeconds moves
				// the view changes to the main thread.
				timer.schedule(new java.util.TimerTask() {
					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
			} else if (msg.what == 879) {
				btnIdentify.setEnabled(true);
			}
		};
	};
	// 读取手机短信内容->验证码
	public Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Any non-null obj is taken as a code string and written into the code field, which in
			// turn runs afterTextChanged.
			if (msg.obj != null) {
				String identyStr = (String) msg.obj;
				editIdentify.setText(identyStr);
			}
			if (msg.what == 1) {
				LogUtil.e("TAG", msg.obj.toString());

			}
			return false;
		}
	});

	private SMSObserver smsObserver;

	private void getSMSContent() {
		// Removing the old observer first keeps repeated taps from stacking observers that would
		// each fill the field.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		smsObserver = new SMSObserver(this, handler);
		// Watches the whole SMS provider tree, child URIs included, because notifyForDescendants
		// is true.
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true,
				smsObserver);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops any running countdown so it cannot touch views after the screen is
		// gone.
		timer.cancel();
		timer = null;
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
		super.onDestroy();
	}

	private void identify() throws Exception {
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "手机号码不能为空!");
			return;
		} else {
			if (CheckMobileAndEmail.isMobileNO(phone)) {
				// Disabled before the request so it cannot be tapped twice; the end of the
				// countdown or a what 879 message re-enables it.
				btnIdentify.setEnabled(false);
				requestCode(accountId, phone);
			} else {
				ToastUtil.show(this, "手机号码位数填写错误!");
				return;
			}
		}
	}

	/**
	 * Starts at 61 because the first tick decrements before showing, so the first value shown is
	 * 60.
	 */
	private int seconds = 61;
	private Timer timer = new Timer();

	private void requestCode(String accountId, String phoneNumber)
			throws Exception {
		// Replies go to mhandler, which starts the countdown on 789 or re-enables the button on
		// 879.
		new FindWithdrawlszfbRequestCodeTask(this, phoneNumber, "4",
				mhandler).execute();
	}

	protected void updateSeconds(final java.util.TimerTask task) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Trace: starting at 61, the ticks show 60 down to 0, and the tick after the one
				// showing 0 restores the label, cancels this task and re-enables the button, about
				// 61 seconds after the start.
				if (seconds == 0) {
					btnIdentify.setText(R.string.btn_get_identify);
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

	@Override
	public void afterTextChanged(Editable s) {
		// Enables and restyles the button first, then undoes that when the trimmed code is empty,
		// so a field holding only spaces keeps submit disabled.
		btnSubmit.setBackgroundResource(R.drawable.btn_login_selector_new);
		btnSubmit.setTextColor(getResources().getColor(R.color.white));
		btnSubmit.setClickable(true);
		if (editIdentify.getText().toString().trim().equals("")) {
			btnSubmit.setClickable(false);
			btnSubmit.setBackgroundResource(R.drawable.btn_login_selector_new2);
			btnSubmit.setTextColor(getResources().getColor(R.color.white));
		}
	}
}
