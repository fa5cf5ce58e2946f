/*
 * Drives the bank-card binding form shown as a fragment. Each resume asks the server for the
 * account's saved card data, and every asynchronous task reports back through the one shared
 * handler, which fills the form, runs the SMS-code countdown or routes to the next screen. The
 * phone number used for the SMS code and for submission comes only from those server replies,
 * never from an editable field. Tapping the bank row opens a picker whose result sets the bank
 * label and BankId. Submitting checks the fields in a fixed order and sends them with the current
 * BankId, and the reply with code 66 decides which withdrawal screen opens.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.activity.AlipayiDentityBindingtwo;
import net.brasarex.activity.BankList;
import net.brasarex.activity.MyAccountWithdrawals;
import net.brasarex.activity.MyAccountWithdrawalsYinLian;
import net.brasarex.entity.CardNumber;
import net.brasarex.task.FindWithdrawlszfbRequestCodeTask;
import net.brasarex.task.TxAddOrUpdateBankCardTask;
import net.brasarex.task.TxIsNewOldTaskTwo;
import net.brasarex.task.txGetPhoneNumberTake;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;

/**
 * 我的钱包--额度提现--信息设置--绑定银行卡
 *
 */
public class FragementBindBankTwo extends LazyFragment implements
		View.OnClickListener {

	private EditText alipay_account, alipay_number, alipay_name ,edit_identify;
	private TextView bank_account_type, tv_number;
	private LinearLayout ll_yinhang_two;
	private Button btn_identify, btn_next;
	private String accountId, phone;
	private Context context;
	/**
	 * Request code for the bank picker; onActivityResult accepts a result only when the picker
	 * also returns RES_CL.
	 */
	public static final int REQUSET = 111;
	public static final int RES_CL = 123;
	private Intent intent;
	private CardNumber cardNumber;
	private Timer timer;
	/**
	 * Chosen bank type sent on submit; it stays 0 until the picker or a server reply sets it, and
	 * once positive a later server reply never overwrites it.
	 */
	private int BankId = 0;
	/**
	 * Countdown counter shared between the UI thread and the timer tasks; starting at 61 makes the
	 * button show 60 on the first tick, because updateSeconds decrements before displaying.
	 */
	private int seconds = 61;
	/**
	 * Single callback for every task started here, with the message code choosing the action;
	 * returning false also lets Handler's own handleMessage run, which is empty unless overridden.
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
				// Schedules one tick at once and then one every second; timer is created in
				// onResume, so this path relies on the fragment having resumed before the reply
				// arrives.
				timer.schedule(new TimerTask() {
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			// 查询号码
			case 65:
				// Only the masked number is shown, while the full number stays in phone for the
				// code request and the submission.
				phone = (String) msg.obj;
				tv_number.setText(StringToStarUtils.setStar(phone));
				break;
			// 查询是否实名
			case 150:
				 if (msg.obj != null) {
					cardNumber = (CardNumber) msg.obj;
					phone = cardNumber.getTelphone();
					tv_number.setText(StringToStarUtils.setStar(phone));
					if(!TextUtils.isEmpty(cardNumber.getAccountNumber())){//银行卡号
						alipay_account.setText(cardNumber.getAccountNumber());
					}
					if (!TextUtils.isEmpty(cardNumber.getBankAddress())) {//开户行
						// The bank label and BankId are filled only while still blank or unset;
						// onActivityResult runs before onResume, so a bank just picked in BankList
						// is not replaced by the reload that onResume starts.
						if (TextUtils.isEmpty(bank_account_type.getText()
								.toString())) {
							bank_account_type.setText(cardNumber.getBankAddress());
						}
					}

					if (cardNumber.getBankType() != null) {
						if (BankId <= 0) {
							BankId = cardNumber.getBankType(); // 银行卡类型
						}
					}
				}
				break;
			case 66:
				cardNumber = (CardNumber) msg.obj;
				// Identity type 0 leads to MyAccountWithdrawals and any other value to
				// MyAccountWithdrawalsYinLian; both branches first finish any open instance of
				// either screen so the new one replaces it, and submitType is copied from the
				// static field of AlipayiDentityBindingtwo.
				if(cardNumber.getIdentityType() == 0){
					//实名
					// 关掉选择提现账户
		        	if (MyAccountWithdrawals.intaces != null) {
		        		MyAccountWithdrawals.intaces.finish();
		        	}
		        	if(MyAccountWithdrawalsYinLian.intance !=null){
		        		MyAccountWithdrawalsYinLian.intance.finish();
		        	}
					Intent intent = new Intent(getActivity(), MyAccountWithdrawals.class);
					intent.putExtra("submitType", AlipayiDentityBindingtwo.submitType);
					startActivity(intent);
				}else{
					//非实名
					// 关掉选择提现账户
		        	if (MyAccountWithdrawals.intaces != null) {
		        		MyAccountWithdrawals.intaces.finish();
		        	}
		        	if(MyAccountWithdrawalsYinLian.intance !=null){
		        		MyAccountWithdrawalsYinLian.intance.finish();
		        	}
					Intent intent = new Intent(getActivity(), MyAccountWithdrawalsYinLian.class);
					intent.putExtra("submitType", AlipayiDentityBindingtwo.submitType);
					startActivity(intent);
				}
				// The binding activity is closed last, after the next screen has been started.
				if (AlipayiDentityBindingtwo.instance!=null) {
					AlipayiDentityBindingtwo.instance.finish();
				}
				break;
				
			case 789:
				// Same countdown start as code 13, but the button state is left alone; onClick
				// already disabled it before the request.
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
		// The hosting activity is kept as context and later cast to Activity in updateSeconds;
		// accountId falls back to an empty string when it is not stored.
		context = getActivity();
		accountId = SharedPreferencesDB.getInstance(context).getString(
				"accountId", "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fl_yinhanka_two, container,
				false);
	}

	@Override
	public void lazyLoad() {

	}

	@Override
	public void onResume() {
		super.onResume();
		/* 获取手机号 */
		txgetData();
		// The counter is reset on every resume, but the timer is created only once and reused
		// until onDestroy cancels it.
		seconds = 61;
		if (timer == null) {
			timer = new Timer();
		}
	}

	private void txgetData() {
		try {
			// The saved card data comes back asynchronously as message 150; exceptions thrown
			// while starting the task are only printed.
			new TxIsNewOldTaskTwo(getActivity(), accountId, "0", handler)
					.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		
		alipay_account = (EditText) v.findViewById(R.id.yinhang_kaalipay_account_two);//银行卡号
		edit_identify = (EditText) v.findViewById(R.id.yinhang_edit_identify_two);
		alipay_name = (EditText) v.findViewById(R.id.yinhangka_alipay_name_two);
		alipay_number = (EditText) v.findViewById(R.id.yinhangka_alipay_number_two);
		ll_yinhang_two = (LinearLayout) v.findViewById(R.id.ll_yinhang_two);// 银行开户行
		btn_identify = (Button) v.findViewById(R.id.btn_yinhang_identify_two);
		tv_number = (TextView) v.findViewById(R.id.tv_yinhang_number_two);
		bank_account_type = (TextView) v.findViewById(R.id.yinhang_bank_account_type_two);
		btn_next = (Button) v.findViewById(R.id.btn_next_yl_t);
		btn_identify.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		// Starting the picker for a result lets onActivityResult receive the chosen bank name and
		// id.
		ll_yinhang_two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(getActivity(), BankList.class);
				startActivityForResult(intent, REQUSET);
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUSET && resultCode == RES_CL) {
			String BankIdSet = data.getStringExtra("BANK_NAME");
			// A missing BANK_ID extra yields 1, not 0, so BankId turns positive and later server
			// replies keep it.
			BankId = data.getIntExtra("BANK_ID", 1);
			bank_account_type.setText(BankIdSet);

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_yinhang_identify_two:
			try {
				// The button is disabled before the request so repeated taps send no extra codes;
				// message 12 or 879, or the end of the countdown, enables it again.
				if (TextUtils.isEmpty(phone)) {
					ToastUtil.show(getActivity(), "手机号码不能为空!");
					return;
				} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
					ToastUtil.show(getActivity(), "手机号码位数填写错误!");
					return;
				}
				btn_identify.setEnabled(false);
				requestCode(accountId, phone);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_next_yl_t:
			// Trimmed fields are checked in this order, stopping with a toast at the first
			// failure: name, ID number, card number, bank, then SMS code.
			String name = alipay_name.getText().toString().trim();
			String number = alipay_number.getText().toString().trim();
			String account = alipay_account.getText().toString().trim();
			String identify = edit_identify.getText().toString().trim();
			String banktype = bank_account_type.getText().toString().trim();
			if(TextUtils.isEmpty(name)) {
				ToastUtil.show(context, "请输入银行卡帐号姓名");
				return;
			}else if(TextUtils.isEmpty(number)){
				ToastUtil.show(context, "身份证号码不能为空！");
				return;
			}else if(!(CheckMobileAndEmail.isIdentify15(number)||CheckMobileAndEmail.isIdentify18(number))){
				ToastUtil.show(context, "请输入正确的身份证号码");
				return;
			}else if (TextUtils.isEmpty(account)) {
				ToastUtil.show(context, "请输入银行卡帐号");
				return;
			} else if (!((account.trim().length()>=16)&&account.trim().length()<=21)) {
				ToastUtil.show(context, "银行卡号格式不正确");
				return;
			}else if (TextUtils.isEmpty(banktype)) {
				ToastUtil.show(context, "请选择开户行");
				return;
			} else if (TextUtils.isEmpty(identify)) {
				ToastUtil.show(context, "请输入验证码");
				return;
			} else {
				try {
					String jtName = name;
					// account_branch, alipay_zhzm and alipay_zhfm are sent empty, the int after
					// BankId is fixed at 0, and the phone comes from the server reply rather than
					// from the form.
					String account_branch = "";
					String alipay_zhzm = "";
					String alipay_zhfm = "";
					new TxAddOrUpdateBankCardTask(getActivity(), accountId,
							jtName, account, phone, identify,
							BankId, 0,
							number, account_branch,
							alipay_zhzm, alipay_zhfm, handler)
							.execute("https://api.example/redSkinNewWithdrawals/saveOrUpdateBank.do");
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
		// Sends the server-supplied phone with the fixed type "4"; the outcome arrives on the
		// handler.
		new FindWithdrawlszfbRequestCodeTask(context, phone, "4", handler)
				.execute();

	}

	/**
	 * Called from the timer thread once a second and posts the UI work to the main thread. When
	 * seconds reaches 0 it restores the button text, cancels this task and enables the button, so
	 * starting from 61 the reset happens on the 62nd tick.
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
					// With the predecrement the shown number is the count left after this tick, so
					// 61 becomes 60 on the first one.
					btn_identify.setText((--seconds)
							+ context.getString(R.string.btn_seconds));
				}
			}
		});
	}

	/* 获取电话号码 */
	@SuppressWarnings("unused")
	private void phonenumber() {
		try {
			// The phone number arrives as message 65 and is shown masked.
			new txGetPhoneNumberTake(getActivity(), accountId, handler)
					.execute("https://api.example/accountSafety/getTelphoneByAccountId.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
