/*
 * Lets the user bind a bank card to the account whose id is stored in preferences. On creation it
 * asks a task for that account's phone number, and mhandler shows it masked. Pressing the code
 * button starts watching incoming SMS and requests a verification code. The reply to mhandler
 * starts a one-second countdown on a Timer whose ticks update the button on the UI thread. An SMS
 * code or a task reply arrives through handler and fills the code field, and the bank is picked in
 * BankList and returned through onActivityResult. Submit checks the fields and sends everything,
 * with the fetched phone, to the save task.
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

/**
 * 绑定银行卡
 */
public class BindingBankCard extends BaseActivity implements View.OnClickListener,
		TextWatcher {
	private String phone;
	private EditText bankName, bankAccount, editIdentify;
	/**
	 * Set from the BankList result, defaulting to 1 when the result carries no BANK_ID extra.
	 */
	private int BankId;
	private InputMethodManager imm;
	private Timer timer = new Timer();
	private ImageView btnBack;
	private Button btnIdentify, btnSubmit;
	private TextView bankAccountType, editPhone;
	private Intent intent;
	private CardNumber card;
	/**
	 * Reset to 61 before each countdown because updateSeconds pre-decrements, so the first tick
	 * shows 60.
	 */
	private int seconds = 61;// 定义需要的一些参数
	private String accountId;
	public static final int REQUSET = 111;
	public static final int RES_CL = 123;
	private LinearLayout llAccountIdentify, llAccountPhone;
	private SMSObserver smsObserver;
	private boolean destroyed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.binding_bank);
		// Empty when nothing was stored; passed to every task this screen starts.
		accountId = SharedPreferencesDB.getInstance(this).getString(
				"accountId", "");
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
	}

	// 初始化控件引用
	private void initView() {
		btnBack = (ImageView) findViewById(R.id.btn_back);
		editPhone = (TextView) findViewById(R.id.edit_phone);
		editIdentify = (EditText) findViewById(R.id.edit_identify);
		bankName = (EditText) findViewById(R.id.bank_name);
		bankAccount = (EditText) findViewById(R.id.bank_account);
		bankAccountType = (TextView) findViewById(R.id.bank_account_type);
		btnIdentify = (Button) findViewById(R.id.btn_identify);
		btnSubmit = (Button) findViewById(R.id.btn_submit_bank);
		llAccountIdentify = (LinearLayout) findViewById(R.id.ll_account_identify);
		llAccountPhone = (LinearLayout) findViewById(R.id.ll_account_phone);

		btnBack.setOnClickListener(this);
		btnIdentify.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		bankAccountType.setOnClickListener(this);

		editIdentify.addTextChangedListener(this);
		// Submit starts unclickable with the inactive drawable until afterTextChanged sees a
		// non-blank code.
		btnSubmit.setClickable(false);
		btnSubmit
				.setBackgroundResource(R.drawable.btn_login_selector_new2);
		btnSubmit.setTextColor(getResources().getColor(R.color.white));
		try {
			// The phone lookup replies to mhandler with what == 2.
			GetPhoneNumberTake getPhone = new GetPhoneNumberTake(
					BindingBankCard.this, accountId, mhandler);
			getPhone.execute("https://android.bankapp.example/accountSafety/getTelphoneByAccountId.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 2 carries the phone string, 789 starts the countdown, and 879 re-enables the
			// code button.
			if (msg.what == 2) {
				phone = (String) msg.obj;
				editPhone.setText("您手机号码为:" + StringToStarUtils.setStar(phone));
				editPhone.setFocusable(false);
				editPhone.setEnabled(false);
			} else if (msg.what == 789 && !destroyed) {// 定时器
				seconds = 61;
				// Delay 0 and period 1000 ms; the task passes itself so updateSeconds can cancel
				// it when the count reaches zero.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
			} else if (msg.what == 879) {
				btnIdentify.setEnabled(true);
			}
		}
	};

	public Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// A message with a non-null obj is taken as a code string, and writing it triggers
			// afterTextChanged, which enables submit.
			if (msg.obj != null) {
				String identyStr = (String) msg.obj;
				editIdentify.setText(identyStr);
			}
			if (msg.what == 1) {
				LogUtil.e("TAG", msg.obj.toString());
			}
			// Returning false hands the message on to Handler.handleMessage, which this plain
			// Handler does not override.
			return false;
		}
	});

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_identify:
			// The SMS observer is registered before the request so the code message is caught when
			// it arrives.
			getSMSContent();// 注册内容观察者
			try {
				identify();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.bank_account_type:
			intent = new Intent(BindingBankCard.this, BankList.class);
			this.startActivityForResult(intent, REQUSET);
			break;
		case R.id.btn_submit_bank:
			submitAlipay();
			break;
		}
	}

	private void submitAlipay() {
		String name = bankName.getText().toString().trim();
		String account = bankAccount.getText().toString().trim();
		String identify = editIdentify.getText().toString().trim();
		String bankType = bankAccountType.getText().toString().trim();
		// localPhone is not used; the request sends the phone field fetched through mhandler.
		String localPhone = editPhone.getText().toString().trim();
		// The checks run in order, and the first failure shows its toast and sends nothing.
		if (identify.equals("")) {
			ToastUtil.show(this, "请输入验证码");
		} else if (name.equals("")) {
			ToastUtil.show(this, "请输入帐号姓名");
		} else if (account.equals("")) {
			ToastUtil.show(this, "请输入银行卡号");
		} else if (account.trim().length() < 16 || account.trim().length() > 19) {
			ToastUtil.show(this, "银行卡号格式不正确");
		} else if (bankType.equals("")) {
			ToastUtil.show(this, "请选择开户行");
		} else {
			try {
				AddOrUpdateAlipayAndBankCardTask bindAlipayTask = new AddOrUpdateAlipayAndBankCardTask(
						BindingBankCard.this, accountId, name, account, phone,
						identify, BankId, handler);
				bindAlipayTask
						.execute("https://android.bankapp.example/accountSafety/saveOrUpdateBank.do");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 方法描述：注册内容观察者
	 */
	private void getSMSContent() {
		// The previous observer is removed so repeated taps keep a single one registered.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		// 实例化SMSObserver对象
		smsObserver = new SMSObserver(this, handler);
		// 注册内容观察者
		getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);
	}

	/**
	 * 发送验证码方法
	 */
	private void identify() throws Exception {
		// 判空
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "手机号码不能为空!");
		} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
			ToastUtil.show(this, "手机号码位数填写错误!");
		} else {
			// The button stays disabled until the countdown reaches zero or mhandler gets what ==
			// 879.
			btnIdentify.setEnabled(false);
			requestCode(accountId, phone);
		}
	}

	/**
	 * 获取验证码请求
	 */
	private void requestCode(String accountId, String phone) throws Exception {
		FindWithdrawlszfbRequestCodeTask task = new FindWithdrawlszfbRequestCodeTask(
				this, phone, "5", mhandler);
		task.execute();
	}

	protected void updateSeconds(final TimerTask task) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// At zero it restores the label, cancels this tick's task and re-enables the
				// button; otherwise it shows the decremented count.
				if (seconds == 0) {
					btnIdentify.setText(R.string.btn_get_identify);
					task.cancel();
					btnIdentify.setEnabled(true);
				} else
					btnIdentify.setText(--seconds + getString(R.string.btn_seconds));
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a BankList result returned with RES_CL is applied; others are ignored.
		if (requestCode == BindingBankCard.REQUSET
				&& resultCode == BindingBankCard.RES_CL) {
			String BankIdSet = data.getStringExtra("BANK_NAME");
			BankId = data.getIntExtra("BANK_ID", 1);
			bankAccountType.setText(BankIdSet);
		}
	}

	@Override
	protected void onDestroy() {
		// destroyed is set before the timer is cancelled so a pending 789 message cannot schedule
		// new ticks.
		destroyed = true;
		timer.cancel();
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
		super.onDestroy();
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
		// Applies the active style first, then reverts it when the trimmed code is empty, so a
		// field of only spaces keeps submit disabled.
		btnSubmit
				.setBackgroundResource(R.drawable.btn_login_selector_new);
		btnSubmit.setTextColor(getResources().getColor(R.color.white));
		btnSubmit.setClickable(true);
		if (editIdentify.getText().toString().trim().equals("")) {
			btnSubmit.setClickable(false);
			btnSubmit
					.setBackgroundResource(R.drawable.btn_login_selector_new2);
			btnSubmit.setTextColor(getResources().getColor(R.color.white));
		}
	}
}
