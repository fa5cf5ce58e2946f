/*
 * Runs the Alipay binding screen as an activity. onCreate wires the form, then asks the server for
 * the phone number and the saved Alipay data, and their replies, like those of every other task
 * here, arrive on the shared handler. The SMS-code button and countdown work as in the bank-card
 * fragment, using a timer created once in onCreate and cancelled in onDestroy. Submitting checks
 * the name, the account format and the code, then sends them with the server-supplied phone. The
 * reply with code 66 opens the withdrawal screen with the incoming submitType and closes this one.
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

import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.activity.BaseActivity;
import net.brasarex.activity.MyAccountWithdrawals;
import net.brasarex.activity.RealNameAuth;
import net.brasarex.entity.CardNumber;
import net.brasarex.task.FindWithdrawlszfbRequestCodeTask;
import net.brasarex.task.TxAddOrUpdateBankCardZhTask;
import net.brasarex.task.TxIsNewOldTaskTwo;
import net.brasarex.task.txGetPhoneNumberTake;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;

/**
 * 我的钱包--额度提现--信息设置--绑定支付宝
 *
 */
public class FragementBindTreasure extends BaseActivity implements
		View.OnClickListener {

	private ClearEditText alipay_account, alipay_name, edit_identify;
	private TextView tv_number;
	private LinearLayout ll_gone;
	private LinearLayout tv_corporate_bianji_zh;
	private ImageView btn_back_alipayi;
	private Button btn_identify, btn_next;
	private String accountId, phone;
	private Context context;
	private CardNumber cardNumber;
	private Timer timer;
	private int seconds = 61;
	/**
	 * Read from the launching intent, 0 when absent, and passed on unchanged to the withdrawal
	 * screen.
	 */
	int submitType;
	/**
	 * Every task result is sent here by message code; returning false also lets Handler's default
	 * handleMessage run.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@SuppressLint("NewApi")
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// 短信验证码
			case 12:
				btn_identify.setEnabled(true);
				break;
			// 验证码已发送，开始倒计时
			case 13:
				btn_identify.setEnabled(false);
				seconds = 61;
				timer.schedule(new TimerTask() {
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			// 查询号码
			case 65:
				// phone is set only by this reply, so until it arrives the code button shows a
				// toast and sends nothing.
				phone = (String) msg.obj;
				tv_number.setText(StringToStarUtils.setStar(phone));
				break;
			// 实名认证信息
			case 150:
				// Only non-empty saved values are written into the name and account fields; empty
				// ones leave the fields as they are.
				if (msg.obj != null) {
					cardNumber = (CardNumber) msg.obj;
					if(!TextUtils.isEmpty(cardNumber.getIdentityNumber())){
						StringToStarUtils.setStarShen(cardNumber.getIdentityNumber());
					}
					if(!TextUtils.isEmpty(cardNumber.getAccountNameZFB())){//真实姓名
						alipay_name.setText(cardNumber.getAccountNameZFB());
					}
					if(!TextUtils.isEmpty(cardNumber.getAccountNumberZFB())){//支付宝帐号
						alipay_account.setText(cardNumber.getAccountNumberZFB());
					}
				}
				break;
			case 66:
				// The new screen is started before this activity finishes, so it is the one left
				// on top.
				cardNumber = (CardNumber) msg.obj;
				Intent intent = new Intent(
						FragementBindTreasure.this,
						MyAccountWithdrawals.class);
				intent.putExtra("submitType", submitType);
				startActivity(intent);
				FragementBindTreasure.this.finish();
				break;
			case 789:
				// Restarts the countdown from 61 without changing the button state.
				seconds = 61;
				timer.schedule(new TimerTask() {
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			case 879:
				btn_identify.setEnabled(true);
				break;
			}
			return false;
		}
	});

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fl_zhifubao);
		context = this;
		accountId = SharedPreferencesDB.getInstance(context).getString(
				"accountId", "");
		submitType = getIntent().getIntExtra("submitType", 0);
		alipay_name = (ClearEditText) findViewById(R.id.zhifu_alipay_name);
		alipay_account = (ClearEditText) findViewById(R.id.zhifu_alipay_account);
		edit_identify = (ClearEditText) findViewById(R.id.zhifu_edit_identify);
		btn_identify = (Button) findViewById(R.id.btn_zhifu_identify);
		ll_gone = (LinearLayout) findViewById(R.id.ll_gone);
		tv_corporate_bianji_zh = (LinearLayout) findViewById(R.id.tv_corporate_bianji_zh);
		tv_number = (TextView) findViewById(R.id.tv_zhifu_number_two);
		btn_next = (Button) findViewById(R.id.btn_next_zh);
		btn_back_alipayi = (ImageView) findViewById(R.id.btn_back_alipayi);
		btn_back_alipayi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		btn_next.setOnClickListener(this);
		btn_identify.setOnClickListener(this);
		tv_corporate_bianji_zh.setOnClickListener(this);
		
		
		/* 获取手机号 */
		phonenumber();
		// 获取实名认证
		txgetData();

		// Created once here and reused by every countdown until onDestroy cancels it.
		seconds = 61;
		timer = new Timer();
	}

	@Override
	public void onResume() {
		super.onResume();
	
	}

	private void txgetData() {
		try {
			// The saved Alipay data arrives as message 150.
			new TxIsNewOldTaskTwo(this, accountId, "0", handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_corporate_bianji_zh:
			// Opens the real-name screen; nothing here waits for its result.
			Intent  intent = new Intent(this,RealNameAuth.class);
			startActivity(intent);
			
			break;
		case R.id.btn_zhifu_identify:
			try {
				if (TextUtils.isEmpty(phone)) {
					ToastUtil.show(context, "手机号码不能为空!");
					return;
				} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
					ToastUtil.show(context, "手机号码位数填写错误!");
					return;
				}
				// Stays disabled until message 12 or 879 arrives or the countdown ends.
				btn_identify.setEnabled(false);
				requestCode(accountId, phone);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_next_zh:
			String name = alipay_name.getText().toString().trim();
			String account = alipay_account.getText().toString().trim();
			String identify = edit_identify.getText().toString().trim();
			// Checks stop at the first failure: an empty name, an empty account, an account that
			// passes neither checkEmail nor isMobileNO, then an empty code.
			if (TextUtils.isEmpty(name)) {
				ToastUtil.show(context, "请输入姓名");
				return;
			} else if (TextUtils.isEmpty(account)) {
				ToastUtil.show(context, "请输入支付宝帐号");
				return;
			} else if (!(CheckMobileAndEmail.checkEmail(account) || CheckMobileAndEmail
					.isMobileNO(account))) {
				ToastUtil.show(context, "请输入正确的支付宝帐号");
				return;
			} else if (TextUtils.isEmpty(identify)) {
				ToastUtil.show(context, "请输入验证码");
				return;
			} else {
				try {
					// Only the name, account, phone and code are sent, and the reply comes back on
					// the handler.
					new TxAddOrUpdateBankCardZhTask(this, accountId, name,
							account, phone, identify,
							handler)
							.execute("https://api.example/redSkinNewWithdrawals/saveOrUpdateAlipy.do");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}

	}

	/* 获取验证码 */
	private void requestCode(String accountId, String phone) throws Exception {
		// Sends the server-supplied phone with the fixed type "4".
		new FindWithdrawlszfbRequestCodeTask(context, phone, "4", handler)
				.execute();

	}

	/**
	 * Timer-thread callback that posts to the UI thread. seconds drops by one each tick, showing
	 * 60 first, and the 62nd tick restores the text, cancels the task and enables the button.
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
					btn_identify.setText((--seconds)
							+ context.getString(R.string.btn_seconds));
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
	}

	/* 获取电话号码 */
	private void phonenumber() {
		try {
			// The reply, message 65, sets phone and shows the masked number.
			new txGetPhoneNumberTake(this, accountId, handler).execute("https://api.example/accountSafety/getTelphoneByAccountId.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
