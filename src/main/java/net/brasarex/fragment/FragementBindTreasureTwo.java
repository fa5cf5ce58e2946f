/*
 * Runs a form for binding an account for withdrawals: it collects a name, ID number, account and
 * SMS verification code, and sends them to the server. Each resume starts TxIsNewOldTaskTwo with
 * the shared handler. Background tasks report back as Messages whose what code picks the step:
 * showing the masked phone, prefilling the account, running the code countdown, re-enabling the
 * code button, or opening a withdrawal screen. The countdown shares seconds, timer and
 * btn_identify across the main thread, the handler and the timer thread.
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
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.activity.AlipayiDentityBindingtwo;
import net.brasarex.activity.MyAccountWithdrawals;
import net.brasarex.activity.MyAccountWithdrawalsYinLian;
import net.brasarex.entity.CardNumber;
import net.brasarex.task.FindWithdrawlszfbRequestCodeTask;
import net.brasarex.task.TxAddOrUpdateBankCardZhTask;
import net.brasarex.task.TxIsNewOldTaskTwo;
import net.brasarex.task.txGetPhoneNumberTake;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;

/**
 * 支付宝绑定fragment
 *
 */
public class FragementBindTreasureTwo extends LazyFragment implements
		View.OnClickListener {
	private EditText alipay_account, edit_identify, alipay_name, alipay_number;
	private Button btn_identify, btn_next;
	private Context context;
	private String accountId;
	private TextView tv_number;// 用户登录的手机号
	private String phone;
	/**
	 * Starting at 61 makes the label count 60 down to 0, because updateSeconds pre-decrements: 61
	 * shows 60, and 1 shows 0. The following tick sees 0 and restores the button.
	 */
	private int seconds = 61; // 验证码倒计时
	private Timer timer;
	private CardNumber cardNumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity is kept because updateSeconds casts it to Activity to reach
		// runOnUiThread; it is also used for toasts and strings.
		context = getActivity();
		// Defaults to an empty string when no account id is stored; the value is passed as-is to
		// every server task.
		accountId = SharedPreferencesDB.getInstance(context).getString(
				"accountId", "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fl_zhifubao_two, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		alipay_account = (EditText) view
				.findViewById(R.id.zhifu_alipay_account_two);

		edit_identify = (EditText) view.findViewById(R.id.edit_identify);

		btn_identify = (Button) view.findViewById(R.id.btn_zhifu_identify_two);
		alipay_name = (EditText) view.findViewById(R.id.zhifu_alipay_name_two);
		alipay_number = (EditText) view
				.findViewById(R.id.zhifu_alipay_number_two);

		// 手机号
		tv_number = (TextView) view.findViewById(R.id.tv_number_zh);
		btn_next = (Button) view.findViewById(R.id.btn_next_zh_two);

		btn_identify.setOnClickListener(this);
		btn_next.setOnClickListener(this);
	}

	@Override
	public void lazyLoad() {
	
	}

	@Override
	public void onResume() {
		super.onResume();
		// Data is refetched on every resume, and the reply reaches the handler. Resetting seconds
		// here means a countdown that was cut off starts fresh.
		txgetData();
		 seconds = 61;
		 // The countdown tasks from messages 13 and 789 are scheduled on this timer. Those
		 // messages must arrive after onResume. onDestroy cancels the timer.
		 if (timer == null) {
			 timer = new Timer();
		 }
	}
	private void txgetData() {
		try {
			// The handler is the only channel for this task's reply; exceptions while starting it
			// are printed, not shown to the user.
			new TxIsNewOldTaskTwo(getActivity(), accountId,
					"0", handler).execute();
		} catch (Exception e) { 
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			// Cancelling discards every scheduled countdown task, so none can touch the views
			// after the fragment is gone.
			timer.cancel();
		}
	}

	/**
	 * Built as a Callback and returning false, so Handler's own default handleMessage still runs
	 * after each case.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@SuppressLint("NewApi")
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 12:
				btn_identify.setEnabled(true);
				break;
			case 13:
				//时间到可以再次获取验证码
				btn_identify.setEnabled(false);
				seconds = 61;
				// First tick runs at once, then every 1000 ms. The task hands itself to
				// updateSeconds so it can cancel itself at zero.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			case 65:
				// This phone value is the one later used both for requesting the code and for the
				// submission.
				phone = (String) msg.obj;
				tv_number.setText(StringToStarUtils.setStar(phone));
				break;
				
			case 66://根据身份类型跳转提现页面
				cardNumber = (CardNumber) msg.obj;
				// Identity type 0 opens MyAccountWithdrawals and any other value opens
				// MyAccountWithdrawalsYinLian. Both existing screens are finished first, so
				// neither is left on the back stack.
				if(cardNumber.getIdentityType() == 0){
					if (MyAccountWithdrawals.intaces != null) {
						MyAccountWithdrawals.intaces.finish();
					}
					if (MyAccountWithdrawalsYinLian.intance != null) {
						MyAccountWithdrawalsYinLian.intance.finish();
					}
					Intent intent = new Intent(getActivity(),
							MyAccountWithdrawals.class);
					intent.putExtra("submitType", AlipayiDentityBindingtwo.submitType);
					startActivity(intent);
				}else{
					if (MyAccountWithdrawals.intaces != null) {
						MyAccountWithdrawals.intaces.finish();
					}
					if (MyAccountWithdrawalsYinLian.intance != null) {
						MyAccountWithdrawalsYinLian.intance.finish();
					}
					Intent intent = new Intent(getActivity(),
							MyAccountWithdrawalsYinLian.class);
					intent.putExtra("submitType", AlipayiDentityBindingtwo.submitType);
					startActivity(intent);
				}
				//将填写过的页面关闭
				if(AlipayiDentityBindingtwo.instance != null){
					AlipayiDentityBindingtwo.instance.finish();
				}
				break;
			case 150:
				// A null payload leaves the fields untouched. The account is only prefilled when
				// non-empty, so a blank server value never wipes the user's input.
				if (msg.obj != null) {
					cardNumber = (CardNumber) msg.obj;
					phone = cardNumber.getTelphone();
					tv_number.setText(StringToStarUtils.setStar(phone));
					if(!TextUtils.isEmpty(cardNumber.getAccountNumberZFB())){
						// 支付宝账号
						alipay_account.setText(cardNumber.getAccountNumberZFB());
					}
				}
				break;
			case 789:// 验证码
				// Unlike case 13, this does not disable the button, because the click handler
				// already disabled it before requesting the code.
				seconds = 61;
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			
			case 879:
				// Re-enables the button without touching any running countdown.
				btn_identify.setEnabled(true);
				break;
			
			default:
				break;
			}

			return false;
		}
	});

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 验证码
		case R.id.btn_zhifu_identify_two:
			try {
				// The stored phone must be present and pass the mobile check; only then is the
				// button disabled, so a rejected phone leaves it clickable.
				if (TextUtils.isEmpty(phone)) {
					ToastUtil.show(getActivity(), "手机号码不能为空!");
				} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
					ToastUtil.show(getActivity(), "手机号码位数填写错误!");
				} else {
					// 避免重复提交
					btn_identify.setEnabled(false);
					requestCode(accountId, phone);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// 下一步
		case R.id.btn_next_zh_two:
			String name = alipay_name.getText().toString().trim();
			String number = alipay_number.getText().toString().trim();
			String account = alipay_account.getText().toString().trim();
			String identify = edit_identify.getText().toString().trim();
			
			// Checks run in order and only the first failure shows a toast. The ID passes if
			// either the 15- or 18-digit check accepts it, and the account passes if it is an
			// email or a mobile number.
			if(TextUtils.isEmpty(name)){
				ToastUtil.show(context, "请输入银行卡帐号姓名");
			} else if (TextUtils.isEmpty(number)) {
				ToastUtil.show(context, "身份证号码不能为空！");
			} else if (!CheckMobileAndEmail.isIdentify15(number) && !CheckMobileAndEmail.isIdentify18(number)) {
				ToastUtil.show(context, "请输入正确的身份证号码");
			} else if (TextUtils.isEmpty(account)) {
				ToastUtil.show(context, "请输入支付宝帐号");
			} else if(!CheckMobileAndEmail.checkEmail(account) && !CheckMobileAndEmail.isMobileNO(account)){
				ToastUtil.show(context, "请输入正确的支付宝帐号");
			}else if (TextUtils.isEmpty(identify)) {
				ToastUtil.show(context, "请输入验证码");
			} else {
				try {
					// The phone sent is the stored one, not typed text; the task reports its
					// result through the handler.
					new TxAddOrUpdateBankCardZhTask(
							getActivity(),
							accountId,
							name,
							account,
							phone,
							identify,
							handler)
							.execute("https://android.app.example/redSkinNewWithdrawals/saveOrUpdateAlipy.do");

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			break;

		default:
			break;
		}
	}

	/**
	 * 请求验证码
	 * 
	 * @param accountId
	 * @param phone
	 * @throws Exception
	 */
	private void requestCode(String accountId, String phone) throws Exception {

		  new FindWithdrawlszfbRequestCodeTask(context, phone,"4", handler)
		  .execute();
		 
	}

	/**
	 * 验证码计时
	 * 
	 * @param task
	 */
	protected void updateSeconds(final TimerTask task) {
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Cancelling only this task keeps the Timer usable for later countdowns from
				// messages 13 and 789.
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

	/**
	 * 手机号码
	 */
	private void phonenumber() {
		try {
			// Looks up the account's phone on the server; the reply arrives through the same
			// handler.
			new txGetPhoneNumberTake(
					getActivity(),
					accountId,
					handler)
					.execute("https://android.app.example/accountSafety/getTelphoneByAccountId.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
