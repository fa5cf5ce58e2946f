/*
 * Shows the account's income summary and runs the withdrawal, binding and recharge flows that
 * start from it. On each resume, lazyLoad re-reads the stored account id and GetAccountInfoTask
 * fetches totals; the `handler` callback formats them into labels and only then wires most click
 * listeners. Withdrawal and binding steps run as background tasks that reply with message codes to
 * `handler` or `mhandler`, and each code picks the next screen or dialog. The dialog builders
 * share the `dialog`, `btnIdentify`, `editPhone` and `phone` fields, so the handlers always act on
 * whichever dialog was built last. One shared Timer drives the verification-code countdown through
 * updateSeconds.
 */
package net.brasarex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.activity.ActivityDidiPay;
import net.brasarex.activity.AlipayiDentityBinding;
import net.brasarex.activity.AlipayiDentityBindingtwo;
import net.brasarex.activity.BankList;
import net.brasarex.activity.CorporateBanking;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.MyAccountJsfDatail;
import net.brasarex.activity.MyAccountLiveDatail;
import net.brasarex.activity.MyAccountQqDatail;
import net.brasarex.activity.MyAccountTxWxDatail;
import net.brasarex.activity.MyAccountWXPublicDatail;
import net.brasarex.activity.MyAccountWithdrawals;
import net.brasarex.activity.MyAccountWithdrawalsYinLian;
import net.brasarex.activity.MyAccountXTJLDatail;
import net.brasarex.activity.MyAccountXWDatail;
import net.brasarex.activity.MyAccountXlWbDatail;
import net.brasarex.activity.RealNameAuth;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.activity.SettingWithdrawlsPasswd;
import net.brasarex.activity.ShareOrderActivty;
import net.brasarex.adapter.FragAdapter;
import net.brasarex.entity.AccountSafetyInfo;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.entity.CardNumber;
import net.brasarex.entity.RedDDOrder;
import net.brasarex.task.BindingMobileTask;
import net.brasarex.task.CheckIsRealNameIdentify;
import net.brasarex.task.FindWithdrawlszfbRequestCodeTask;
import net.brasarex.task.GetAccountInfoTask;
import net.brasarex.task.GetDidiNoPayResult;
import net.brasarex.task.GetFundsTelPhoneTask;
import net.brasarex.task.IsSetWithdrawlsPwdTask;
import net.brasarex.task.NameIdentify;
import net.brasarex.task.RequestCodeTask;
import net.brasarex.task.ShowWithdrawMobileTask;
import net.brasarex.task.TxIsNewOldTask;
import net.brasarex.task.isRealNameIdentify;
import net.brasarex.task.txAddOrUpdateAlipayAndBankCardTask;
import net.brasarex.task.txAddOrUpdateAlipayCardTask;
import net.brasarex.task.txFirstSetWithdrawlsPwdTask;
import net.brasarex.task.txGetPhoneNumberTake;
import net.brasarex.task.txSubmitRealNameTask;
import net.brasarex.task.txisRealNameIdentify;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.DrawableCenterRadioButton;
import net.brasarex.view.FragmentAccountViewPager;

/**
 * Lazy-loading account tab that is both the click listener for its summary rows and the page
 * listener for its two-page income pager; `isViewCreated` and `isVisibleToUser` are inherited
 * flags it reads and sets.
 */
public class FragmentAccount extends LazyFragment implements OnClickListener,OnPageChangeListener {

