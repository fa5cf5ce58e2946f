/*
 * Lets the user bind a bank card for withdrawals and confirm it with an SMS code sent to the phone
 * number on record. onResume starts TxIsNewOldTaskTwo, whose reply on the shared handler fills the
 * form and stores the CardNumber in number. The phone and name used by the code and submit buttons
 * come from that object, so its reply has to arrive first. The code button starts
 * FindWithdrawlszfbRequestCodeTask, and the reply starts a one-minute countdown on the button
 * through timer, updateSeconds and runOnUiThread. Submitting runs TxAddOrUpdateBankCardTask, and
 * its reply closes this screen and opens the withdrawal screen.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.entity.CardNumber;
import net.brasarex.task.FindWithdrawlszfbRequestCodeTask;
import net.brasarex.task.TxAddOrUpdateBankCardTask;
import net.brasarex.task.TxIsNewOldTaskTwo;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;

public class CorporateBankingTwo extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Request code sent to BankList and the result code it must return; onActivityResult checks
	 * both before it reads the picked bank.
	 */
	public static final int REQUSET = 111;
	public static final int RES_CL = 123;
	private ClearEditText alipay_account;
	private EditText alipay_time_name, edit_identify;
	private TextView bank_account_type, tv_corporate_name, tv_number;
	private Intent intent;
	private ImageView btn_withdrawals_back_bq_two;
	private Context context;
	private CardNumber number;
	private String accountId;
	private LinearLayout tv_corporate_bianji, ll_bank_two_qy, llTime;
	private Button btn_identify, btn_next;
	/**
	 * Bank id sent with the card, where 0 means not chosen yet. Handler case 150 fills it from the
	 * server only while it is still 0 or less.
	 */
	private int BankId = 0;
	/**
	 * One Timer serves every countdown. After onDestroy cancels it, any further schedule call
	 * throws IllegalStateException, so both scheduling cases check isDestroyed first.
	 */
	private Timer timer = new Timer();
	/**
	 * Countdown counter, changed only on the UI thread in updateSeconds. It restarts at 61 because
	 * the first tick fires at once and decrements before display, so the button shows 60 first.
	 */
	private int seconds = 61;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.corporate_banking_two);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		context = this;
		// 获取账户数据库
		accountId = SharedPreferencesDB.getInstance(context).getString(
				"accountId", "");
		initView();

	}

	private void initView() {
		tv_corporate_name = (TextView) findViewById(R.id.tv_corporate_name);
		alipay_account = (ClearEditText) findViewById(R.id.alipay_account_two);
		edit_identify = (EditText) findViewById(R.id.edit_identify_two);
		alipay_time_name = (EditText) findViewById(R.id.alipay_time_name);
		llTime = (LinearLayout) findViewById(R.id.ll_alipay_time);
		tv_corporate_bianji = (LinearLayout) findViewById(R.id.tv_corporate_bianji_qy);
		bank_account_type = (TextView) findViewById(R.id.bank_account_type_two);
		btn_identify = (Button) findViewById(R.id.btn_identify_two);
		btn_withdrawals_back_bq_two = (ImageView) findViewById(R.id.btn_withdrawals_back_bq_two);
		ll_bank_two_qy = (LinearLayout) findViewById(R.id.ll_bank_two_qy);
		btn_next = (Button) findViewById(R.id.btn_next);
		tv_number = (TextView) findViewById(R.id.tv_number_two);
		btn_identify.setOnClickListener(this);
		ll_bank_two_qy.setOnClickListener(this);
		btn_withdrawals_back_bq_two.setOnClickListener(this);
		tv_corporate_bianji.setOnClickListener(this);
		btn_next.setOnClickListener(this);
	}

	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the return from RealNameAuth or BankList, so the
		// identity fields are fetched again each time.
		txgetData();
	}

	protected void onDestroy() {
		// Stops any running countdown so its task no longer posts updates to views after the
		// activity is gone.
		timer.cancel();
		super.onDestroy();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			String name;
			// The editable name field is used only when its row is visible, and handler case 150
			// sets that visibility from getIsUpdateIdentity.
			if (llTime.getVisibility() == View.GONE) {
				name = tv_corporate_name.getText().toString().trim();
			} else {
				name = alipay_time_name.getText().toString().trim();
			}
			String account = alipay_account.getText().toString().trim();
			String identify = edit_identify.getText().toString().trim();
			String banktype = bank_account_type.getText().toString().trim();
			// 校验银行卡号
			if (TextUtils.isEmpty(account)) {
				ToastUtil.show(context, "请输入银行卡帐号");
				break;
			}
			// Allows 16 to 21 characters after trimming: a 15-digit entry is rejected and a
			// 19-digit one passes.
			if (account.trim().length() < 16 || account.trim().length() > 21) {
				ToastUtil.show(context, "银行卡号格式不正确");
				break;
			}
			if (TextUtils.isEmpty(banktype)) {
				ToastUtil.show(context, "请选择开户行");
				break;
			}
			if (TextUtils.isEmpty(identify)) {
				ToastUtil.show(context, "请输入验证码");
				break;
			}
			// number is set only by a handler reply. If none has arrived, number.getTelphone()
			// throws, the catch prints the exception and nothing is sent.
			try {
				new TxAddOrUpdateBankCardTask(CorporateBankingTwo.this,
						accountId, name, account, number.getTelphone(),
						identify, BankId, 1, "", "", "", "", handler)
						.execute("https://api.example/redSkinNewWithdrawals/saveOrUpdateBank.do");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_withdrawals_back:
			finish();
			break;
		case R.id.btn_withdrawals_back_bq_two:
			finish();
			break;
		case R.id.tv_corporate_bianji_qy:
			Intent intent = new Intent(CorporateBankingTwo.this,
					RealNameAuth.class);
			startActivity(intent);
			break;
		case R.id.ll_bank_two_qy:
			this.intent = new Intent(CorporateBankingTwo.this, BankList.class);
			// The bank comes back through onActivityResult under REQUSET.
			startActivityForResult(this.intent, REQUSET);
			break;
		case R.id.btn_identify_two:
			// 验证码
			try {
				if (TextUtils.isEmpty(number.getTelphone())) {
					ToastUtil.show(this, "手机号码不能为空!");
					break;
				}
				if (!CheckMobileAndEmail.isMobileNO(number.getTelphone())) {
					ToastUtil.show(this, "手机号码位数填写错误!");
					break;
				} else {
					// Disabled before the request so that repeated taps do not send several codes.
					// Handler cases 12 and 879 enable it again, and case 13 keeps it off while the
					// countdown runs.
					btn_identify.setEnabled(false);
					requestCode(accountId, number.getTelphone());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * 获取是否实名
	 */
	private void txgetData() {
		try {
			accountId = SharedPreferencesDB.getInstance(context).getString(
					"accountId", "");
			// The reply comes back on handler as message 150 with a CardNumber in msg.obj.
			new TxIsNewOldTaskTwo(this, accountId, "1", handler)
					.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 公司返回结果
	 */
	@SuppressLint("NewApi")
	private Handler handler = new Handler(new Handler.Callback() {
		// Runs on the main thread for the replies of every task this screen starts. The NewApi
		// lint suppression covers isDestroyed, which needs API 17.
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// Starts the same countdown as case 13 but leaves the button state alone, since the
			// code click has already disabled it.
			case 789:
				if (isDestroyed()) {
					break;
				}
				seconds = 61;
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						updateSeconds(this);
					}

				}, 0, 1 * 1000);
				break;
			case 150:
				if (msg.obj != null) {
					number = (CardNumber) msg.obj;
					// When getIsUpdateIdentity is 0, the editable name row is shown and prefilled.
					// Otherwise only the read-only name is shown, and that is what submit uses.
					if (number.getIsUpdateIdentity() == 0) {
						llTime.setVisibility(View.VISIBLE);
						if (!TextUtils.isEmpty(number.getIndentityName())) {
							tv_corporate_name
									.setText(number.getIndentityName());
							alipay_time_name
									.setText(number.getIndentityName());
						}
					} else {
						llTime.setVisibility(View.GONE);
						if (!TextUtils.isEmpty(number.getIndentityName())) {
							tv_corporate_name
									.setText(number.getIndentityName());
						}
					}
					if (!TextUtils.isEmpty(number.getAccountNumber())) {
						alipay_account.setText(number.getAccountNumber());
					}
					if (!TextUtils.isEmpty(number.getBankAddress())) {
						// Filled only while empty, so a bank picked in BankList is kept:
						// onActivityResult sets it before onResume starts the refetch.
						if (TextUtils.isEmpty(bank_account_type.getText()
								.toString())) {
							bank_account_type.setText(number.getBankAddress());
						}
					}
					// BankType is boxed and may be null, so it is checked first and copied only
					// while no bank has been picked.
					if (number.getBankType() != null && BankId <= 0) {
						BankId = number.getBankType();
					}
					if (!TextUtils.isEmpty(number.getTelphone())) {
						tv_number.setText(StringToStarUtils
								.setStar(number.getTelphone()));
					}
				}
				break;
			case 12:
				btn_identify.setEnabled(true);
				break;
			case 879:
				btn_identify.setEnabled(true);
				break;
			case 13:
				if (isDestroyed()) {
					break;
				}
				btn_identify.setEnabled(false);
				seconds = 61;
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						updateSeconds(this);
					}

				}, 0, 1 * 1000);
				break;
			case 66:
				// Save reply. It opens the withdrawal screen only when its static intance is null,
				// then closes this screen and also closes MyAccountWithdrawals if that is still
				// open.
				number = (CardNumber) msg.obj;
				// 转跳提现页面
				if (MyAccountWithdrawalsYinLian.intance == null) {
					Intent intent = new Intent(CorporateBankingTwo.this,
							MyAccountWithdrawalsYinLian.class);
					startActivity(intent);
				}
				finish();
				if (MyAccountWithdrawals.intaces != null) {
					MyAccountWithdrawals.intaces.finish();
				}
				break;
			}
			return false;
		}
	});

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a BankList return with RES_CL carries a bank. If the BANK_ID extra is missing,
		// BankId falls back to 1.
		if (requestCode == REQUSET && resultCode == RES_CL) {
			String BankIdSet = data.getStringExtra("BANK_NAME");
			BankId = data.getIntExtra("BANK_ID", 1);
			bank_account_type.setText(BankIdSet);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/*
	 * 验证码
	 */
	private void requestCode(String accountId, String phone) throws Exception {
		// Sends the phone number and the literal "4" to the task, which replies through handler.
		new FindWithdrawlszfbRequestCodeTask(this, phone, "4", handler)
				.execute();
	}

	/**
	 * Called from timer's background thread once a second, and posts the work to the UI thread
	 * because it touches views and seconds. Starting from 61, the ticks show 60, 59 … 0. The 62nd
	 * tick, about 61 s in, restores the label, cancels this task and enables the button again.
	 */
	protected void updateSeconds(final TimerTask task) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (seconds == 0) {
					btn_identify.setText(R.string.btn_get_identify);
					task.cancel();
					btn_identify.setEnabled(true);
				} else {
					btn_identify.setText(--seconds + getString(R.string.btn_seconds));
				}
			}
		});
	}
}
