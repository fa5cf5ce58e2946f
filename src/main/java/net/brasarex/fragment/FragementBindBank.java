/*
 * Binds a bank card to the stored account for withdrawals. onCreate reads accountId from
 * SharedPreferencesDB and starts two background tasks, one for the account's phone number and one
 * for existing card data. Their results, like those of the address, verification-code and save
 * tasks, come back as messages on the single handler, which fills the form or changes screens. The
 * bank and the region are chosen in child screens and returned through onActivityResult. A
 * successful save opens MyAccountWithdrawalsTwo with the incoming submitType and closes this
 * screen.
 */
package net.brasarex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.activity.BankList;
import net.brasarex.activity.BaseActivity;
import net.brasarex.activity.MyAccountWithdrawalsTwo;
import net.brasarex.activity.RealNameAuth;
import net.brasarex.activity.RegionalBandkActivity;
import net.brasarex.activity.ThreeRegionalBankActivity;
import net.brasarex.entity.CardNumber;
import net.brasarex.entity.Configure;
import net.brasarex.task.FindWithdrawlszfbRequestCodeTask;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.task.TxAddOrUpdateBankCardTask2;
import net.brasarex.task.TxIsNewOldTaskTwo;
import net.brasarex.task.txGetPhoneNumberTake;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;