	/**
	 * Set in onCreate to the host activity; updateSeconds casts it to Activity to reach the UI
	 * thread, and several intents are built from it.
	 */
	private Context context;
	private MainActivity hostActivity;
	private Button btnWithdrawals;
	private LinearLayout btnTheSun;
	private LinearLayout rlTxWx;
	private LinearLayout rlXlWb;
	private LinearLayout rlwxpublic;
	private LinearLayout rl_xw;
	private LinearLayout rl_qq;
	private LinearLayout rl_jiangli;
	private DrawableCenterRadioButton tvWxHr;
	private DrawableCenterRadioButton tvXlHr;
	private TextView tvHrMoney;
	private TextView tvCanCashMoney;
	private TextView tvTheSunNum;
	private TextView tvTxSunNum;
	private TextView tvPublicSunNum;
	private TextView tvXlSunNum;
	private TextView tvXwSunNum;
	private TextView tvXlEarnMoney;
	private TextView tvTxEarnMoney;
	private TextView tv_qq_earn_money;
	private TextView tv_qq_sun_num;
	private TextView tv_jiangli_earn_money;
	private TextView tv_jiangli_sun_num;
	private TextView tv_live_earn_money;
	private TextView tv_live_sun_num;
	private TextView tv_jsf_earn_money;
	private TextView tv_jsf_sun_num;
	private TextView tvPublicmoney;
	private TextView tvXWMoney;
	private Button recharge;
	/**
	 * One Intent field reused by most navigation branches; each branch overwrites it before
	 * starting an activity.
	 */
	private Intent intent;
	private FragmentAccountViewPager pager;
	private ArrayList<Fragment> fragments;
	private FragmentManager fm;
	/**
	 * Account totals, set only by the STATU_GETACCOUNTDATA_SUCCEED message; showAccountInfo, the
	 * btn_the_sun click and every withdrawal branch that puts getAllIncome into the "money" extra
	 * read it, so they depend on that message having arrived first.
	 */
	private AccountSystem data;
	private String allWeiAllCount;
	public static final int STATU_IDENTIFY_SUCCEED = 1;//实名认证成功
	public static final int STATU_GETACCOUNTDATA_SUCCEED = 2;//获取账户数据成功
	public static final int STATU_IDENTIFY_FAILED = 3;//实名认证失败
	/**
	 * Compared as a result code in onActivityResult; when a withdrawal screen returns it, the
	 * totals are reloaded.
	 */
	public static final int STATU_WITHDRAWALS_SUCCEED = 8;//提现成功
	public static final int STATU_PASSWORD_SETTED = 5;//提现密码已设置
	public static final int STATU_PASSWORD_NO = 6;//提现密码未设置
	public static final int STATU_CHECKTELPHONE = 7;//校验手机号
	public static final int REQUEST_CODE_WITHDRAWALS = 0;//请求码
	public static final int STATU_BINDMOBILE_SUCCEED = 11;//绑定手机号码成功
	/**
	 * Re-read from SharedPreferences in onCreate, getData, txgetData and lazyLoad, with "" as the
	 * default when nothing is stored.
	 */
	private String accountId;
	private boolean zhifu_succeed = false;
	/**
	 * The bound phone number delivered by message 65; the code buttons in the Alipay and bank-card
	 * dialogs validate this field, not anything the user typed.
	 */
	private String phone;
	/**
	 * Shared by four dialog builders; messages 12, 13, 879 and the countdown enable, disable and
	 * relabel whichever button was assigned last.
	 */
	private Button btnIdentify;
	private Button btn_register;
	private CheckBox ck_no_invoice;
	private CheckBox ck_provide_invoice;
	/**
	 * "0" selects the personal form (name plus ID number) and "1" the company form (name plus
	 * licence number); it is sent with the real-name submission.
	 */
	private String invoiceType = "0";
	private EditText et_name;
	private EditText et_number;
	private EditText et_login_passwd;
	private EditText et_withdrawls_passwd;
	private EditText comfirm_withdrawls_passwd;
	private ClearEditText edit_identify;
	private EditText edit_phone;
	private AccountSystem account;
	public boolean isChangedActivity;
	/**
	 * The most recent Dialog built by one of the dialog methods; handler cases dismiss this field,
	 * so they close the last one opened.
	 */
	private Dialog dialog;
	private EditText alipayName;
	private EditText alipayAccount;
	private EditText editIdentify;
	private TextView editPhone;
	/**
	 * One Timer for the fragment's lifetime; every countdown adds a task to it, and onDestroy
	 * cancels it with whatever countdown still runs.
	 */
	private Timer timer = new Timer();
	/**
	 * Countdown value, reset to 61 before each schedule. Trace: the first tick runs at once and
	 * shows 60; after sixty more ticks it shows 0; the next tick sees 0, restores the label,
	 * cancels itself and re-enables the button about 61 seconds after the start.
	 */
	private int seconds = 61;
	private TextView bankAccountType;
	/**
	 * The payment-choice dialog from showinputPassdialog; messages 52 and 70 dismiss it, so that
	 * dialog must have been shown before those messages arrive.
	 */
	private AlertDialog dialogzffs;
	private String verificationName;
	/**
	 * What codes passed to GetDidiNoPayResult, which the handler receives when a pending order
	 * exists (100) or does not (101).
	 */
	private final int HANDER_HAVE_PAY_DATA = 100;
	private final int HANDER_NO_PAY_DATA = 101;
	private AccountSafetyInfo card;
	/**
	 * REQUSET opens BankList for a result; onActivityResult accepts the reply only with result
	 * code RES_CL and then reads BANK_NAME and BANK_ID.
	 */
	public static final int REQUSET=111;
	public static final int RES_CL=123;
	/**
	 * Bank id chosen in BankList, 1 if the extra is absent; it is sent with the bank-card save
	 * request.
	 */
	private int BankId;
	private String alipyName;
	private String bankName;
	/**
	 * Status strings copied from AccountSafetyInfo in mhandler; the value "0" routes the user to
	 * the binding dialog instead of straight to a withdrawal screen.
	 */
	private String alipyStatus;
	private String bankStatus;
	/**
	 * These flags choose the branch in messages 64 and 70; the Alipay flag is tested first, so it
	 * wins when both are true. showinputPassdialog sets it to true.
	 */
	public boolean zhiFuBaoChecked = false;
	public boolean yinLianChecked= false;
	public boolean liuLiangChecked = false;
	public TextView  tv_msg1;
	public TextView  tv_msg2;
	/**
	 * Main dispatcher for task replies; its callback returns false, so the Handler's own
	 * handleMessage, which is not overridden, also receives each message.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@SuppressLint("NewApi")
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case STATU_IDENTIFY_SUCCEED:
				getData();
				break;
			// Account data is shown before listeners are attached, so rows that read `data` become
			// clickable only once it is set.
			case STATU_GETACCOUNTDATA_SUCCEED:
				data=(AccountSystem) msg.obj;
				showAccountInfo();
				initListener();
				break;
			case STATU_IDENTIFY_FAILED:
				// A null payload means the request failed; otherwise "1" shows an under-review
				// toast, "0" opens RealNameAuth, "3" shows a failure toast and opens RealNameAuth,
				// and any other value does nothing.
				if(msg.obj!=null){
					String state=(String) msg.obj;
					if(state.equals("1")){
						ToastUtil.show(getActivity(), "实名认证审核中……");	
					}
					else if(state.equals("0")){
						startActivity(new  Intent(getActivity(),RealNameAuth.class));	
					}
					else if(state.equals("3")){
						ToastUtil.show(getActivity(), "实名认证失败");	
						startActivity(new  Intent(getActivity(),RealNameAuth.class));	
					}
				}
				else{
					ToastUtil.show(getActivity(),"网络加载失败");	
				}
	
				break;
			case STATU_PASSWORD_SETTED:
			// Activity.isDestroyed exists only from API 17, so older devices show the dialog
			// without that check.
			if(Build.VERSION.SDK_INT>=17){
				if(!MainActivity.instance.isDestroyed()){
					showinputPassdialog(getActivity());
				}
			}else{
				showinputPassdialog(getActivity());
			}

				break;
			case STATU_PASSWORD_NO:
				if(Build.VERSION.SDK_INT>=17){
					if(!MainActivity.instance.isDestroyed()){
						showSetingPasswddialog(getActivity());
					}
				}else{
					showSetingPasswddialog(getActivity());
				}
			
				break;
			case STATU_CHECKTELPHONE:
				// "-1" opens the mobile-binding dialog and "1" goes straight to recharge; other
				// values are ignored.
				String states=(String) msg.obj;
				if(states.equals("-1")){
					showmobiledialog(getActivity());
				}else if(states.equals("1")){
					intent=new Intent(context,RechargeActivity.class);
					startActivity(intent);
				}
				break;
			case STATU_BINDMOBILE_SUCCEED:
				// Closes the binding dialog, keeps the returned account, then continues to
				// recharge as if the phone had already been bound.
				dialog.dismiss();
				account = (AccountSystem) msg.obj;
				intent=new Intent(context,RechargeActivity.class);
				startActivity(intent);
				break;
			case 12:
				btnIdentify.setEnabled(true);
				break;
			// Starts the code countdown: the button is disabled and a task ticks every 1000 ms
			// with no initial delay.
			case 13:
				//获取验证码按钮
				btnIdentify.setEnabled(false);
				seconds = 61;
				// Every schedule adds another task to the same Timer; a task stops only when
				// updateSeconds cancels it at zero.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			case 51:
				txgetData();
				break;
			case 52:
				smrzshowmobiledialog(getActivity());
				dialogzffs.dismiss();
				break;
			case 53:
				showmobileWithdrawdialog(getActivity());
				break;
			case 54:
				dialog.dismiss();
				account = (AccountSystem) msg.obj;
				txgetData();
				break;
			case 64:
				// The verified name from the reply is used to prefill the binding dialog when the
				// chosen account type is not yet bound.
				verificationName = (String)msg.obj;
				dialog.dismiss();
				// Parses the string form of the total income; a value Float.parseFloat cannot read
				// throws here before either branch runs.
				Float m = Float.valueOf(Float.parseFloat(data.getAllIncome().toString()));
				if(zhiFuBaoChecked){
					// Status "0" means no Alipay account is bound, so the binding dialog opens;
					// otherwise the withdrawal screen opens for a result with the total income as
					// "money".
					if(alipyStatus.equals("0")){
						zfbshowmobiledialog(getActivity(),verificationName);

					}else{
						String moneybn = data.getAllIncome().toString();
						Bundle bundle = new Bundle();
						bundle.putString("money", moneybn);
						intent=new Intent(context,MyAccountWithdrawals.class);
						intent.putExtras(bundle);
						startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
					}
				}else if(yinLianChecked){
					// Same rule for the bank card: "0" opens the card-binding dialog, and anything
					// else opens the bank withdrawal screen.
					if(bankStatus.equals("0")){
						yhkshowmobiledialog(getActivity(),verificationName);
					}else{
						String moneybn = data.getAllIncome().toString();
						Bundle bundle = new Bundle();
						bundle.putString("money", moneybn);
						intent=new Intent(context,MyAccountWithdrawalsYinLian.class);
						intent.putExtras(bundle);
						startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
					}

				}
				break;
			case 65:
				// Masks the bound number for display and locks the field, so the number used to
				// request codes is the stored one.
				phone = (String)msg.obj;
				editPhone.setText("您当前绑定的手机号为:" + StringToStarUtils.setStar(phone));
				editPhone.setFocusable(false);
				editPhone.setEnabled(false);
				break;
			case 66:
				// After a successful bank-card save, the dialog closes, statuses are refreshed
				// through mhandler, and the bank withdrawal screen opens with the current total.
				dialog.dismiss();
				getDataStatus();
				String allMoney = data.getAllIncome().toString();
				Bundle bundle = new Bundle();
				bundle.putString("money", allMoney);
				intent=new Intent(context,MyAccountWithdrawalsYinLian.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
				break;
			case 67:
				txgetDataStatus();
				break;
			case 69:
				// The Alipay counterpart of message 66: close, refresh statuses, then open the
				// Alipay withdrawal screen.
				dialog.dismiss();
				getDataStatus();
				String allMoney1 = data.getAllIncome().toString();
				Bundle bundle1 = new Bundle();
				bundle1.putString("money", allMoney1);
				intent=new Intent(context,MyAccountWithdrawals.class);
				intent.putExtras(bundle1);
				startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
				break;
			case HANDER_HAVE_PAY_DATA:
				RedDDOrder redDDOrder = (RedDDOrder) msg.obj;
				// The pending order travels to ActivityDidiPay as a Serializable or Parcelable
				// extra under "intent.key.data"; the application context starts the intent.
				Intent intentRed = new Intent(getActivity().getApplication(), ActivityDidiPay.class);
				intentRed.putExtra("intent.key.data",redDDOrder);
				startActivity(intentRed);
				break;
			case HANDER_NO_PAY_DATA:
				try {
					// With no pending order, the withdrawal flow continues with the funds phone
					// check, whose reply comes back to this same handler.
					new GetFundsTelPhoneTask(getActivity(),handler, accountId).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 152:
				if(Build.VERSION.SDK_INT>=17){
					if(!MainActivity.instance.isDestroyed()){
						showinputPassdialog(getActivity());
					}
				}else{
					showinputPassdialog(getActivity());
				}
				break;
			case 153:
				number = (CardNumber) msg.obj;
				// getIsCardNumber 0 sends the user to bind an account, and identityType picks the
				// screen: 0 goes to the Alipay variant, any other value to the corporate bank one.
				if(number.getIsCardNumber() == 0){
					if(number.getIdentityType() == 0){
						Intent intent = new Intent(getActivity(),AlipayiDentityBinding.class);
						startActivity(intent);
					}else{
						Intent intent = new Intent(getActivity(),CorporateBanking.class);
						startActivity(intent);
					}
				}else{
					// With a card already present, identityType again picks Alipay (0) or bank
					// withdrawal, and the CardNumber is passed along under "number".
					if(number.getIdentityType() == 0){
						Intent intent = new Intent(getActivity(),MyAccountWithdrawals.class);
						Bundle bundle2 = new Bundle();
						bundle2.putSerializable("number", number);
						intent.putExtras(bundle2);
						startActivity(intent);
					}else{
						Intent intent = new Intent(getActivity(),MyAccountWithdrawalsYinLian.class);
						Bundle bundle2 = new Bundle();
						bundle2.putSerializable("number", number);
						intent.putExtras(bundle2);
						startActivity(intent);
					}
				}
				break;
			default:
				break;
			}
			return false;
		}
	});
	/**
	 * Last CardNumber received in message 153, kept for the screen it opened.
	 */
	private CardNumber number;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		hostActivity = (MainActivity) activity;
		
	}
	/**
	 * Asks for the phone bound to the account; the reply goes to `handler`, where message 65
	 * stores it in `phone` and shows it masked in `editPhone`.
	 */
	private void phonenumber(){
        try {
			new txGetPhoneNumberTake(getActivity(),accountId,handler).execute("https://app.example/accountSafety/getTelphoneByAccountId.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Requests a code with type "4", replying to mhandler, where 789 starts the countdown and 879
     * re-enables the button.
     */
    private void requestCode(String accountId,String phone) throws Exception {
    	new FindWithdrawlszfbRequestCodeTask(getActivity(),phone,"4",mhandler).execute();
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		return super.onCreateAnimation(transit, enter, nextAnim);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}
	/**
	 * Builds the Alipay binding dialog at full screen width and full height, replacing the shared
	 * input fields and `dialog`. phonenumber runs after the views exist, because its reply writes
	 * into `editPhone`.
	 */
	public void zfbshowmobiledialog(Context context,String verificationName) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.alipayidentitybinding, null);
		alipayName = (EditText) view.findViewById(R.id.alipay_name);
		alipayAccount = (EditText) view.findViewById(R.id.alipay_account);
		editIdentify = (EditText) view.findViewById(R.id.edit_identify);
		editPhone = (TextView) view.findViewById(R.id.edit_phone);
		btnIdentify = (Button) view.findViewById(R.id.btn_identify);
		if(verificationName != null){
			alipayName.setText(verificationName);
		}
		dialog = new Dialog(context, R.style.Mydialog);
		dialog.show();
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(view);
		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕的宽
		dialog.getWindow().setLayout(width, LayoutParams.MATCH_PARENT);// 宽高设置到dialog上
		phonenumber();
		
		view.findViewById(R.id.im_close).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		
		btnIdentify.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Checks the stored `phone`, so if message 65 has not arrived yet, the
					// empty-number toast is shown.
					if (TextUtils.isEmpty(phone)) {
						ToastUtil.show(context, "手机号码不能为空!");
					} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
						ToastUtil.show(context, "手机号码位数填写错误!");
					} else {
						btnIdentify.setEnabled(false);
						requestCode(accountId,phone);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		view.findViewById(R.id.btn_next).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Checks run in order: name, account, then the account must pass either
						// the email or the mobile check, then the code. Only the first failing
						// rule is reported.
						String name = alipayName.getText().toString().trim();
						String account = alipayAccount.getText().toString().trim();
						String identify = editIdentify.getText().toString().trim();
						if (name.equals("")) {
							ToastUtil.show(context, "请输入支付宝帐号姓名");
						} else if(account.equals("")){
							ToastUtil.show(context, "请输入支付宝帐号");
						}else if(!CheckMobileAndEmail.checkEmail(account) && !CheckMobileAndEmail.isMobileNO(account)){
							ToastUtil.show(context, "请输入正确的支付宝帐号");
						}else if(identify.equals("")){
				    		ToastUtil.show(context, "请输入验证码");
						} else {
							try {
								// The save result comes back to `handler`; messages 69 and 66 are
								// the cases that close the dialog and continue to withdrawal.
								new txAddOrUpdateAlipayCardTask(getActivity(),accountId,name,account,phone,identify,handler).execute("https://app.example/accountSafety/saveOrUpdateAlipy.do");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
	}
	
	/**
	 * Builds the bank-card binding dialog, which works like the Alipay one plus a bank picker. The
	 * picker opens BankList for a result, and onActivityResult writes the chosen name into
	 * `bankAccountType` and the id into BankId.
	 */
	public void yhkshowmobiledialog(Context context,String verificationName) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.unionpayidentitybinding, null);
		alipayName = (EditText) view.findViewById(R.id.alipay_name);
		alipayAccount = (EditText) view.findViewById(R.id.alipay_account);
		editIdentify = (EditText) view.findViewById(R.id.edit_identify);
		editPhone = (TextView) view.findViewById(R.id.edit_phone);
		btnIdentify = (Button) view.findViewById(R.id.btn_identify);
		bankAccountType = (TextView) view.findViewById(R.id.bank_account_type);
		if(verificationName != null){
			alipayName.setText(verificationName);
		}
		dialog = new Dialog(context, R.style.Mydialog);
		dialog.show();
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(view);
		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕的宽
		dialog.getWindow().setLayout(width, LayoutParams.MATCH_PARENT);// 宽高设置到dialog上
		phonenumber();
		bankAccountType.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(getActivity(),BankList.class);
			    startActivityForResult(intent,REQUSET);
			}
		});
		view.findViewById(R.id.im_close).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		
		btnIdentify.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (TextUtils.isEmpty(phone)) {
						ToastUtil.show(context, "手机号码不能为空!");
					} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
						ToastUtil.show(context, "手机号码位数填写错误!");
					} else {
						btnIdentify.setEnabled(false);
						requestCode(accountId,phone);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		view.findViewById(R.id.btn_next).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						String name = alipayName.getText().toString().trim();
						String account = alipayAccount.getText().toString().trim();
						String identify = editIdentify.getText().toString().trim();
						String banktype = bankAccountType.getText().toString().trim();

						if (name.equals("")) {
							ToastUtil.show(context, "请输入银行卡帐号姓名");
						} else if(account.equals("")){
							ToastUtil.show(context, "请输入银行卡帐号");
						}else if(account.trim().length() < 16 || account.trim().length() > 21){
							ToastUtil.show(context, "银行卡号格式不正确");
						}else if(banktype.equals("")){
							ToastUtil.show(context, "请选择开户行");
						}else if(identify.equals("")){
				    		ToastUtil.show(context, "请输入验证码");
							
						} else {
							try {
								new txAddOrUpdateAlipayAndBankCardTask(getActivity(),accountId,name,account,phone,identify,BankId,handler).execute("https://app.example/accountSafety/saveOrUpdateBank.do");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
	}
	
	/**
	 * Builds the real-name dialog, starting in personal mode with the personal box checked. Its
	 * width is the screen width minus 60 px, and its height wraps the content.
	 */
	public void smrzshowmobiledialog(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.identitybinding, null);
		 ck_no_invoice = (CheckBox) view.findViewById(R.id.ck_no_invoice);
		 ck_provide_invoice = (CheckBox) view.findViewById(R.id.ck_provide_invoice);
		 ck_no_invoice.setChecked(true);
		 ck_provide_invoice.setChecked(false);
		 et_name = (EditText) view.findViewById(R.id.et_name);
		 et_number = (EditText) view.findViewById(R.id.et_number);
		  tv_msg1 =(TextView) view.findViewById(R.id.tv_msg1);
		  tv_msg2 =(TextView) view.findViewById(R.id.tv_msg2);
		dialog = new Dialog(context, R.style.Mydialog);
		dialog.show();
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(view);
		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕的宽
		dialog.getWindow().setLayout(width-60, LayoutParams.WRAP_CONTENT);// 宽高设置到dialog上
		
		// The two checkboxes act as a radio pair: each click forces its own box on and the other
		// off, then switches the hints, notes and invoiceType together.
		ck_no_invoice.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ck_no_invoice.setChecked(true);
				ck_provide_invoice.setChecked(false);
				invoiceType = "0";
				et_name.setHint("请输入姓名");
				et_number.setHint("请输入身份证号码");
				tv_msg1.setText("＊必须输入正确的身份证号码和姓名");
				tv_msg2.setText("且收款账户必须与姓名一致，否则无法提现");
			}
		});
		ck_provide_invoice.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ck_no_invoice.setChecked(false);
				ck_provide_invoice.setChecked(true);
	
				invoiceType = "1";
				et_name.setHint("请输入公司名称");
				et_number.setHint("请输入营业执照号码");
				tv_msg1.setText("＊必须输入正确的公司名称和营业执照号码");
				tv_msg2.setText("且收款账户必须与公司名一致，否则无法提现");
			}
		});
		
		view.findViewById(R.id.im_close).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		view.findViewById(R.id.btn_next).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						String stret_name = et_name.getText().toString().trim();
						String stret_number = et_number.getText().toString().trim();
						// The empty-field message depends on invoiceType, so the same check
						// reports either a personal or a company field as missing.
						if (stret_name.equals("")) {
							if(invoiceType.equals("0")){
								ToastUtil.show(context, "姓名不能为空！");
							}else if(invoiceType.equals("1")){
								ToastUtil.show(context, "公司名称不能为空！");
							}
						} else if(stret_number.equals("")) {
							if(invoiceType.equals("0")){
								ToastUtil.show(context, "身份证号码不能为空！");
							}else if(invoiceType.equals("1")){
								ToastUtil.show(context, "营业执照号码不能为空！");
							}

						}else {
							try {
								new txSubmitRealNameTask(getActivity(), accountId,stret_name,stret_number,invoiceType,handler).execute();
							} catch (Exception e) {
								try {
									e.printStackTrace();
								} catch (Exception e1) {
									e1.printStackTrace();
								}
							}
						}
					}
				});
	}
	
	/**
	 * Builds the dialog that sets the withdrawal password for the first time; it needs the login
	 * password plus a new password typed twice.
	 */
	public void szzfmmshowmobiledialog(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.szzfmm, null);
		 et_login_passwd = (EditText) view.findViewById(R.id.et_login_passwd);
		 et_withdrawls_passwd = (EditText) view.findViewById(R.id.et_withdrawls_passwd);
		 comfirm_withdrawls_passwd = (EditText) view.findViewById(R.id.comfirm_withdrawls_passwd);
		dialog = new Dialog(context, R.style.Mydialog);
		dialog.show();
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(view);
		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕的宽
		dialog.getWindow().setLayout(width-60, LayoutParams.WRAP_CONTENT);// 宽高设置到dialog上
		
		view.findViewById(R.id.im_close).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		view.findViewById(R.id.btn_next).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						String loginPasswd = et_login_passwd.getText().toString().trim();
						String withdrawlsPasswd = et_withdrawls_passwd.getText().toString().trim();
						String comfirmPasswd = comfirm_withdrawls_passwd.getText().toString().trim();
						// Empty checks come first, then a length of at least 6, then equality. For
						// example "12345" twice is rejected for length before the two entries are
						// compared.
						if(loginPasswd.equals("")){
							ToastUtil.show(context,"登录密码不能为空！");
						}else if(withdrawlsPasswd.equals("")){
							ToastUtil.show(context,"支付密码不能为空！");
						}else if(comfirmPasswd.equals("")){
							ToastUtil.show(context,"重复密码不能为空！");
						}else if(withdrawlsPasswd.length()<6){
							ToastUtil.show(context, "密码不能少于6位数");
						}else if(!withdrawlsPasswd.equals(comfirmPasswd)){
							ToastUtil.show(context, "两次密码输入不一致!");
						}else {
							try {
								new txFirstSetWithdrawlsPwdTask(getActivity(),accountId,loginPasswd,withdrawlsPasswd,handler).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}	
				});
	}
	
	/**
	 * Same layout and checks as showmobiledialog, but a confirmed number goes to
	 * ShowWithdrawMobileTask. Its dialog keeps the default window background.
	 */
	public void showmobileWithdrawdialog(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.bindingmobile, null);
		btnIdentify = (Button) view.findViewById(R.id.btn_identify);
		btn_register = (Button) view.findViewById(R.id.btn_register);
		 edit_phone = (EditText) view.findViewById(R.id.edit_phone);
		 edit_identify = (ClearEditText) view.findViewById(R.id.edit_identify);
		 dialog = new Dialog(context, R.style.Mydialog);
		dialog.show();
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(view);
		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕的宽
		dialog.getWindow().setLayout(width-60, LayoutParams.WRAP_CONTENT);// 宽高设置到dialog上
		
		view.findViewById(R.id.im_close).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		view.findViewById(R.id.btn_register).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						String phone = edit_phone.getText().toString().trim();
						String identify = edit_identify.getText().toString().trim();

						if (TextUtils.isEmpty(phone)) {
							ToastUtil.show(context, "请输入手机号");
						}else if (!CheckMobileAndEmail.isMobileNO(phone)) {
							ToastUtil.show(context, "手机号码格式错误");
						}else if(TextUtils.isEmpty(identify)){
							
							ToastUtil.show(context, "请输入验证码");										
						}else{
			    	try {
						new ShowWithdrawMobileTask(getActivity(),phone,identify,handler).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
						} 
					}
				});
		
		view.findViewById(R.id.btn_identify).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The code request checks the untrimmed text for exactly 11 characters,
						// while submission trims and uses isMobileNO. A number with a trailing
						// space therefore fails here but could pass on submit.
						String phone = edit_phone.getText().toString();
						if (TextUtils.isEmpty(phone)) {
							ToastUtil.show(context, "手机号码不能为空!");
						} else if (phone.length()!=11) {
							ToastUtil.show(context, "手机号码位数填写错误!");
						} else {
							try {
								btnIdentify.setEnabled(false);
								// Uses type "3" and replies to `handler`, where 13 starts the
								// countdown and 12 re-enables the button.
								new RequestCodeTask(context,phone, "3", handler)
										.execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
	}
	
	/**
	 * Mobile-binding dialog for the recharge path, with a transparent window background. A
	 * successful BindingMobileTask reply arrives as STATU_BINDMOBILE_SUCCEED.
	 */
	public void showmobiledialog(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.bindingmobile, null);
		btnIdentify = (Button) view.findViewById(R.id.btn_identify);
		btn_register = (Button) view.findViewById(R.id.btn_register);
		 edit_phone = (EditText) view.findViewById(R.id.edit_phone);
		 edit_identify = (ClearEditText) view.findViewById(R.id.edit_identify);
		 dialog = new Dialog(context, R.style.Mydialog);
		dialog.show();
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.getWindow().setContentView(view);
		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕的宽
		dialog.getWindow().setLayout(width-60, LayoutParams.WRAP_CONTENT);// 宽高设置到dialog上
		
		view.findViewById(R.id.im_close).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		view.findViewById(R.id.btn_register).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						String phone = edit_phone.getText().toString().trim();
						String identify = edit_identify.getText().toString().trim();
						if (TextUtils.isEmpty(phone)) {
							ToastUtil.show(context, "请输入手机号");
						}else if (!CheckMobileAndEmail.isMobileNO(phone)) {
							ToastUtil.show(context, "手机号码格式错误");
						}else if(TextUtils.isEmpty(identify)){
							
							ToastUtil.show(context, "请输入验证码");										
						}else{
			    	try {
						new BindingMobileTask(getActivity(),phone,identify,handler).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} 
					}
				});
		
		view.findViewById(R.id.btn_identify).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						String phone = edit_phone.getText().toString();
						if (TextUtils.isEmpty(phone)) {
							ToastUtil.show(context, "手机号码不能为空!");
						} else if (phone.length()!=11) {
							ToastUtil.show(context, "手机号码位数填写错误!");
						} else {
							try {
						    	btnIdentify.setEnabled(false);
								new RequestCodeTask(context,phone, "3", handler)
										.execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
	}
	
	/**
	 * Called on the Timer's thread, so the label change is posted to the UI thread through the
	 * activity. Each call either counts down one step or, at zero, restores the label, cancels its
	 * own task and re-enables the button.
	 */
	protected void updateSeconds(final TimerTask task) {
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (seconds == 0) {
					btnIdentify.setText(R.string.btn_get_identify);
					task.cancel();
					btnIdentify.setEnabled(true);
				} else {
						btnIdentify.setText((--seconds)
								+ getString(R.string.btn_seconds));
				}
			}
		});
	}

	/**
	 * Formats every amount with the pattern "0.00", so 12.5 shows as "12.50". DecimalFormat rounds
	 * half-even by default, so 0.125 shows as "0.12". Order counts are shown through their
	 * toString.
	 */
	private void showAccountInfo() {
		DecimalFormat df1 = new DecimalFormat("0.00");
		DecimalFormat df2 = new DecimalFormat("0.00");
		DecimalFormat df3 = new DecimalFormat("0.00");
		DecimalFormat df4 = new DecimalFormat("0.00");
		DecimalFormat df5 = new DecimalFormat("0.00");
		DecimalFormat df6 = new DecimalFormat("0.00");
		String strMoney = df1.format(data.getMoney());
		String strXitongIncome = df1.format(data.getSystemReward());
		String strWeixinIncome = df2.format(data.getFriendsIncome());
		String strLiveIncome = df3.format(data.getZbIncome());
        String strjsfIncome = df4.format(data.getJsfIncome());
		String strWeiboIncome = df5.format(data.getWeiboIncome());
		String strWeixinPublicIncome = df6.format(data.getWeixinIncome());
		String strXWIncome = df6.format(data.getNewsIncome());
		String strQqIncome = df6.format(data.getQqIncome());
        tvHrMoney.setText("" + strMoney);
        tvCanCashMoney.setText(df1.format(data.getAllIncome()));
		tvTheSunNum.setText("(已完成"+data.getWeiAllCount().toString()+"单)");
		tv_jiangli_sun_num.setText("(完成单数:"+data.getSystemRewardCount().toString()+"单)");
		tvTxSunNum.setText("(完成单数:"+data.getFriendsCount().toString()+"单)");
		tvXlSunNum.setText("(完成单数:"+data.getWeiboCount().toString()+"单)");
		tvPublicSunNum.setText("(完成单数:"+data.getWeixinCount().toString()+"单)");
		tv_live_sun_num.setText("(完成单数:"+data.getZbCount().toString()+"单)");
		tv_jsf_sun_num.setText("(完成单数:"+data.getJsfCount().toString()+"单)");
		tvXwSunNum.setText("(完成单数:"+data.getNewsCount().toString()+"单)");
		tv_qq_sun_num.setText("(完成单数:"+data.getQqCount().toString()+"单)");
		// The QQ count and the reward income are each set twice with the same values, so the extra
		// calls change nothing on screen.
		tv_jiangli_earn_money.setText(strXitongIncome+"元");
		tv_qq_sun_num.setText("(完成单数:"+data.getQqCount().toString()+"单)");
		tv_jiangli_earn_money.setText(strXitongIncome+"元");
		tvTxEarnMoney.setText(strWeixinIncome+"元");
		tv_live_earn_money.setText(strLiveIncome+"元");
		tv_jsf_earn_money.setText(strjsfIncome+"元");
		tvXlEarnMoney.setText(strWeiboIncome+"元");
		tvPublicmoney.setText(strWeixinPublicIncome+"元");
		tv_qq_earn_money.setText(strQqIncome+"元");
		tvXWMoney.setText(strXWIncome+"元");

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Context and account id are captured here, before any view exists, and accountId is
		// refreshed again later in lazyLoad.
		context = getActivity();
		accountId = SharedPreferencesDB.getInstance(context)
				.getString("accountId", "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_account, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		btnWithdrawals = (Button) v.findViewById(R.id.btn_withdrawals);
		btnTheSun = (LinearLayout) v.findViewById(R.id.btn_the_sun);
		rl_jiangli = (LinearLayout) v.findViewById(R.id.rl_jiangli);
		rlTxWx = (LinearLayout) v.findViewById(R.id.rl_tx_wx);
		rl_qq = (LinearLayout) v.findViewById(R.id.rl_qq);
		rlXlWb = (LinearLayout) v.findViewById(R.id.rl_xl_wb);
		rlwxpublic = (LinearLayout) v.findViewById(R.id.rl_wx_public);
		rl_xw = (LinearLayout) v.findViewById(R.id.rl_xw);
		tvWxHr = (DrawableCenterRadioButton) v.findViewById(R.id.tv_wx_hr);
		tvXlHr = (DrawableCenterRadioButton) v.findViewById(R.id.tv_xl_hr);
		tvHrMoney = (TextView) v.findViewById(R.id.tv_hr_money);
		tvCanCashMoney = (TextView) v.findViewById(R.id.tv_can_cash_money);
		tvTheSunNum = (TextView) v.findViewById(R.id.tv_the_sun_num);
		tvTxSunNum = (TextView) v.findViewById(R.id.tv_tx_sun_num);
		tvTxEarnMoney = (TextView) v.findViewById(R.id.tv_tx_earn_money);
		tv_live_earn_money = (TextView) v.findViewById(R.id.tv_live_earn_money);
		tv_jsf_earn_money = (TextView) v.findViewById(R.id.tv_jsf_earn_money);
		tv_qq_sun_num = (TextView) v.findViewById(R.id.tv_qq_sun_num);
		tv_qq_earn_money = (TextView) v.findViewById(R.id.tv_qq_earn_money);
		tv_jiangli_sun_num = (TextView) v.findViewById(R.id.tv_jiangli_sun_num);
		tv_jiangli_earn_money = (TextView) v.findViewById(R.id.tv_jiangli_earn_money);
		tvXWMoney = (TextView) v.findViewById(R.id.tv_xw_earn_money);
		tvPublicmoney = (TextView) v.findViewById(R.id.tv_public_earn_money);
		tvXlSunNum = (TextView) v.findViewById(R.id.tv_xl_sun_num);
		tvPublicSunNum = (TextView) v.findViewById(R.id.tv_public_sun_num);
		tv_live_sun_num= (TextView) v.findViewById(R.id.tv_live_sun_num);
		tv_jsf_sun_num= (TextView) v.findViewById(R.id.tv_jsf_sun_num);
		tvXwSunNum= (TextView) v.findViewById(R.id.tv_xw_sun_num);
		tvXlEarnMoney = (TextView) v.findViewById(R.id.tv_xl_earn_money);  
		recharge = (Button) v.findViewById(R.id.recharge);
		// The pager has two child fragments and paging by swipe is turned off. The two radio
		// buttons switch pages, and onPageSelected keeps the radios in sync.
		pager = (FragmentAccountViewPager) v.findViewById(R.id.acc_pager);
		fragments = new ArrayList<Fragment>();
		fragments.add(new FragmentAccountTxWx());
		fragments.add(new FragmentAccountXlWb());
		fm = getChildFragmentManager();
		pager.setAdapter(new FragAdapter(fm, fragments));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(this);
		pager.setNoScroll(true);
		// The live and jsf rows get listeners here, while the other rows wait for account data in
		// initListener.
		v.findViewById(R.id.rl_tx_live).setOnClickListener(this);
		v.findViewById(R.id.rl_tx_jsf).setOnClickListener(this);

		// The flags are set before getDataStatus, so a lazyLoad after this point sees the view as
		// created. The early status request lets mhandler store the binding statuses before the
		// user taps withdraw.
		isChangedActivity = true;
		isViewCreated = true;
		getDataStatus();
    
	}

	/**
	 * Reloads the totals and resets the income tabs so the first one looks selected. The pager
	 * page itself is not changed here.
	 */
	private void initData() {
		GetAccountInfoData();
		initWXHrSelect();
		
	}

	private void isIdentify() {
		try {
			new CheckIsRealNameIdentify(getActivity(),accountId,handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void nmIdentify() {
		try {
			new NameIdentify(getActivity(),accountId,handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Re-reads the id before checking whether a withdrawal password exists; the handler's
	 * STATU_PASSWORD_SETTED and STATU_PASSWORD_NO cases show the matching dialog.
	 */
	private void getData() {
		try {
			accountId = SharedPreferencesDB.getInstance(context)
					.getString("accountId", "");
			new IsSetWithdrawlsPwdTask(getActivity(),accountId,handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void txgetData() {
		try {
			accountId = SharedPreferencesDB.getInstance(context)
					.getString("accountId", "");
		    // Sends "1" as a fixed argument alongside the id; the reply is handled on `handler`.
		    new TxIsNewOldTask(getActivity(),accountId,"1",handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Swaps background and text colours so the first tab looks pressed; initXlhrSelect below is
	 * its mirror image for the second tab.
	 */
	public void initWXHrSelect() {
		tvWxHr.setBackgroundResource(R.drawable.icon_account_pressed);
		tvXlHr.setBackgroundResource(R.drawable.icon_account_nor1);
		tvWxHr.setTextColor(getResources().getColor(R.color.white));
		tvXlHr.setTextColor(getResources().getColor(R.color.black));
	}

	public void initXlhrSelect() {
		tvWxHr.setBackgroundResource(R.drawable.icon_account_nor);
		tvXlHr.setBackgroundResource(R.drawable.icon_account_pressed1);
		tvWxHr.setTextColor(getResources().getColor(R.color.black));
		tvXlHr.setTextColor(getResources().getColor(R.color.white));
	}

	/**
	 * Runs after every account-data reply. setOnClickListener replaces the previous listener, so
	 * running it more than once adds nothing.
	 */
	private void initListener() {
		btnWithdrawals.setOnClickListener(this);
		btnTheSun.setOnClickListener(this);
		rl_jiangli.setOnClickListener(this);
		rlTxWx.setOnClickListener(this);
		rl_qq.setOnClickListener(this);
		rlXlWb.setOnClickListener(this);
		rlwxpublic.setOnClickListener(this);
		rl_xw.setOnClickListener(this);
		tvWxHr.setOnClickListener(this);
		tvXlHr.setOnClickListener(this);
		recharge.setOnClickListener(this);
 
	}
	
	/**
	 * Both status queries reply to mhandler, where code 1 only stores the statuses and code 70
	 * stores them and moves on to binding or withdrawal.
	 */
	private void txgetDataStatus() {
		try {
			new txisRealNameIdentify(getActivity(),accountId,mhandler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void getDataStatus() {
		try {
			new isRealNameIdentify(getActivity(),accountId,"false",mhandler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_withdrawals:
		    //滴滴金额
		    new GetDidiNoPayResult(getActivity(), handler, HANDER_HAVE_PAY_DATA, HANDER_NO_PAY_DATA).execute();
			break;
		case R.id.rl_jiangli:
			intent = new Intent(context, MyAccountXTJLDatail.class);
			// Each detail screen gets the same fixed "money" extra; no amount is passed this way.
			intent.putExtra("money", "money");
			startActivity(intent);
		
			break;
		case R.id.rl_tx_wx:
			intent = new Intent(context, MyAccountTxWxDatail.class);
			intent.putExtra("money", "money");
			startActivity(intent);
			break;
		case R.id.rl_xl_wb:
			intent = new Intent(context, MyAccountXlWbDatail.class);
			intent.putExtra("money", "money");
			startActivity(intent);
			break;
		case R.id.rl_qq:
			intent = new Intent(context, MyAccountQqDatail.class);
			intent.putExtra("money", "money");
			startActivity(intent);
			break;
		case R.id.rl_tx_live:
			intent = new Intent(context, MyAccountLiveDatail.class);
			intent.putExtra("money", "money");
			startActivity(intent);
			break;
		case R.id.rl_tx_jsf:
			intent = new Intent(context, MyAccountJsfDatail.class);
			intent.putExtra("money", "money");
			startActivity(intent);
			break;
		case R.id.rl_wx_public:
			intent = new Intent(context, MyAccountWXPublicDatail.class);
			intent.putExtra("money", "money");
			startActivity(intent);
			break;
		case R.id.rl_xw:
			intent = new Intent(context, MyAccountXWDatail.class);
			intent.putExtra("money", "money");
			startActivity(intent);
			break;		
		case R.id.tv_wx_hr:
			try {
				initWXHrSelect();
				// Page changes skip the animation (false), and the tab colours are set by hand
				// because the page listener only updates checked state.
				pager.setCurrentItem(0, false);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_xl_hr:
			initXlhrSelect();
			pager.setCurrentItem(1, false);
			break;
		case R.id.recharge:
			intent=new Intent(context,RechargeActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_the_sun:
            // Reads `data`, so this row is clickable only after account data arrived; it passes
            // the total income and order count as strings.
            LogUtil.e("getAllIncome()", data.getAllIncome().toString());
			String  moneybn = data.getWeiAllIncome().toString();//总收入
	        allWeiAllCount = data.getWeiAllCount().toString();//订单数量
	        Bundle bundle = new Bundle();
			bundle.putString("money", moneybn);
			bundle.putString("allWeiAllCount", allWeiAllCount);
			intent=new Intent(context,ShareOrderActivty.class);
			intent.putExtras(bundle);
			startActivity(intent);
			
			
			break;
		default:
			break;
		}
	}

	@Override
	public void onStop() {
		
		super.onStop();
		// Marks the view as created on stop, so the next lazyLoad treats the view as existing.
		isViewCreated =  true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer drops every running countdown task; the Timer cannot schedule
		// anything afterwards.
		timer.cancel();
	}

	@Override
	public void onResume() {	
		super.onResume();
		// Every resume reloads through lazyLoad, so returning from any opened screen refreshes the
		// totals.
		lazyLoad();
	}

	public void GetAccountInfoData() {
		try {
			new GetAccountInfoTask(getActivity(),handler,accountId).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	/**
	 * Mirrors the selected page onto the radio buttons, so page 0 checks the first and page 1
	 * checks the second. Other positions change nothing.
	 */
	private void updateRadio(int currentItem) {
		switch (currentItem) {
		case 0:
			tvWxHr.setChecked(true);
			break;
		case 1:
			tvXlHr.setChecked(true);
			break;
		default:
			break;
		}		
	}

	@Override
	public void onPageSelected(int position) {
		updateRadio(position);		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A withdrawal screen returning STATU_WITHDRAWALS_SUCCEED triggers a full reload. The
		// bank-picker branch needs a non-null reply intent and a bank dialog already built,
		// because it writes into bankAccountType.
		if (REQUEST_CODE_WITHDRAWALS == requestCode && STATU_WITHDRAWALS_SUCCEED == resultCode) {
			initData();
		}
		if( requestCode==REQUSET && resultCode==RES_CL){
			String BankIdSet = data.getStringExtra("BANK_NAME");
			BankId = data.getIntExtra("BANK_ID", 1);
			bankAccountType.setText(BankIdSet);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void lazyLoad() {
		LogUtil.d("Account", "lazyLoad");
		accountId = SharedPreferencesDB.getInstance(context).getString("accountId", "");
		// Both branches call initData, so the totals reload on every call. The only difference is
		// that isChangedActivity is cleared when the view exists, is visible and the flag was set.
		if (!isViewCreated || !isVisibleToUser || !isChangedActivity) {
					
			initData();
		}
		else {
			isChangedActivity = false;
			initData();
		}
	}


	/**
	 * Shows the choice between Alipay and bank card at the screen width minus 80 px. It sets
	 * zhiFuBaoChecked, which messages 64 and 70 later read, and each option opens its own screen
	 * and closes the dialog.
	 */
	public void showinputPassdialog(Context  context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.withdraws_dialog, null);
		TextView tvZhifubao = (TextView) view.findViewById(R.id.tv_zhifubao);
		TextView tvYinLian = (TextView) view.findViewById(R.id.tv_yinlian);
		// Kept in the shared `dialogzffs` field, rather than a local, so that messages 52 and 70
		// can dismiss it later.
		dialogzffs = new AlertDialog.Builder(context, R.style.Mydialog).create();
		DisplayMetrics metric = new DisplayMetrics(); 
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric); 
		int width = metric.widthPixels; 
		int heightPixels = metric.heightPixels; 
		float density = metric.density; 
		int densityDpi = metric.densityDpi; 
		dialogzffs.show();
		dialogzffs.getWindow().setContentView(view);
		dialogzffs.getWindow().setLayout(width-80,LayoutParams.WRAP_CONTENT);
		zhiFuBaoChecked = true;
		tvZhifubao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,AlipayiDentityBindingtwo.class);
				getActivity().startActivity(intent);
				dialogzffs.dismiss();
			}
		});
		
		tvYinLian.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,CorporateBanking.class);
				getActivity().startActivity(intent);
				dialogzffs.dismiss();
			}
		});
	}

	public void showSetingPasswddialog(Context  mcontext) {
		View view = LayoutInflater.from(mcontext).inflate(
				R.layout.first_setting_passwd, null);
		 Button btnSettingPasswd = (Button) view.findViewById(R.id.btn_setting_passwd);
		// Uses a local dialog, not the shared field, so the handlers never dismiss this one. The
		// button opens SettingWithdrawlsPasswd using the fragment's `context` field.
		final AlertDialog dialog = new AlertDialog.Builder(mcontext, R.style.Mydialog).create();
		dialog.show();
		dialog.getWindow().setContentView(view);
		btnSettingPasswd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,SettingWithdrawlsPasswd.class);
				startActivity(intent);
				dialog.dismiss();
			}
		});
	}

	/**
	 * Second dispatcher, for code requests and status replies: 789 starts the countdown and 879
	 * re-enables the code button. Code 1 stores the binding statuses, and code 70 stores them and
	 * continues the withdrawal.
	 */
	public Handler mhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 789:
				seconds = 61;
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			case 879:
				btnIdentify.setEnabled(true);
				break;
			case 1:
				card = (AccountSafetyInfo) msg.obj;
				bankStatus = card.getBankStatus();
				alipyStatus = card.getAlipyStatus();
				alipyName = card.getAlipyName();
				bankName = card.getBankName();
				break;
			case 70:
				card = (AccountSafetyInfo) msg.obj;
				bankStatus = card.getBankStatus();
				alipyStatus = card.getAlipyStatus();
				alipyName = card.getAlipyName();
				bankName = card.getBankName();
				if(zhiFuBaoChecked){
					// Opens the Alipay binding dialog when status is "0", prefilled with the
					// stored Alipay name. Otherwise it opens the withdrawal screen with the total
					// income.
					if(alipyStatus.equals("0")){
						zfbshowmobiledialog(getActivity(),alipyName);
					}else{
						String moneybn = data.getAllIncome().toString();
						Bundle bundle1 = new Bundle();
						bundle1.putString("money", moneybn);
						intent=new Intent(context,MyAccountWithdrawals.class);
						intent.putExtras(bundle1);
						startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
					}
				
				}else if(yinLianChecked){
					if(bankStatus.equals("0")){
						yhkshowmobiledialog(getActivity(),bankName);
					}else{
						String moneybn = data.getAllIncome().toString();
						Bundle bundle1 = new Bundle();
						bundle1.putString("money", moneybn);
						intent=new Intent(context,MyAccountWithdrawalsYinLian.class);
						intent.putExtras(bundle1);
						startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
					}

				}
				// Closes the payment-choice dialog whichever branch ran, including when neither
				// flag is set.
				dialogzffs.dismiss();
				break;
			default:
				break;
			}
		}
	};
	
}