public class FragementBindBank extends BaseActivity implements
		android.view.View.OnClickListener {
	/**
	 * Holds this activity; updateSeconds casts it back to Activity to reach the UI thread.
	 */
	private Context context;
	private ClearEditText alipay_name, alipay_number, alipay_account;
	private ImageView btn_back_alipayi;
	private Button btn_identify, btn_next;
	private TextView tv_number, tv_dq, bank_account_type;
	private CardNumber cardNumber;
	private ClearEditText edit_identify;
	/**
	 * provincesTemp and citiesTemp are set only by the region picker result, and submitting
	 * requires both.
	 */
	private String accountId, provincesTemp, provincesNameTemp, citiesTemp;
	/**
	 * Set by handler case 65; requesting a verification code is refused while it is empty.
	 */
	private String phone;
	private LinearLayout ll_name, ll_yinghanka;
	LinearLayout ll_ygone;
	private Intent intent;// 开户银行
	/**
	 * Cached region list; while it is null or empty, a region click fetches it before any picker
	 * opens.
	 */
	private ArrayList<Configure> listaddressId;
	/**
	 * Passed on unchanged to MyAccountWithdrawalsTwo after a successful save; it is 0 when the
	 * launching intent has no extra.
	 */
	int submitType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fl_yinhanka);
		context = this;
		accountId = SharedPreferencesDB.getInstance(context).getString(
				"accountId", "");
		submitType = getIntent().getIntExtra("submitType", 0);

		alipay_name = (ClearEditText) findViewById(R.id.yinhangka_alipay_name);
		alipay_number = (ClearEditText) findViewById(R.id.yinhangka_alipay_number);
		alipay_account = (ClearEditText) findViewById(R.id.yinhang_kaalipay_account);
		ll_ygone = (LinearLayout) findViewById(R.id.ll_ygone);
		ll_name = (LinearLayout) findViewById(R.id.ll_name);
		ll_yinghanka = (LinearLayout) findViewById(R.id.ll_yinghanka);
		btn_next = (Button) findViewById(R.id.btn_next);
		tv_dq = (TextView) findViewById(R.id.tv_dq);
		bank_account_type = (TextView) findViewById(R.id.yinhan_bank_account_type);
		edit_identify = (ClearEditText) findViewById(R.id.yinhang_edit_identify);
		btn_identify = (Button) findViewById(R.id.btn_yinhang_identify);
		tv_number = (TextView) findViewById(R.id.tv_yinhang_number);
		btn_back_alipayi = (ImageView) findViewById(R.id.btn_back_alipayi);
		btn_back_alipayi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		btn_identify.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		tv_dq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first click loads addresses and opens RegionalBandkActivity from handler
				// case 4; later clicks reuse the cached list with ThreeRegionalBankActivity.
				if (listaddressId == null || listaddressId.size() == 0) {
					new GetfriendsAddressTask(FragementBindBank.this, handler)
							.execute();
				} else {
					Intent intent = new Intent(FragementBindBank.this,
							ThreeRegionalBankActivity.class);
					intent.putExtra("addressId", listaddressId);
					startActivityForResult(intent, 0);
				}
			}
		});
		// 开户银行
		bank_account_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(FragementBindBank.this, BankList.class);
				startActivityForResult(intent, REQUSET);
			}
		});
		phonenumber();
		txgetData();

		seconds = 61;
		timer = new Timer();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Stays 0 until the bank picker or server card data supplies a bank type.
	 */
	private int BankId = 0;

	private void txgetData() {
		try {
			new TxIsNewOldTaskTwo(FragementBindBank.this, accountId, "0",
					handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Request code for BankList; only a RES_CL result from it is read as a bank choice.
	 */
	public final static int REQUSET = 111;
	public final static int RES_CL = 123;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUSET && resultCode == RES_CL) {
			String BankIdSet = data.getStringExtra("BANK_NAME");
			// Falls back to 1 when the picker omits BANK_ID.
			BankId = data.getIntExtra("BANK_ID", 1);
			bank_account_type.setText(BankIdSet);

		} else if (resultCode == RegionalBandkActivity.CODE_RESULT) {
			provincesTemp = data.getStringExtra("provinces");
			provincesNameTemp = data.getStringExtra("provincesName");
			citiesTemp = data.getStringExtra("cities");
			tv_dq.setText(provincesNameTemp);
			listaddressId = (ArrayList<Configure>) data
					.getSerializableExtra("listaddressId");

		}

		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the shared Timer stops any running countdown so that no more ticks are posted
		// after the screen is gone.
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// 下一步
		case R.id.btn_next:
			// Each check below shows a toast and breaks on the first failure, so the save request
			// is sent only when every field passes.
			String name = alipay_name.getText().toString().trim();
			String account = alipay_account.getText().toString().trim();
			String identify = edit_identify.getText().toString().trim();
			String banktype = bank_account_type.getText().toString().trim();
			String khBank = alipay_number.getText().toString().trim();

			if (TextUtils.isEmpty(name)) {
				ToastUtil.show(context, "请输入银行卡帐号姓名");
				break;
			}
			if (TextUtils.isEmpty(account)) {
				ToastUtil.show(context, "请输入银行卡帐号");
				break;
			}
			// A 15-digit number fails this check, while 16 to 21 characters pass.
			if (account.trim().length() < 16 || account.trim().length() > 21) {
				ToastUtil.show(context, "银行卡号格式不正确");
				break;
			}

			if (TextUtils.isEmpty(banktype)) {
				ToastUtil.show(context, "请选择开户银行");
				break;
			}
			if (TextUtils.isEmpty(khBank)) {
				ToastUtil.show(context, "请选择开户银行支行");
				break;
			}
			if (TextUtils.isEmpty(provincesTemp)
					|| TextUtils.isEmpty(citiesTemp)) {
				ToastUtil.show(context, "请选择开户地区");
				break;
			}

			if (TextUtils.isEmpty(identify)) {
				ToastUtil.show(context, "请输入验证码");
				break;
			}
			try {
				// The branch text in alipay_number is sent as khBank, and BankId is the id from
				// the picker or from the server.
				String url = "https://app.service.example/redSkinNewWithdrawals/saveOrUpdateBank.do";
				new TxAddOrUpdateBankCardTask2(this, accountId, name, account,
						phone, identify, BankId, 0, khBank, "", "", "",
						provincesTemp, citiesTemp, handler).execute(url);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case R.id.tv_corporate_bianji_bank:

			Intent intent = new Intent(this, RealNameAuth.class);
			startActivity(intent);
			break;
		// 验证码
		case R.id.btn_yinhang_identify:
			try {
				// return and break have the same effect here, since nothing follows the switch.
				if (TextUtils.isEmpty(phone)) {
					ToastUtil.show(context, "手机号码不能为空!");
					return;
				}
				if (!CheckMobileAndEmail.isMobileNO(phone)) {
					ToastUtil.show(context, "手机号码位数填写错误!");
					return;
				}

				// 发送请求代码
				btn_identify.setEnabled(false);
				requestCode(accountId, phone);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * Starts the asynchronous code request for the given phone; the outcome arrives on the
	 * handler.
	 */
	private void requestCode(String accountId, String phone) throws Exception {
		new FindWithdrawlszfbRequestCodeTask(context, phone, "4", handler)
				.execute();

	}

	private int seconds = 61;
	private Timer timer;
	/**
	 * Receives every task result on the main thread, and each case casts msg.obj to the type it
	 * expects.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@SuppressLint("NewApi")
		@Override
		public boolean handleMessage(Message msg) {

			switch (msg.what) {
			// 银行卡信息
			case 150:

				// Card data from the server fills the form; a null obj leaves the form as it is.
				if (msg.obj != null) {
					cardNumber = (CardNumber) msg.obj;
					if (!TextUtils.isEmpty(cardNumber.getIndentityName())
							&& !TextUtils.isEmpty(cardNumber
									.getIdentityNumber())) {
						StringToStarUtils.setStarShen(cardNumber
								.getIdentityNumber());
					}
					alipay_name.setText(cardNumber.getAccountName());
					alipay_number.setText(cardNumber.getKhbank());
					if (!TextUtils.isEmpty(cardNumber.getAccountNumber()))
						alipay_account.setText(cardNumber.getAccountNumber());
					// The bank name is filled only while the field is empty, so a bank picked
					// before this reply is kept.
					if (!TextUtils.isEmpty(cardNumber.getBankAddress())
							&& TextUtils.isEmpty(bank_account_type.getText()
									.toString()))
						bank_account_type.setText(cardNumber.getBankAddress());
					// Only a BankId still at or below 0 is replaced, which keeps an earlier picker
					// choice.
					if (cardNumber.getBankType() != null && BankId <= 0) {
						BankId = cardNumber.getBankType();
					}

				}
				break;

			case 12:
				btn_identify.setEnabled(true);
				break;
			case 879:
				btn_identify.setEnabled(true);
				break;
			case 66:
				// A successful save leaves this screen for the withdrawal screen.
				cardNumber = (CardNumber) msg.obj;
				Intent intent = new Intent(FragementBindBank.this,
						MyAccountWithdrawalsTwo.class);
				intent.putExtra("submitType", submitType);
				startActivity(intent);
				finish();

				break;
			case 789:
				// 验证码：再次获取
				seconds = 61;
				// Schedules a tick every 1000 ms with no delay on the shared timer; each tick
				// hands its own task to updateSeconds so that the tick can cancel itself.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			case 4:
				// 获取地址
				listaddressId = (ArrayList<Configure>) msg.obj;
				Intent regionalIntent = new Intent(FragementBindBank.this,
						RegionalBandkActivity.class);
				regionalIntent.putExtra("addressId", listaddressId);
				startActivityForResult(regionalIntent, 0);
				break;
			case 13:
				// 验证码：再次获取
				btn_identify.setEnabled(false);
				seconds = 61;
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			case 65:
				// 获取电话号码
				phone = (String) msg.obj;
				// Only a masked form of the number is shown, while the full number is kept in
				// phone.
				tv_number.setText(StringToStarUtils.setStar(phone));
				break;

			default:
				break;
			}
			// Returning false also lets the Handler's own handleMessage run, per the
			// Handler.Callback contract.
			return false;
		}
	});

	/**
	 * Timer ticks run on a background thread, so the view changes are posted to the UI thread.
	 * Starting from 61, the first tick shows 60, and later ticks count down to 0. The next tick
	 * finds seconds at 0, restores the label, cancels the task and enables the button.
	 */
	protected void updateSeconds(final TimerTask task) {
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (seconds == 0) {
					btn_identify.setText(R.string.btn_get_identify);
					task.cancel();
					btn_identify.setEnabled(true);
				} else {
					btn_identify.setText(--seconds
							+ context.getString(R.string.btn_seconds));
				}
			}
		});
	}

	/**
	 * Fetches the phone number for accountId; the result arrives as handler case 65, and any
	 * exception is only printed.
	 */
	private void phonenumber() {
		try {
			String url = "https://app.service.example/accountSafety/getTelphoneByAccountId.do";
			new txGetPhoneNumberTake(this, accountId, handler).execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
