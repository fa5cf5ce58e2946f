/*
 * Drives the personal-center screen hosted by MainActivity. It inflates the center layout, routes
 * every wired button and row to one onClick, and loads profile, sign-in and account data through
 * ExecutorThread and task objects whose replies come back as Messages on two Handlers. mhandler
 * takes center-data, profile and sign-in replies and fills the views. handler takes withdrawal,
 * phone-binding, verification-code, credit-score and payment replies and opens dialogs or
 * activities. The binding dialogs share the fields dialog, btnIdentify and phone, so each one
 * shown replaces the last, and later replies act on the newest. initView must have run before a
 * center-data reply arrives, because that reply writes into the views it finds.
 */
package net.brasarex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.galnovex.sns.im.entity.YYRecentChat;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.activity.AccountNewActivity;
import net.brasarex.activity.AccountSecurity;
import net.brasarex.activity.ActivityCenterChangeInfo;
import net.brasarex.activity.ActivityDidiPay;
import net.brasarex.activity.ActivityInviteFriends;
import net.brasarex.activity.ActivityOpinion;
import net.brasarex.activity.ActivityPartnerNotice;
import net.brasarex.activity.AddLiveTelecastActivity;
import net.brasarex.activity.AddQQActivity;
import net.brasarex.activity.AddWbActivity;
import net.brasarex.activity.AddWxActivity;
import net.brasarex.activity.AlipayiDentityBinding;
import net.brasarex.activity.AlipayiDentityBindingtwo;
import net.brasarex.activity.BankList;
import net.brasarex.activity.CalendarSignActivity;
import net.brasarex.activity.CenterSetActivity;
import net.brasarex.activity.CorporateBanking;
import net.brasarex.activity.ExchangeRateActivity;
import net.brasarex.activity.HongRenNumberActivity;
import net.brasarex.activity.LivePerfectActivity;
import net.brasarex.activity.MYMessageActivity2;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.MyAccountWithdrawals;
import net.brasarex.activity.MyAccountWithdrawalsYinLian;
import net.brasarex.activity.MyOrderActivity;
import net.brasarex.activity.NewTaskActivity;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.PanelActivity;
import net.brasarex.activity.RealNameAuth;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.activity.SettingWithdrawlsPasswd;
import net.brasarex.activity.TaskMenuActivity;
import net.brasarex.html.activity.WebViewActivity;
import net.brasarex.activity.WebViewActivityWHZBDY;
import net.brasarex.activity.WebViewActivityZSJM;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.ZmxySfzActivity;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.config.Constant;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.entity.CardNumber;
import net.brasarex.entity.MobileSDKAuthInfo;
import net.brasarex.entity.MyInformation;
import net.brasarex.entity.MyMicroblogBean;
import net.brasarex.entity.RedDDOrder;
import net.brasarex.entity.RedSign;
import net.brasarex.entity.RedSignNew;
import net.brasarex.entity.SignMessage;
import net.brasarex.entity.ZhimaScore;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.DemoPresenter;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.DemoPresenterImpl;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.DemoView;
import net.brasarex.task.BindingMobileTask;
import net.brasarex.task.FindWithdrawlszfbRequestCodeTask;
import net.brasarex.task.GetDidiNoPayResult;
import net.brasarex.task.GetFundsTelPhoneTask;
import net.brasarex.task.GetMessageTake;
import net.brasarex.task.IsSetWithdrawlsPwdTask;
import net.brasarex.task.MicroblogPushTask;
import net.brasarex.task.ParamsTask;
import net.brasarex.task.RequestCodeTask;
import net.brasarex.task.ScoreGetTask;
import net.brasarex.task.ShowWithdrawMobileTask;
import net.brasarex.task.TxIsNewOldTask;
import net.brasarex.task.UserDataSourceAnalysisTask;
import net.brasarex.task.isRealNameIdentify;
import net.brasarex.task.txAddOrUpdateAlipayAndBankCardTask;
import net.brasarex.task.txAddOrUpdateAlipayCardTask;
import net.brasarex.task.txGetPhoneNumberTake;
import net.brasarex.task.txSubmitRealNameTask;
import net.brasarex.task.txisRealNameIdentify;
import net.brasarex.utils.BankUtil;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.BadgeView;
import net.brasarex.view.CircleImageView;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.SignWarnningPopupwindow;
import net.brasarex.view.ToastView;

/**
 * Implements DemoView so the credit presenter built in handler case 38 can call back into
 * toastMessage on this fragment.
 */
public class FragmentCenter extends LazyFragment implements
		View.OnClickListener, DemoView {
	/**
	 * Log tag, used only by the log line in onActivityResult.
	 */
	private static final String TAG = "ZHIMA_DemoActivity";
	/**
	 * Request code for the withdrawal screens started for a result, and also the value put in the
	 * submitType extra by handler case 153; onActivityResult does not branch on it.
	 */
	public static final int REQUEST_CODE_WITHDRAWALS = 0;
	/**
	 * Request code used when the bank-card dialog opens BankList for a result.
	 */
	public final static int REQUSET = 111;
	public static final int RES_CL = 123;
	public List<YYRecentChat> recentChatList;
	TextView all_task;
	private View view1;
	private Button iv_weixin;
	private Button iv_weibo;
	private Button iv_qq;
	private Button iv_live;
	private Button iv_zm;
	/**
	 * Points at the fragment whose view was most recently built by initView, so other classes can
	 * reach it statically.
	 */
	public static FragmentCenter instance;
	/**
	 * Shared sign-in flag; in this class it is only ever set to true, by mhandler case 1 and by
	 * initData when the server reports the user has signed.
	 */
	public static boolean isSign = false;
	/**
	 * The STATU_ values are Message.what codes read by handler, not mhandler; for example
	 * STATU_IDENTIFY_SUCCEED starts the withdrawal-password check and STATU_CHECKTELPHONE decides
	 * between phone binding and recharge.
	 */
	public static final int STATU_IDENTIFY_SUCCEED = 1;
	public static final int STATU_GETACCOUNTDATA_SUCCEED = 2;
	public static final int STATU_IDENTIFY_FAILED = 3;
	public static final int STATU_PASSWORD_SETTED = 5;
	public static final int STATU_PASSWORD_NO = 6;
	public static final int STATU_CHECKTELPHONE = 7;
	public static final int STATU_WITHDRAWALS_SUCCEED = 8;
	public static final int STATU_BINDMOBILE_SUCCEED = 11;
	LinearLayout ll_content_center;
	private TextView resources_message;
	private Intent intent;
	private FrameLayout ll_center_bg;
	private CircleImageView im_heat;
	private LinearLayout ll_mytask;
	private LinearLayout ll_tv_all_order1;
	private LinearLayout ll_fankui;
	private LinearLayout ll_myorder;
	private LinearLayout ll_account_security;
	private LinearLayout ll_whzbdy;
	private LinearLayout ll_lldh;
	TextView tv_all_order1;
	private LinearLayout ll_hongrenmum;
	private LinearLayout ll_bangdan;
	private LinearLayout ll_invitation;
	private LinearLayout ll_opinion;
	private LinearLayout ll_hbjh;
	private LinearLayout ll_messagecenter;
	private LinearLayout ll_myNewtask;
	private LinearLayout ll_partner_notice;

	/**
	 * Posting this code to handler opens ZmxySfzActivity for result REQUEST_ZMXYSFZ; a RESULT_OK
	 * from it reloads the center data in onActivityResult.
	 */
	public static final int HANDLER_WHAT_ZMXY_SFZ = 10293;
	public static final int REQUEST_ZMXYSFZ = 120;
	private Dialog dialog;
	private Button btnIdentify;
	private EditText edit_phone;
	Activity context;
	private Button btn_register;
	private ClearEditText edit_identify;
	private ImageLoader imageLoader;
	private Oauth2AccessToken mAccessToken;

	private MyMicroblogBean myMicroblog;
	private AccountSystem accountsys;
	private RedSign rsign;
	private LinearLayout lay_nickname;
	/**
	 * ImageLoader.getInstance returns the library's single shared loader, so im and imageLoader
	 * refer to the same object and both init calls in onCreate target it.
	 */
	private ImageLoader im = ImageLoader.getInstance();
	private TextView ll_sign;
	private TextView tvPerfect;
	private LinearLayout layout_sinaweibo;
	private LinearLayout layout_weixin;
	private TextView tv_sum;
	private EditText et_withdrawls_passwd;
	private String accountId;
	private EditText et_login_passwd;
	private DisplayImageOptions options;
	private String perfectNumber;
	private String nickName;
	private LinearLayout ll_wans_lins;
	private LinearLayout btnTheSun;
	private ProgressBar text_progressbar;
	private TextView reward;
	private TextView stay_pay_money;
	public MyInformation myInformation;
	private TextView tv_nickname;
	private AccountSystem data;
	/**
	 * Codes passed to GetDidiNoPayResult in getMoney so its replies land in handler;
	 * HANDER_NO_PAY_DATA equals 101 like an mhandler case, but the two never meet because they go
	 * to different Handlers.
	 */
	private final int HANDER_HAVE_PAY_DATA = 100;
	private final int HANDER_NO_PAY_DATA = 101;
	/**
	 * Passed to ExecutorThread.getMyCenter so the center-data reply arrives in mhandler under
	 * these codes.
	 */
	private final int GET_DATA_SUCCEED = 110;
	private final int GET_DATA_ERROR = 111;
	private final int GET_DATA_SUCCEED_RED = 112;
	/**
	 * Countdown state for the verification-code button; reset to 61 each time a code is sent, and
	 * updateSeconds decrements before displaying, so the first shown value is 60.
	 */
	private int seconds = 61;
	/**
	 * One Timer for the fragment's whole life; every countdown schedules a new task on it, and
	 * onDestroy cancels it.
	 */
	private Timer timer = new Timer();
	private TextView tv_live_sun_num;
	private TextView tv_jsf_sun_num;
	private LinearLayout rl_jiangli;
	private LinearLayout rlTxWx;
	private LinearLayout rlXlWb;
	private LinearLayout rl_qq;
	private LinearLayout rl_xw;
	private LinearLayout rlwxpublic;
	private TextView tv_jiangli_sun_num;
	private TextView tv_live_earn_money;
	private TextView tv_jsf_earn_money;
	private TextView tvHrMoney;
	private TextView tvCanCashMoney;
	private TextView tvTheSunNum;
	private TextView tvTxSunNum;
	private TextView tvXlSunNum;
	private TextView tvPublicSunNum;
	private TextView tvXwSunNum;
	private TextView tvTxEarnMoney;
	private TextView tvXlEarnMoney;
	private TextView tvPublicmoney;
	private TextView tvXWMoney;
	private TextView tv_jiangli_earn_money;
	private TextView tv_qq_sun_num;
	private TextView tv_qq_earn_money;
	private TextView tv_id;
	private LinearLayout ly_set;
	private String alipyName;
	private String phone;
	private EditText alipayName;
	private EditText alipayAccount;
	private EditText editIdentify;
	private TextView editPhone;
	/**
	 * "0" marks the personal form (name and ID number) and "1" the company form (company name and
	 * licence number) in smrzshowmobiledialog; it picks which empty-field message is shown and is
	 * sent with the real-name task.
	 */
	private String invoiceType = "0";
	private EditText et_name;
	private TextView et_number;
	private CheckBox ck_no_invoice;
	private CheckBox ck_provide_invoice;
	private TextView tv_msg1;
	private TextView tv_msg2;
	private String alipyStatus;
	private String bankStatus;
	private String bankName;
	private TextView bankAccountType;
	private int BankId;
	private String verificationName;
	private String str;
	private Button btnWithdrawals;

	/**
	 * Shared executor obtained in onCreate; getMyCenter and getSignData post their results to
	 * mhandler.
	 */
	private ExecutorThread executorThread;
	/**
	 * Set in onAttach by casting the host activity, so this fragment can only be attached to a
	 * MainActivity; a different host throws ClassCastException there.
	 */
	private MainActivity histActivity;

	public int sumqty = 0;
	/**
	 * Set to true whenever showinputPassdialog runs; handler case 64 reads it first and only
	 * checks yinLianChecked when this is false.
	 */
	public boolean zhiFuBaoChecked = false;
	public boolean yinLianChecked = false;
	public boolean liuLiangChecked = false;
	/**
	 * Set by initView and by every click, cleared by lazyLoadNew on its guarded branch.
	 */
	public boolean isChangedActivity;

	/**
	 * Built with the no-argument Handler constructor, so it binds to the looper of the thread
	 * creating the fragment, and its cases may touch views directly.
	 */
	Handler mhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// 签到结果
				case 1 :
					// Sign-in result: stores the RedSign, marks the day signed and shows the
					// sign-in dialog from ViewUits.
					rsign = (RedSign) msg.obj;

					isSign = true;
					ViewUits.dialogSignIn(context, rsign);
					break;
				/**
				 * 获取用户信息
				 */
				case 2 :
					// Profile reply; a null payload leaves every view and preference unchanged.
					accountsys = (AccountSystem) msg.obj;
					if (accountsys != null) {
						Log.i("test", "accountsys" + accountsys.toString());
						// Falls back to the customer field when name is empty, e.g. name "" and
						// customer "abc" gives nickName "abc".
						if (TextUtils.isEmpty(accountsys.getName())) {
							nickName = accountsys.getCustomer();
						} else {
							nickName = accountsys.getName();
						}
						perfectNumber = accountsys.getDescription();
						UndapterHeat(accountsys.getAppPictureurl());
						// A null picture URL is stored as "" so later readers of "pictureurl" see
						// an empty value rather than an old one.
						if (accountsys.getAppPictureurl() != null) {
							SharedPreferencesDB.getInstance(context)
									.setString("pictureurl",
											accountsys.getAppPictureurl());
						} else {
							SharedPreferencesDB.getInstance(context).setString(
									"pictureurl", "");
						}

						//设置邀请码
						if(accountsys.getIsagent()!=null){
							if (accountsys.getIsagent()==2) { //代理人
								SharedPreferencesDB.getInstance(context).setString("invite", accountsys.getAgentCode());
							} else {
								SharedPreferencesDB.getInstance(context).setString("invite", accountsys.getMyInviteCode());
							}
						}

						// Must come after nickName is set, because setUserinfo writes nickName
						// into tv_nickname.
						setUserinfo();
					}

					break;
				case 3 :
					String msgStr = (String) msg.obj;
					// Only this exact server text opens the warning popup; any other message
					// becomes a plain toast.
					if ("没有已认证资源".equals(msgStr)) {// 可能是资源缺失，弹出对话框
						showSignWarnningPopup(msgStr);
					} else {
						ToastUtil.show(context, msgStr);
					}

					break;
				case 101 : {
					LogUtil.d("SIGN_SUCCESS " + msg.obj);
					// The reply string is passed on as the "string" extra of the sign calendar
					// screen.
					String sumString = (String) msg.obj;
					Intent intent = new Intent(context,
							CalendarSignActivity.class);
					intent.putExtra("string", sumString);
					context.startActivity(intent);
					break;
				}
				case 102 :
					LogUtil.d("SIGN_SUCCESS " + msg.obj);
					SignMessage signMessage = (SignMessage) msg.obj;
					// Data "2" records today's sign-in in preferences under a key made of today's
					// date formatted by Constant.sdf, an underscore and accountId; "0" and every
					// other value show the warning popup with the server message.
					if (signMessage.getData().equals("0")) {
						showSignWarnningPopup(signMessage.getMessage());
					} else if (signMessage.getData().equals("2")) {
						// 今日已签到，记录当天的签到状态
						ToastUtil.show(getActivity(), "今日已签到");
						SharedPreferencesDB sharedDb = SharedPreferencesDB
								.getInstance(mContext);
						sharedDb.setBoolean(Constant.sdf.format(new Date())
								+ "_" + accountId, true);
					} else {
						showSignWarnningPopup(signMessage.getMessage());
					}
					break;
				case 103 :
					ToastUtil.show(mContext, "" + msg.obj);
					break;
				case 104 :
					// The toast view appears only for a RedSignNew payload, but the center data is
					// reloaded through lazyLoad in every case.
					if (msg.obj instanceof RedSignNew) {
						RedSignNew redSignNew = (RedSignNew) msg.obj;
						LogUtil.d("redSignNew " + redSignNew);
						ToastView toast = new ToastView();
						toast.showToast(mContext, redSignNew);
					}
					lazyLoad();
					break;
				// 获取个人中心数据成功后显示数据
				case GET_DATA_SUCCEED :
					// Hides the spinner and reveals the content before filling it; initData(info)
					// also sets the button tags that onClick relies on.
					progress.setVisibility(View.GONE);
					ll_content_center.setVisibility(View.VISIBLE);
					myInformation = (MyInformation) msg.obj;
					initData(myInformation);
					break;
				case GET_DATA_ERROR :
					ToastUtil.show(context, "" + msg.obj);
					break;
				case 256 :
					str = (String) msg.obj;
					// Only "0" reveals the exchange row and its divider; other values leave their
					// visibility as it is.
					if (str.toString().equals("0")) {
						ll_lldh.setVisibility(View.VISIBLE);
						view1.setVisibility(View.VISIBLE);
					}

					break;
				default :
					break;
			}
		}

	};
	/**
	 * Built with a Callback that returns false, so after each case the Handler's own handleMessage
	 * also runs, which does nothing here because it is not overridden.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		private AccountSystem account;

		@Override
		@SuppressLint("NewApi")
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				// Real-name check passed, so getData moves on to the withdrawal-password check.
				case STATU_IDENTIFY_SUCCEED :
					getData();
					break;
				case STATU_GETACCOUNTDATA_SUCCEED :
					// Stores the account figures, formats them into the income views and then
					// registers the click listeners again.
					data = (AccountSystem) msg.obj;
					showAccountInfo();
					initListener();

					break;
				case STATU_IDENTIFY_FAILED :
					// State "1" only toasts that review is pending, "0" opens RealNameAuth, "3"
					// toasts failure and opens RealNameAuth, and any other string does nothing; a
					// null payload means the request failed.
					if (msg.obj != null) {
						String state = (String) msg.obj;
						if (state.equals("1")) {
							ToastUtil.show(getActivity(), "实名认证审核中……");
						} else if (state.equals("0")) {
							startActivity(new Intent(getActivity(),
									RealNameAuth.class));
						} else if (state.equals("3")) {
							ToastUtil.show(getActivity(), "实名认证失败");
							startActivity(new Intent(getActivity(),
									RealNameAuth.class));
						}
					} else {
						ToastUtil.show(getActivity(), "网络加载失败");
					}

					break;
				case STATU_PASSWORD_SETTED :
					// Activity.isDestroyed exists only from API 17, so newer systems skip the
					// dialog when MainActivity is destroyed, since a dialog on a destroyed window
					// fails; older systems show it unchecked.
					if (Build.VERSION.SDK_INT >= 17) {
						if (!MainActivity.instance.isDestroyed()) {
							showinputPassdialog(getActivity());
						}
					} else {
						showinputPassdialog(getActivity());
					}

					break;
				case STATU_PASSWORD_NO : // 当前无提现密码

					if (Build.VERSION.SDK_INT >= 17) {

						if (!MainActivity.instance.isDestroyed()) {
							showSetingPasswddialog(getActivity());

						}

					} else {
						showSetingPasswddialog(getActivity());
					}

					break;
				case STATU_CHECKTELPHONE :
					String states = (String) msg.obj;
					// "-1" opens the phone-binding dialog, "1" goes straight to recharge, and any
					// other value is ignored.
					if (states.equals("-1")) {
						showmobiledialog(getActivity());

					} else if (states.equals("1")) {
						intent = new Intent(context, RechargeActivity.class);
						startActivity(intent);

					}

					break;
				case STATU_BINDMOBILE_SUCCEED :
					// Closes the binding dialog that showmobiledialog opened, then continues to
					// recharge.
					dialog.dismiss();
					account = (AccountSystem) msg.obj;

					intent = new Intent(context, RechargeActivity.class);
					startActivity(intent);
					break;
				case 12 :
				case 879 :
					// Re-enables the code button; per requestCode's note, 879 from the withdrawal
					// code request is handled the same as 12.
					btnIdentify.setEnabled(true);
					break;
				case 13 :
				case 789 :
					// 验证码已发送，开始倒计时
					btnIdentify.setEnabled(false);
					seconds = 61;
					timer.schedule(new TimerTask() {

						@Override
						public void run() {
							updateSeconds(this);
						}
					}, 0L, 1000L);
					break;
				case 36 :
					ZhimaScore zhimaScore = (ZhimaScore) msg.obj;
					Intent intentzmtwo = new Intent();
					// Opens the score panel with the score and its update time from the reply.
					intentzmtwo.putExtra("score", zhimaScore.getScore());
					intentzmtwo.putExtra("time", zhimaScore.getUpdateTime());
					intentzmtwo.setClass(getActivity(), PanelActivity.class);
					startActivity(intentzmtwo);

					break;

				case 38 :
					MobileSDKAuthInfo sdkAuthInfo = (MobileSDKAuthInfo) msg.obj;

					// A positive score goes straight to the panel; otherwise a presenter is built
					// with the returned params, app id and sign, and this fragment as its view, so
					// its messages come back through toastMessage.
					if (sdkAuthInfo.getScore() > 0) {

						Intent intentzm = new Intent();
						intentzm.putExtra("score", sdkAuthInfo.getScore());
						intentzm.putExtra("time", sdkAuthInfo.getUpdateTime());
						intentzm.setClass(getActivity(), PanelActivity.class);
						startActivity(intentzm);

					} else {

						demoPresenter = new DemoPresenterImpl(
								MainActivity.instance, FragmentCenter.this,
								sdkAuthInfo.getParams(), sdkAuthInfo.getAppId(),
								sdkAuthInfo.getSign());

						demoPresenter.doCreditRequest();

					}

					break;
				case 51 :
					// Runs TxIsNewOldTask again with its "0" argument; replies return to this
					// handler.
					txgetData();
					break;
				case 52 :
					// Opens the real-name dialog and closes the payment-choice dialog, so
					// dialogzffs must already have been created by showinputPassdialog.
					smrzshowmobiledialog(getActivity());
					dialogzffs.dismiss();
					break;
				case 53 :
					showmobileWithdrawdialog(getActivity());
					break;
				case 54 :
					// Closes the current dialog before rerunning TxIsNewOldTask.
					dialog.dismiss();
					account = (AccountSystem) msg.obj;
					txgetData();

					break;
				case 64 :
					verificationName = (String) msg.obj;
					dialog.dismiss();
					// The flags come from the withdrawal choice. Status "0", or no status yet,
					// opens the binding dialog prefilled with the verified name.
					// Otherwise the withdrawal screen opens with the full income. Needs data,
					// which is set by case 2.
					if (zhiFuBaoChecked) {
						if (alipyStatus == null || alipyStatus.equals("0")) {
							zfbshowmobiledialog(getActivity(), verificationName);
						} else {
							// toString passes the raw income value, not the two-decimal text that
							// showAccountInfo displays.
							String moneybn = data.getAllIncome().toString();

							Bundle bundle = new Bundle();
							bundle.putString("money", moneybn);

							intent = new Intent(context, MyAccountWithdrawals.class);
							intent.putExtras(bundle);

							startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
						}
					} else if (yinLianChecked) {
						if (bankStatus == null || bankStatus.equals("0")) {
							yhkshowmobiledialog(getActivity(), verificationName);
						} else {
							String moneybn = data.getAllIncome().toString();

							Bundle bundle = new Bundle();
							bundle.putString("money", moneybn);

							intent = new Intent(context,
									MyAccountWithdrawalsYinLian.class);
							intent.putExtras(bundle);

							startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
						}
					}

					break;
				case 65 :
					// Stores the bound number that the binding dialogs' code buttons validate and
					// send, and shows it masked by StringToStarUtils; the field cannot be edited
					// afterwards.
					phone = (String) msg.obj;
					editPhone.setText("您当前绑定的手机号为:"
							+ StringToStarUtils.setStar(phone));
					editPhone.setFocusable(false);
					editPhone.setEnabled(false);
					break;
				case 66 :
					// Bank details saved: closes the dialog, refreshes the real-name status
					// through mhandler and opens the bank withdrawal screen with the full income.
					dialog.dismiss();
					getDataStatus();
					String moneybn2 = data.getAllIncome().toString();

					Bundle bundle2 = new Bundle();
					bundle2.putString("money", moneybn2);

					intent = new Intent(context,
							MyAccountWithdrawalsYinLian.class);
					intent.putExtras(bundle2);
					startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
					break;
				case 67 :
					txgetDataStatus();
					break;
				case 69 :
					dialog.dismiss();
					getDataStatus();
					// Same steps as case 66, but opens the MyAccountWithdrawals screen instead of
					// the bank one.
					String moneybn1 = data.getAllIncome().toString();

					Bundle bundle1 = new Bundle();
					bundle1.putString("money", moneybn1);

					intent = new Intent(context, MyAccountWithdrawals.class);
					intent.putExtras(bundle1);
					startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
					break;
				case HANDER_HAVE_PAY_DATA :
					// An unpaid order exists, so the payment screen opens with that order under
					// "intent.key.data", started from the application context.
					RedDDOrder redDDOrder = (RedDDOrder) msg.obj;
					Intent intentRed = new Intent(getActivity()
							.getApplication(), ActivityDidiPay.class);
					intentRed.putExtra("intent.key.data", redDDOrder);
					startActivity(intentRed);
					break;
				case HANDER_NO_PAY_DATA :
					try {
						// No unpaid order, so the funds phone check runs next and reports back to
						// this handler.
						new GetFundsTelPhoneTask(getActivity(), handler,
								accountId).execute();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					break;
				case 152 :
					if (Build.VERSION.SDK_INT >= 17) {
						if (!MainActivity.instance.isDestroyed()) {
							showinputPassdialog(getActivity());
						}
					} else {
						showinputPassdialog(getActivity());
					}

					break;
				case 153 : {

					CardNumber number = (CardNumber) msg.obj;
					// isCardNumber 0 opens a binding screen chosen by identityType (0 gives
					// AlipayiDentityBinding, others CorporateBanking); otherwise the matching
					// withdrawal screen opens with the CardNumber under "number", and only the
					// identityType 0 one is started for a result.
					if (number.getIsCardNumber() == 0) {
						if (number.getIdentityType() == 0) {
							Intent intent = new Intent(getActivity(),
									AlipayiDentityBinding.class);
							intent.putExtra("submitType",
									REQUEST_CODE_WITHDRAWALS);
							startActivity(intent);
						} else {
							Intent intent = new Intent(getActivity(),
									CorporateBanking.class);
							intent.putExtra("submitType",
									REQUEST_CODE_WITHDRAWALS);
							startActivity(intent);
						}
					} else {
						// 绑定成功后跳转到提现页面
						if (number.getIdentityType() == 0) {
							Intent intent = new Intent(getActivity(),
									MyAccountWithdrawals.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("number", number);
							intent.putExtra("submitType",
									REQUEST_CODE_WITHDRAWALS);
							intent.putExtras(bundle);
							startActivityForResult(intent,
									REQUEST_CODE_WITHDRAWALS);
						} else {
							Intent intent = new Intent(getActivity(),
									MyAccountWithdrawalsYinLian.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("number", number);
							intent.putExtra("submitType",
									REQUEST_CODE_WITHDRAWALS);
							intent.putExtras(bundle);
							startActivity(intent);
						}

					}

					break;
				}
				case 333 :
					String mess = (String) msg.obj;
					// The text relayed by toastMessage is handed to ScoreGetTask, whose reply
					// comes back to this handler.
					try {
						new ScoreGetTask(MainActivity.instance, mess, handler)
								.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case HANDLER_WHAT_ZMXY_SFZ : {
					Intent intent = new Intent(context, ZmxySfzActivity.class);
					startActivityForResult(intent, REQUEST_ZMXYSFZ);
					break;
				}
				default :
					break;
			}
			// False keeps the Handler's default dispatch running after the callback, as noted at
			// the Handler's creation.
			return false;
		}
	});
	private ImageView redmv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// By onCreate the fragment is attached, so getActivity returns the host; this field is the
		// Activity used by most dialogs and toasts.
		context = getActivity();// fragment 运行时完全加载完的activity。
		// accountId is cached here; getData, txgetData and lazyLoadNew read it from preferences
		// again before their requests.
		accountId = getSPDBString("accountId");
		im.init(ImageLoaderConfiguration.createDefault(context));
		executorThread = ExecutorThread.getExecutorThread();
		this.imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// Avatar options used by UndapterHeat: an empty URI or a failed load both show center_03.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.center_03)
				.showImageOnFail(R.drawable.center_03)
				.build();

		options1 = new DisplayImageOptions.Builder()

				.showStubImage(R.drawable.center_head_bg)
				.showImageForEmptyUri(R.drawable.center_head_bg)
				.showImageOnFail(R.drawable.center_head_bg)
				.cacheOnDisc(true)
				.build();

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fixes MainActivity as the only host this fragment accepts.
		this.histActivity = (MainActivity) activity;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Marks the view as built again so LazyFragment's guards still pass when the user returns.
		isViewCreated = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops every countdown task; a cancelled Timer refuses new tasks, which only matters if
		// this instance were reused.
		timer.cancel();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads the center data on every resume, so coming back from any screen started here
		// refreshes the counts and tags.
		initData();

	}

	/**
	 * 
	 * 标签显示线上的个数
	 * 
	 * @param view
	 * @param index
	 */
	private void setBadgeView(View view, int index) {
		// The badge is cached in the view's tag so repeated reloads reuse one BadgeView instead of
		// attaching a new one each time; this replaces any other tag on that view.
		BadgeView badgeView_no_pass_task = (BadgeView) view.getTag();
		if (badgeView_no_pass_task == null) {
			badgeView_no_pass_task = new BadgeView(mContext);
		}
		// 把标签缓存在view的tag中
		view.setTag(badgeView_no_pass_task);
		badgeView_no_pass_task.setTargetView(view);
		badgeView_no_pass_task//
				.setBadgeGravity(21);

		badgeView_no_pass_task.setVisibility(View.VISIBLE);
		// Counts above 99 are capped, e.g. 150 shows 99 while 42 shows 42.
		badgeView_no_pass_task.setBadgeCount1(index > 99 ? 99 : index);
		badgeView_no_pass_task.setHideOnNull(true);
	}

	/**
	 * Fills the center from a getMyCenter reply; in this class it is the only place the tags on
	 * the channel buttons and ll_sign are set, and onClick reads them to choose binding,
	 * completion or resource listing.
	 */
	private void initData(MyInformation info) {
		LogUtil.d(" info : " + info.toString());
		DecimalFormat df = new DecimalFormat();

		// 昵称
		tv_nickname.setText(info.getNickname());
		// 任务数
		setBadgeView(all_task, info.getTaskCount());
		// 我的订单数
		setBadgeView(tv_all_order1, info.getOrderCount());
		// 消息中心
		setBadgeView(tv_my_message, info.getMessageCount());

		// The live count goes into the tag and a count of 1 or more switches to the highlighted
		// icon and colour; the weixin, qq and weibo blocks below follow the same pattern.
		iv_live.setTag(info.getIsLiveExist());
		if (info.getIsLiveExist() >= 1) {
			// 直播完善信息
			iv_live.setCompoundDrawablesWithIntrinsicBounds(null, getActivity()
					.getResources().getDrawable(
							R.drawable.center_live_passed_icon), null, null);
			iv_live.setTextColor(getResources().getColor(R.color.live));
		} else {
			iv_live.setCompoundDrawablesWithIntrinsicBounds(null, getActivity()
					.getResources().getDrawable(R.drawable.center_live_icon),
					null, null);
			iv_live.setTextColor(getResources().getColor(R.color.lt_color));
		}

		iv_zm.setTag(info.getIsLiveExist());
		if (info.getIsZMXYExist() >= 1) {
			// 芝麻信用完善信息
			iv_zm.setCompoundDrawablesWithIntrinsicBounds(null, getActivity()
					.getResources().getDrawable(
							R.drawable.center_zm_icon_check), null, null);
			iv_zm.setTextColor(getResources().getColor(R.color.zm));
		} else {
			iv_zm.setCompoundDrawablesWithIntrinsicBounds(null, getActivity()
					.getResources().getDrawable(R.drawable.center_zm_icon),
					null, null);
			iv_zm.setTextColor(getResources().getColor(R.color.lt_color));
		}
		// The completion percentage shows as text and as the secondary progress, e.g. 75 gives
		// "75%" and a secondary bar at 75.
		tvPerfect.setText(info.getUserInfoPerfectNumber() + "%");
		text_progressbar
				.setSecondaryProgress(info.getUserInfoPerfectNumber());

		iv_weixin.setTag(info.getIsFriendsExist());
		if (info.getIsFriendsExist() >= 1) {
			// 微信完善信息
			iv_weixin.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(
							R.drawable.center_circle_passed_icon), null, null);
			iv_weixin.setTextColor(getResources().getColor(R.color.wechat));
		} else {
			iv_weixin.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.center_circle_icon),
					null, null);
			iv_weixin.setTextColor(getResources().getColor(R.color.lt_color));
		}
		iv_qq.setTag(info.getIsQQExist());
		if (info.getIsQQExist() >= 1) {
			// QQ完善信息
			iv_qq.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
					.getDrawable(R.drawable.center_qzone_passed_icon), null,
					null);
			iv_qq.setTextColor(getResources().getColor(R.color.qq));
		} else {
			iv_qq.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
					.getDrawable(R.drawable.center_qzone_icon), null, null);
			iv_qq.setTextColor(getResources().getColor(R.color.lt_color));
		}

		iv_weibo.setTag(info.getIsWeiboExist());
		if (info.getIsWeiboExist() >= 1) {
			// 微博完善信息
			iv_weibo.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources()
							.getDrawable(R.drawable.center_sina_passed_icon),
					null, null);
			iv_weibo.setTextColor(getResources().getColor(R.color.sina));
		} else {
			iv_weibo.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.center_sina_icon),
					null, null);
			iv_weibo.setTextColor(getResources().getColor(R.color.lt_color));
		}

		// A value of 0 hides the resources message; any other value shows it.
		if (info.getSourceInfoPerfect() == 0) {
			resources_message.setVisibility(View.GONE);
		} else {
			resources_message.setVisibility(View.VISIBLE);
		}

		ll_sign.setTag(info.getIsSign());
		// Sign state 0 shows the sign button and 1 shows signed and sets isSign; any other value
		// leaves the text unchanged.
		if (info.getIsSign() == 0) {
			ll_sign.setText("签到");
		} else if (1 == info.getIsSign()) {
			ll_sign.setText("已签");
			isSign = true;
		}

		UndapterHeat(info.getHeadImgUrl());// 头像

		// The partner notice row is revealed only for isAgent 1 and is not hidden again for other
		// values.
		if (info.getIsAgent() != null
				&& info.getIsAgent().intValue() == 1) {
			ll_partner_notice.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Empty or null URLs show the default head image; others load asynchronously through the
	 * shared loader with the avatar options.
	 */
	public void UndapterHeat(String headImgUrl) {
		if (!TextUtils.isEmpty(headImgUrl)) {
			this.imageLoader.displayImage(headImgUrl, im_heat,
					options);
		} else {
			im_heat.setImageResource(R.drawable.image_moren_herf);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The container must be non-null here, since mContext is taken from it and used for
		// badges, toasts and requests.
		mContext = container.getContext();
		return inflater.inflate(R.layout.fragment_center, container, false);
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		initView(rootView);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	/**
	 * Looks up the views, registers this fragment as click listener, and only then publishes
	 * instance and sets the flags, so code reaching instance finds views already bound.
	 */
	private void initView(View rootView) {
		rootView.findViewById(R.id.tv_fund_manager).setOnClickListener(this);
		rootView.findViewById(R.id.tv_band_manager).setOnClickListener(this);

		text_progressbar = (ProgressBar) rootView
				.findViewById(R.id.text_progressbar);
		ll_sign = (TextView) rootView.findViewById(R.id.ll_sign);

		reward = (TextView) rootView.findViewById(R.id.tv_reward);

		iv_live = (Button) rootView.findViewById(R.id.iv_live);
		iv_zm = (Button) rootView.findViewById(R.id.iv_zm);

		ll_content_center = (LinearLayout) rootView
				.findViewById(R.id.ll_content_center);
		resources_message = (TextView) rootView
				.findViewById(R.id.resources_message);
		iv_weibo = (Button) rootView.findViewById(R.id.iv_weibo);
		iv_weixin = (Button) rootView.findViewById(R.id.iv_weixin);
		iv_qq = (Button) rootView.findViewById(R.id.iv_qq);

		iv_live.setOnClickListener(this);
		iv_weibo.setOnClickListener(this);
		iv_weixin.setOnClickListener(this);
		iv_qq.setOnClickListener(this);
		iv_zm.setOnClickListener(this);

		tv_stay_claim_task = (TextView) rootView
				.findViewById(R.id.tv_stay_claim_task);
		progress = (CircularProgressBar) rootView.findViewById(R.id.progress);
		tv_stay_claim_task.setOnClickListener(this);

		ll_center_bg = (FrameLayout) rootView.findViewById(R.id.ll_center_bg);
		LogUtil.d("ll_center_bg  " + (ll_center_bg == null));
		view1 = rootView.findViewById(R.id.view1);
		im_heat = (CircleImageView) rootView.findViewById(R.id.imv_head);
		tv_nickname = (TextView) rootView.findViewById(R.id.tv_nickname);
		tv_my_message = (TextView) rootView.findViewById(R.id.tv_my_message);
		tv_my_message.setOnClickListener(this);
		rootView.findViewById(R.id.tv_invite_friend).setOnClickListener(this);
		tv_stay_examine_order = (TextView) rootView
				.findViewById(R.id.tv_stay_examine_order);
		tv_stay_examine_order.setOnClickListener(this);
		tv_pass_order = (TextView) rootView.findViewById(R.id.tv_pass_order);
		tv_pass_order.setOnClickListener(this);
		all_task = (TextView) rootView.findViewById(R.id.all_task);
		tv_all_order1 = (TextView) rootView.findViewById(R.id.tv_all_order1);
		ll_tv_all_order1 = (LinearLayout) rootView
				.findViewById(R.id.ll_tv_all_order1);
		ll_wans_lins = (LinearLayout) rootView.findViewById(R.id.ll_wans_lins);

		stay_pay_money = (TextView) rootView.findViewById(R.id.stay_pay_money);
		stay_pay_money.setOnClickListener(this);

		tv_stay_submit_task = (TextView) rootView
				.findViewById(R.id.tv_stay_submit_task);
		tv_stay_submit_task.setOnClickListener(this);
		tv_no_pass_task = (TextView) rootView.findViewById(R.id.tv_no_pass_task);
		tv_no_pass_task.setOnClickListener(this);

		rootView.findViewById(R.id.tv_setting).setOnClickListener(this);

		ll_hongrenmum = (LinearLayout) rootView
				.findViewById(R.id.ll_hongrenmum);
		ll_fankui = (LinearLayout) rootView.findViewById(R.id.ll_fankui);
		ll_myorder = (LinearLayout) rootView.findViewById(R.id.ll_myorder);
		ll_mytask = (LinearLayout) rootView.findViewById(R.id.ll_mytask);
		ll_invitation = (LinearLayout) rootView
				.findViewById(R.id.ll_invitation);
		ll_opinion = (LinearLayout) rootView.findViewById(R.id.ll_opinion);
		ll_myNewtask = (LinearLayout) rootView.findViewById(R.id.ll_myNewtask);
		ll_lldh = (LinearLayout) rootView.findViewById(R.id.ll_lldh);
		ll_bangdan = (LinearLayout) rootView.findViewById(R.id.ll_bangdan);
		ll_account_security = (LinearLayout) rootView.findViewById(R.id.ll_account_security);
		ll_messagecenter = (LinearLayout) rootView.findViewById(R.id.ll_messagecenter);
		ll_partner_notice = (LinearLayout) rootView
				.findViewById(R.id.ll_partner_notice);
		ll_hbjh = (LinearLayout) rootView.findViewById(R.id.ll_hbjh);
		ll_whzbdy = (LinearLayout) rootView.findViewById(R.id.ll_whzbdy);
		tvPerfect = (TextView) rootView.findViewById(R.id.tv_perfect);
		tv_sum = (TextView) rootView.findViewById(R.id.tv_sum);
		lay_nickname = (LinearLayout) rootView.findViewById(R.id.lay_nickname);
		ly_set = (LinearLayout) rootView.findViewById(R.id.ly_set);
		redmv = (ImageView) rootView.findViewById(R.id.iv_red);

		// The ZM close control is always made visible when the view is built.
		rootView.findViewById(R.id.ll_zm_close).setVisibility(View.VISIBLE);

		initListener();

		instance = this;
		isChangedActivity = true;
		isViewCreated = true;
	}

	/**
	 * Safe to call more than once, as handler case 2 does; registering the same listener again
	 * just replaces it.
	 */
	private void initListener() {
		ll_sign.setOnClickListener(this);
		ll_hongrenmum.setOnClickListener(this);
		ll_fankui.setOnClickListener(this);
		ll_messagecenter.setOnClickListener(this);
		ll_partner_notice.setOnClickListener(this);
		ll_hbjh.setOnClickListener(this);
		ll_whzbdy.setOnClickListener(this);
		ll_bangdan.setOnClickListener(this);
		ll_myorder.setOnClickListener(this);
		ll_wans_lins.setOnClickListener(this);
		ll_mytask.setOnClickListener(this);
		ly_set.setOnClickListener(this);
		lay_nickname.setOnClickListener(this);
		im_heat.setOnClickListener(this);
		ll_tv_all_order1.setOnClickListener(this);

		ll_account_security.setOnClickListener(this);

		ll_invitation.setOnClickListener(this);
		ll_opinion.setOnClickListener(this);
		ll_myNewtask.setOnClickListener(this);
		ll_lldh.setOnClickListener(this);

	}

	private void setUserinfo() {
		if (accountsys != null) {
			// Shows continuous sign-in days as secondary progress out of the sign-in flag value,
			// with the award text and current nickname.
			text_progressbar.setSecondaryProgress(accountsys
					.getContinuouTimes());
			text_progressbar.setMax(accountsys.getContinuouFlag());
			reward.setText(accountsys.getAwardMessage());
			tv_nickname.setText(nickName);

		}
	}

	/**
	 * Same fields as setUserinfo but drawn from a RedSign and written to the primary progress.
	 */
	private void updateProgressBar(RedSign redsign) {
		text_progressbar.setProgress(redsign.getContinuouTimes());
		text_progressbar.setMax(redsign.getContinuouFlag());
		reward.setText(redsign.getAwardMessage());
	}

	private String getSPDBString(String param) {
		// Returns "" when the key is absent.
		return SharedPreferencesDB.getInstance(context).getString(param, "");
	}

	public void intentToWeb(Context context, String orderType, String url) {
		// Does nothing for a null context or empty URL; FLAG_ACTIVITY_NEW_TASK lets the call work
		// even when the context is not an Activity.
		if (context != null && !TextUtils.isEmpty(url)) {
			Intent intent = new Intent(context,
					WebViewActivity.class);

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			intent.putExtra("url", url);
			intent.putExtra("title", orderType);

			context.startActivity(intent);
		}
	}

	/**
	 * Same as intentToWeb, differing only in the target activity; intentToWebWHZBDY below follows
	 * the same pattern.
	 */
	public void intentToWebZSJM(Context context, String orderType, String url) {
		if (context != null && !TextUtils.isEmpty(url)) {
			Intent intent = new Intent(context,
					WebViewActivityZSJM.class);

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			intent.putExtra("url", url);
			intent.putExtra("title", orderType);

			context.startActivity(intent);
		}
	}

	public void intentToWebWHZBDY(Context context, String orderType, String url) {
		if (context != null && !TextUtils.isEmpty(url)) {
			Intent intent = new Intent(context,
					WebViewActivityWHZBDY.class);

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			intent.putExtra("url", url);
			intent.putExtra("title", orderType);

			context.startActivity(intent);
		}
	}

	private void txgetDataStatus() {

		try {
			// Its reply goes to mhandler rather than handler.
			new txisRealNameIdentify(getActivity(), accountId, mhandler)
					.execute();

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	private void getData() {
		try {
			// Reads the stored account id again so the password check uses the current value
			// rather than the one cached in onCreate.
			accountId = SharedPreferencesDB.getInstance(context).getString(
					"accountId", "");
			new IsSetWithdrawlsPwdTask(getActivity(), accountId,
					handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void txgetData() {
		try {
			accountId = SharedPreferencesDB.getInstance(context).getString(
					"accountId", "");
			// Replies to handler; cases 51 and 54 run this again.
			new TxIsNewOldTask(getActivity(), accountId, "0", handler)
					.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private DisplayImageOptions options1;
	private TextView tv_my_message;

	/**
	 * Called on the Timer thread, so it moves to the UI thread; btnIdentify is read when the tick
	 * runs, so it drives whichever dialog's code button is current. At 0 it restores the label,
	 * cancels only this task and re-enables the button.
	 */
	protected void updateSeconds(final TimerTask task) {
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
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
	private CircularProgressBar progress;
	private TextView tv_no_pass_task;
	/**
	 * Phone-binding dialog sized to screen width minus 60 px; its register button validates empty
	 * number, number format and empty code in that order before BindingMobileTask, whose success
	 * comes back as handler case STATU_BINDMOBILE_SUCCEED.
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

		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setContentView(view);
		int width = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		dialog.getWindow().setLayout(width - 60,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		view.findViewById(R.id.im_close).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		view.findViewById(R.id.btn_register).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						String phone = edit_phone.getText().toString()
								.trim();
						String identify = edit_identify.getText()
								.toString().trim();

						if (TextUtils.isEmpty(phone)) {
							ToastUtil.show(context, "请输入手机号");

						} else if (!(CheckMobileAndEmail.isMobileNO(phone))) {
							ToastUtil.show(context, "手机号码格式错误");
						} else if (TextUtils.isEmpty(identify)) {

							ToastUtil.show(context, "请输入验证码");
						} else {
							try {

								new BindingMobileTask(getActivity(), phone,
										identify, handler).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
		view.findViewById(R.id.btn_identify).setOnClickListener(
				new View.OnClickListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void onClick(View v) {
						// The code button checks only emptiness and an 11-character length, unlike
						// register's format check; it disables itself before sending so handler
						// cases 12 and 13 can re-enable or start the countdown.
						String phone = edit_phone.getText().toString();
						if (TextUtils.isEmpty(phone)) {
							ToastUtil.show(context, "手机号码不能为空!");
							return;
						} else if (phone.length() != 11) {
							ToastUtil.show(context, "手机号码位数填写错误!");
							return;
						} else {
							try {
								btnIdentify.setEnabled(false);
								new RequestCodeTask(context, phone, "3",
										handler).execute();

							} catch (Exception e) {
								e.printStackTrace();

							}
						}
					}
				});
	}

	private void showAccountInfo() {
		// Every amount uses two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00"; count
		// fields are shown with toString.
		DecimalFormat df = new DecimalFormat("0.00");
		String strMoney = df.format(data.getMoney());
		String strXitongIncome = df.format(data.getSystemReward());
		String strWeixinIncome = df.format(data.getFriendsIncome());
		String strLiveIncome = df.format(data.getZbIncome());
		String strjsfIncome = df.format(data.getJsfIncome());
		String strWeiboIncome = df.format(data.getWeiboIncome());
		String strWeixinPublicIncome = df.format(data.getWeixinIncome());
		String strXWIncome = df.format(data.getNewsIncome());
		String strQqIncome = df.format(data.getQqIncome());
		tvHrMoney.setText("" + strMoney);
		tvCanCashMoney.setText(df.format(data.getAllIncome()));
		tvTheSunNum.setText("(已完成" + data.getWeiAllCount().toString() + "单)");
		tv_jiangli_sun_num.setText("(完成单数:"
				+ data.getSystemRewardCount().toString() + "单)");
		tvTxSunNum.setText("(完成单数:" + data.getFriendsCount().toString()
				+ "单)");
		tvXlSunNum.setText("(完成单数:" + data.getWeiboCount().toString()
				+ "单)");
		tvPublicSunNum.setText("(完成单数:" + data.getWeixinCount().toString()
				+ "单)");
		tv_live_sun_num.setText("(完成单数:" + data.getZbCount().toString()
				+ "单)");
		tv_jsf_sun_num.setText("(完成单数:" + data.getJsfCount().toString()
				+ "单)");
		tvXwSunNum.setText("(完成单数:" + data.getNewsCount().toString()
				+ "单)");
		tv_qq_sun_num.setText("(完成单数:" + data.getQqCount().toString()
				+ "单)");
		tv_jiangli_earn_money.setText(strXitongIncome + "元");
		tvTxEarnMoney.setText(strWeixinIncome + "元");
		tv_live_earn_money.setText(strLiveIncome + "元");
		tv_jsf_earn_money.setText(strjsfIncome + "元");
		tvXlEarnMoney.setText(strWeiboIncome + "元");
		tvPublicmoney.setText(strWeixinPublicIncome + "元");
		tv_qq_earn_money.setText(strQqIncome + "元");
		tvXWMoney.setText(strXWIncome + "元");
	}

	private AlertDialog dialogzffs;

	private TextView tv_stay_claim_task;

	private TextView tv_stay_submit_task;

	private TextView tv_stay_examine_order;

	private TextView tv_pass_order;

	@Override
	public void onClick(View v) {
		// Any click marks the data as possibly changed, so lazyLoadNew's guarded branch refreshes
		// again.
		isChangedActivity = true;

		switch (v.getId()) {

			case R.id.imv_head :
			case R.id.lay_nickname :
			case R.id.ll_wans_lins :// 完善资料
				// Each entry point first fires a UserDataSourceAnalysisTask with its own numeric
				// code and then navigates.
				new UserDataSourceAnalysisTask(context, 14503).execute();

				Intent centerIntent = new Intent();
				centerIntent.setClass(context, ActivityCenterChangeInfo.class);
				startActivityForResult(centerIntent, 1);
				break;
			case R.id.tv_invite_friend :// 邀请好友
			case R.id.ll_invitation:
				new UserDataSourceAnalysisTask(context, 14502).execute();
				startActivity(new Intent(context, ActivityInviteFriends.class));
				break;
			case R.id.ll_sign :

				// The tag comes from initData(info); 1 means already signed and opens the calendar
				// with "没有", while null or 0 sends a sign request whose reply reaches mhandler.
				if (v.getTag() != null
						&& Integer.parseInt(v.getTag() + "") == 1) {

					Intent intent = new Intent(context,
							CalendarSignActivity.class);
					intent.putExtra("string", "没有");

					context.startActivity(intent);

				} else {
					new UserDataSourceAnalysisTask(context, 14500).execute();

					Map<String, String> parms = new HashMap<String, String>();
					parms.put("accountId", accountId);
					executorThread
							.getSignData(parms, mhandler, mContext);

				}

				break;

			case R.id.tv_setting :
				new UserDataSourceAnalysisTask(context, 14509).execute();

				startActivity(new Intent(context, AccountSecurity.class));

				break;
			case R.id.tv_band_manager : // 账号管理
				// MainActivity reads this static category when showResource1 switches tabs; 0 is
				// used for the account list, and the channel buttons below set their own values.
				MainActivity.productCategoryId = 0;
				histActivity.showResource1();

				break;

			case R.id.iv_weixin : // 绑定微信

				// Tag above 1 lists that channel's resources (e.g. tag 3 sets category 69), tag 1
				// opens the completion form with the source id from myInformation, and null or 0
				// starts WeChat authorization when the app is installed.
				if (v.getTag() != null
						&& Integer.parseInt(v.getTag() + "") > 1) {
					MainActivity.productCategoryId = 69;
					histActivity.showResource1();
				} else if (v.getTag() != null
						&& Integer.parseInt(v.getTag() + "") == 1) {
					// 完善信息
					Intent intent = new Intent(getActivity(),
							AddWxActivity.class);
					intent.putExtra("id", myInformation.getWeixinSourceId() + "");
					startActivity(intent);
				} else {

					if (BankUtil.isAvilible(MainActivity.instance,
							"com.tencent.mm")) {
						final SendAuth.Req req = new SendAuth.Req();
						// The auth request asks for the user-info scope, is sent through the
						// app-wide API object, and clears Constant.WEIXINFENXIANG.
						req.scope = "snsapi_userinfo";
						req.state = "wechat_sdk_demo_test";
						RedPeopleApp.api.sendReq(req);
						Constant.WEIXINFENXIANG = false;
					} else {
						ToastUtil.show(MainActivity.instance, "你未安装微信，请安装");
					}

				}

				break;
			case R.id.iv_weibo : // 绑定微博

				// Same three-way split as the WeChat button, with category 68 and the Weibo login
				// held by MainActivity.
				if (v.getTag() != null
						&& Integer.parseInt(v.getTag() + "") > 1) {
					MainActivity.productCategoryId = 68;
					histActivity.showResource1();
				} else if (v.getTag() != null
						&& Integer.parseInt(v.getTag() + "") == 1) {
					// 完善信息
					Intent intent = new Intent(getActivity(),
							AddWbActivity.class);
					intent.putExtra("id", myInformation.getWeiboSourceId() + "");
					startActivity(intent);
				} else {
					if (BankUtil.isAvilible(MainActivity.instance,
							"com.sina.weibo")) {
						MainActivity.instance.logiMecroBlog();
					} else {
						ToastUtil.show(MainActivity.instance, "你未安装微博，请安装");
					}

				}

				break;
			case R.id.iv_qq :
				// Category 88 for tags above 1; without a tag or with 0, the QQ login runs only if
				// MainActivity.instance is set.
				if (v.getTag() != null
						&& Integer.parseInt(v.getTag() + "") > 1) {
					MainActivity.productCategoryId = 88;
					histActivity.showResource1();
				} else if (v.getTag() != null
						&& Integer.parseInt(v.getTag() + "") == 1) {
					// 完善信息
					Intent intent = new Intent(getActivity(), AddQQActivity.class);
					intent.putExtra("id", myInformation.getQqSourceId() + "");
					startActivity(intent);
				} else {
					if (MainActivity.instance != null) {
						MainActivity.instance.onClickLogin();
					}

				}
				break;
			case R.id.iv_live :
				// Category 98 for tags above 1; null or 0 opens the live-info form.
				if (v.getTag() != null
						&& Integer.parseInt(v.getTag() + "") > 1) {
					MainActivity.productCategoryId = 98;
					histActivity.showResource1();
				} else if (v.getTag() != null
						&& Integer.parseInt(v.getTag() + "") == 1) {
					// 完善信息
					Intent intent = new Intent(getActivity(), AddLiveTelecastActivity.class);
					intent.putExtra("id", myInformation.getZbSourceId() + "");
					startActivity(intent);
				} else {

					// 跳转至直播填写
					Intent intentLive = new Intent(MainActivity.instance,
							LivePerfectActivity.class);
					startActivity(intentLive);
				}

				break;
			case R.id.iv_zm : // 绑定信用
				try {
					// The credit flow starts with ParamsTask, which reports to handler; its tag is
					// never consulted here.
					new ParamsTask(MainActivity.instance, handler)
							.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;

			case R.id.tv_fund_manager : // 资金管理
				new UserDataSourceAnalysisTask(context, 14505).execute();

				startActivity(new Intent(mContext, AccountNewActivity.class));
				break;
			case R.id.ll_mytask:
			case R.id.tv_all_task: // 全部任务
				// When preferences hold "isExist" as "0" the main activity's password dialog
				// appears instead of the task menu.
				if (SharedPreferencesDB.getInstance(getActivity())
						.getString("isExist", "").equals("0")) {
					MainActivity.instance
							.showinputPassdialog(getActivity());
				} else {
					new UserDataSourceAnalysisTask(context, 14506).execute();
					Intent all_task_intent = new Intent(getActivity(),
							TaskMenuActivity.class);
					// The task menu opens on the tab given by "state": 1 all, 2 to claim, 4 to
					// submit, 5 not passed; onActivityResult ignores 774, and onResume reloads.
					all_task_intent.putExtra("state", 1);
					startActivityForResult(all_task_intent, 774);
				}

				break;

			case R.id.ll_tv_all_order1: // 全部订单
				new UserDataSourceAnalysisTask(context, 14507).execute();

				Intent intent = new Intent(context, MyOrderActivity.class);
				startActivityForResult(intent, 774);
				break;
			case R.id.ll_messagecenter:
			case R.id.tv_my_message : // 我的消息
				new UserDataSourceAnalysisTask(context, 14508).execute();

				startActivity(new Intent(context, MYMessageActivity2.class));
				break;
			case R.id.ll_partner_notice:
				startActivity(new Intent(context, ActivityPartnerNotice.class));
				break;
			case R.id.tv_stay_claim_task : // 待认领任务
				Intent claim_intent = new Intent(getActivity(),
						TaskMenuActivity.class);
				claim_intent.putExtra("state", 2);
				startActivityForResult(claim_intent, 774);
				break;
			case R.id.tv_stay_submit_task : // 待提交任务
				Intent claim_submit = new Intent(getActivity(),
						TaskMenuActivity.class);
				claim_submit.putExtra("state", 4);
				startActivityForResult(claim_submit, 774);

				break;
			case R.id.tv_no_pass_task : // 未通过任务
				Intent pass_submit = new Intent(getActivity(),
						TaskMenuActivity.class);
				pass_submit.putExtra("state", 5);
				startActivityForResult(pass_submit, 774);
				break;
			case R.id.stay_pay_money : // 待支付
				Intent intent_stay_pay = new Intent(context,
						MyOrderActivity.class);
				// Order lists open filtered by "orderState": "4" to pay, "0" under review, "-1"
				// passed, and no extra for all orders.
				intent_stay_pay.putExtra("orderState", "4");
				startActivityForResult(intent_stay_pay, 774);
				break;
			case R.id.tv_stay_examine_order : // 审核中
				Intent intent_examine_order = new Intent(context,
						MyOrderActivity.class);
				intent_examine_order.putExtra("orderState", "0");
				startActivityForResult(intent_examine_order, 774);

				break;
			case R.id.tv_pass_order : // 已通过
				Intent intent_pass_order = new Intent(context,
						MyOrderActivity.class);
				intent_pass_order.putExtra("orderState", "-1");
				startActivityForResult(intent_pass_order, 774);
				break;
			case R.id.ll_myorder :// 我的订单
				Intent myorder_intent = new Intent(context, MyOrderActivity.class);
				startActivityForResult(myorder_intent, 774);
				break;
			case R.id.ll_myNewtask:
				startActivity(new Intent(context, NewTaskActivity.class));
				break;
			case R.id.ll_lldh :// 流量兑换
				Intent exchangeIntent = new Intent(getActivity(),
						ExchangeRateActivity.class);
				// Uses accountsys, which only mhandler case 2 sets, so that profile reply must
				// have arrived before this row is tapped.
				exchangeIntent.putExtra("money", accountsys.getAllIncome());
				startActivity(exchangeIntent);

				break;
			case R.id.ll_hongrenmum:// 我的红人
				startActivity(new Intent(context, HongRenNumberActivity.class));
				break;
			case R.id.ll_account_security:
				startActivity(new Intent(context, AccountSecurity.class));
				break;
			case R.id.ll_opinion:
				startActivity(new Intent(context, ActivityOpinion.class));
				break;
			case R.id.ll_hbjh:
				// 招商加盟
				intentToWebZSJM(context, "招商加盟",
						"http://www.app.example/red/hongren_single/index.html");

				break;
			case R.id.ll_whzbdy: //网红直播代言
				intentToWebWHZBDY(context, "网红直播代言",
						"http://poster.app.example//html/706139/201605238813.html");
				break;
			case R.id.ll_bangdan:
				startActivity(new Intent(context, HongRenNumberActivity.class));
				break;
			case R.id.ly_set:
				startActivity(new Intent(context, CenterSetActivity.class));
				break;

			default :
				break;

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful return from the identity screen reloads here, though onResume reloads
		// after any return too.
		if (requestCode == REQUEST_ZMXYSFZ && resultCode == Activity.RESULT_OK) {
			initData();
		}
		Log.d(TAG, "DemoActivity.onActivityResult");
	}

	private void getDataStatus() {

		try {
			// Checks real-name status with its "false" argument; the reply goes to mhandler.
			new isRealNameIdentify(getActivity(), accountId, "false",
					mhandler).execute();
		} catch (Exception e1) {
			e1.printStackTrace();

		}

	}

	/**
	 * Created in handler case 38 when no score is available yet.
	 */
	DemoPresenter demoPresenter;

	public void lazyLoadNew() {

		accountId = getSPDBString("accountId");

		// Either branch requests the center data; only when the view exists, the fragment is
		// visible and isChangedActivity is set is that flag also cleared.
		if (isViewCreated && isVisibleToUser && isChangedActivity) {

			try {

				executorThread.getMyCenter(mContext, accountId,
						GET_DATA_SUCCEED, GET_DATA_ERROR, mhandler);

				isChangedActivity = false;

			} catch (Exception e) {
				e.printStackTrace();

			}

		} else {
			try {

				executorThread.getMyCenter(mContext, accountId,
						GET_DATA_SUCCEED, GET_DATA_ERROR, mhandler);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Runs the post on RedPeopleApp.FULL_TASK_EXECUTOR rather than a default execute, and passes
	 * any thrown exception to the caller.
	 */
	@SuppressWarnings("deprecation")
	private void getWeiboData(String weiboToken, String uId, Handler mhandler)
			throws Exception {
		new MicroblogPushTask(MainActivity.instance, weiboToken, uId,
				mhandler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
	}

	/**
	 * Uses the accountId cached in onCreate; errors are only printed, so a failed start leaves the
	 * spinner showing.
	 */
	public void initData() {
		try {

			executorThread.getMyCenter(mContext, accountId,
					GET_DATA_SUCCEED, GET_DATA_ERROR, mhandler);

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void lazyLoad() {
		initData();

	}

	private View mview;

	private Context mContext;

	/**
	 * Builds a SignPopupwindow for the sign result and sets its input mode and animation style.
	 */
	public void showSignPopupwindow(RedSign rs) {
		SignPopupwindow tview = new SignPopupwindow(getActivity(),
				R.layout.sign_popup,
				rs);
		tview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		tview.setAnimationStyle(R.style.mystyle);
	}

	public void showSignWarnningPopup(String str) {
		SignWarnningPopupwindow tview = new SignWarnningPopupwindow(getActivity(),
				R.layout.sign_popup_warning, 0, str);
		tview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		tview.setAnimationStyle(R.style.mystyle);
		// The popup is shown only while the host is not finishing; ll_sign.findViewById returns
		// ll_sign itself, so it is anchored centred over the sign button.
		if (!histActivity.isFinishing()) {
			tview.showAtLocation((View) ll_sign.findViewById(R.id.ll_sign),
					Gravity.CENTER, 0, 0);
		}
	}

	@Override
	public void toastMessage(String msg) {
		// Empty messages and a finishing host are dropped; otherwise the text goes to handler case
		// 333, which starts the score request.
		if (!context.isFinishing() && !TextUtils.isEmpty(msg)) {
			handler.sendMessage(handler.obtainMessage(333, msg));
		}
	}

	public void uiFresh() {
		try {
			// Its reply goes to mhandler.
			new GetMessageTake(context, accountId, mhandler).execute();
		} catch (Exception e1) {
			e1.printStackTrace();

		}
	}

	private void phonenumber() {
		try {
			// Handler case 65 is where a phone reply is stored in phone and shown masked in
			// editPhone.
			new txGetPhoneNumberTake(getActivity(), accountId, handler)
					.execute("https://api.example/accountSafety/getTelphoneByAccountId.do");
		} catch (Exception e1) {
			e1.printStackTrace();

		}

	}

	// 支付宝绑定
	public void zfbshowmobiledialog(Context context, String verificationName) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.alipayidentitybinding, null);
		alipayName = (EditText) view.findViewById(R.id.alipay_name);
		alipayAccount = (EditText) view.findViewById(R.id.alipay_account);
		editIdentify = (EditText) view.findViewById(R.id.edit_identify);
		editPhone = (TextView) view.findViewById(R.id.edit_phone);
		btnIdentify = (Button) view.findViewById(R.id.btn_identify);
		if (verificationName != null) {
			alipayName.setText(verificationName);
		}

		dialog = new Dialog(context, R.style.Mydialog);

		dialog.show();
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(view);
		int width = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.MATCH_PARENT);
		phonenumber();

		view.findViewById(R.id.im_close).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		btnIdentify.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				try {

					// Validates the phone field filled by handler case 65, not user input, so
					// before that reply arrives the empty-number message shows.
					if (TextUtils.isEmpty(phone)) {
						ToastUtil.show(context, "手机号码不能为空!");
						return;

					} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
						ToastUtil.show(context, "手机号码位数填写错误!");
						return;
					} else {
						btnIdentify.setEnabled(false);
						requestCode(accountId, phone);
					}

				} catch (Exception e) {
					e.printStackTrace();

				}
			}

		});
		view.findViewById(R.id.btn_next).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						String name = alipayName.getText().toString().trim();

						String account = alipayAccount.getText().toString().trim();
						String identify = editIdentify.getText().toString()
								.trim();
						if (name.equals("")) {
							ToastUtil
									.show(context, "请输入支付宝帐号姓名");

						} else if (account.equals("")) {
							ToastUtil.show(context, "请输入支付宝帐号");
						} else if (!CheckMobileAndEmail.checkEmail(account)
								&& !CheckMobileAndEmail.isMobileNO(account)) {

							ToastUtil
									.show(context, "请输入正确的支付宝帐号");

						} else if (identify.equals("")) {
							ToastUtil.show(context, "请输入验证码");
						} else {
							try {
								// Saves name, account, bound phone and code; replies go to
								// handler.
								new txAddOrUpdateAlipayCardTask(getActivity(),
										accountId, name, account, phone,
										identify, handler).execute("https://api.example/accountSafety/saveOrUpdateAlipy.do");

							} catch (Exception e) {
								e.printStackTrace();

							}
						}

					}

				});

	}

	// 银联绑定
	public void yhkshowmobiledialog(Context context, String verificationName) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.unionpayidentitybinding, null);
		alipayName = (EditText) view.findViewById(R.id.alipay_name);
		final EditText alipayAccount = (EditText) view
				.findViewById(R.id.alipay_account);
		final EditText edit_identify = (EditText) view
				.findViewById(R.id.edit_identify);
		TextView editPhone = (TextView) view.findViewById(R.id.edit_phone);
		btnIdentify = (Button) view.findViewById(R.id.btn_identify);
		bankAccountType = (TextView) view.findViewById(R.id.bank_account_type);

		if (verificationName != null) {
			alipayName.setText(verificationName);
		}

		dialog = new Dialog(context, R.style.Mydialog);

		dialog.show();
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(view);
		int width = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.MATCH_PARENT);
		phonenumber();
		bankAccountType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// BankList is started for result REQUSET so the user can pick the opening bank.
				intent = new Intent(getActivity(), BankList.class);
				startActivityForResult(intent, REQUSET);
			}
		});
		view.findViewById(R.id.im_close).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		btnIdentify.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				try {

					if (TextUtils.isEmpty(phone)) {
						ToastUtil.show(context, "手机号码不能为空!");
						return;

					} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
						ToastUtil.show(context, "手机号码位数填写错误!");
						return;
					} else {
						btnIdentify.setEnabled(false);
						requestCode(accountId, phone);
					}

				} catch (Exception e) {
					e.printStackTrace();

				}
			}

		});
		view.findViewById(R.id.btn_next).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						String name = alipayName.getText().toString().trim();

						String account = alipayAccount.getText().toString()
								.trim();
						String identify = edit_identify.getText().toString()
								.trim();
						String banktype = bankAccountType.getText().toString()
								.trim();
						if (name.equals("")) {
							ToastUtil
									.show(context, "请输入银行卡帐号姓名");

						} else if (account.equals("")) {
							ToastUtil.show(context, "请输入银行卡帐号");
						} else if (account.trim().length() < 16
								|| account.trim().length() > 21) {
							ToastUtil.show(context, "银行卡号格式不正确");
						} else {

							if (banktype.equals("")) {
								ToastUtil.show(context, "请选择开户行");
							} else {
								if (identify.equals("")) {
									ToastUtil.show(context, "请输入验证码");
								} else {
									try {
										// 银联兑换
										new txAddOrUpdateAlipayAndBankCardTask(
												getActivity(), accountId,
												name, account, phone,
												identify, BankId, handler)
												.execute(
														"https://api.example/accountSafety/saveOrUpdateBank.do");

									} catch (Exception e) {
										e.printStackTrace();

									}
								}
							}
						}
					}

				});

	}

	/**
	 * The account id argument is not passed on. The code request uses type "4", and its reply goes
	 * to handler, whose cases 879 and 789 drive the button like 12 and 13.
	 */
	private void requestCode(String accountId, String phone) throws Exception {
		new FindWithdrawlszfbRequestCodeTask(getActivity(), phone, "4",
				handler).execute();
	}

	/*
	 * bindingmobile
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
		int width = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		dialog.getWindow().setLayout(width - 60,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		view.findViewById(R.id.im_close).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		view.findViewById(R.id.btn_register).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						String phone = edit_phone.getText().toString().trim();
						String identify = edit_identify.getText().toString()
								.trim();
						if (TextUtils.isEmpty(phone)) {
							ToastUtil.show(context, "请输入手机号");

						} else if (!(CheckMobileAndEmail.isMobileNO(phone))) {
							ToastUtil.show(context, "手机号码格式错误");
						} else if (TextUtils.isEmpty(identify)) {

							ToastUtil.show(context, "请输入验证码");
						} else {
							try {

								new ShowWithdrawMobileTask(getActivity(),
										phone, identify, handler).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
		view.findViewById(R.id.btn_identify).setOnClickListener(
				new View.OnClickListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void onClick(View v) {
						String phone = edit_phone.getText().toString();
						if (TextUtils.isEmpty(phone)) {
							ToastUtil.show(context, "手机号码不能为空!");
							return;
						} else if (phone.length() != 11) {
							ToastUtil.show(context, "手机号码位数填写错误!");
							return;
						} else {
							try {
								btnIdentify.setEnabled(false);
								new RequestCodeTask(context, phone, "3",
										handler).execute();

							} catch (Exception e) {
								e.printStackTrace();

							}
						}
					}
				});
	}

	/*
	 * smrz实名认证
	 */
	public void smrzshowmobiledialog(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.identitybinding, null);
		ck_no_invoice = (CheckBox) view.findViewById(R.id.ck_no_invoice);
		ck_provide_invoice = (CheckBox) view
				.findViewById(R.id.ck_provide_invoice);
		ck_no_invoice.setChecked(true);
		ck_provide_invoice.setChecked(false);
		et_name = (EditText) view.findViewById(R.id.et_name);
		et_number = (EditText) view.findViewById(R.id.et_number);
		tv_msg1 = (TextView) view.findViewById(R.id.tv_msg1);
		tv_msg2 = (TextView) view.findViewById(R.id.tv_msg2);

		dialog = new Dialog(context, R.style.Mydialog);

		dialog.show();
		dialog.getWindow().setGravity(Gravity.CENTER);

		dialog.getWindow().setContentView(view);
		int width = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();

		dialog.getWindow().setLayout(width - 60,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		ck_no_invoice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Clicking either box forces this pair state, so neither can be unchecked by
				// tapping it twice.
				ck_no_invoice.setChecked(true);
				ck_provide_invoice.setChecked(false);

				invoiceType = "0";
				et_name.setHint("请输入姓名");
				et_number.setHint("请输入身份证号码");
				tv_msg1.setText("＊必须输入正确的身份证号码和姓名");
				tv_msg2.setText("且收款账户必须与姓名一致，否则无法提现");
			}
		});

		ck_provide_invoice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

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
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		view.findViewById(R.id.btn_next).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						String stret_name = et_name.getText().toString().trim();
						String stret_number = et_number.getText().toString()
								.trim();

						// An empty name or number shows the message matching the chosen form, and
						// the task is sent only when both are filled.
						if (stret_name.equals("")) {
							if (invoiceType.equals("0")) {
								ToastUtil.show(context, "姓名不能为空！");
							} else if (invoiceType.equals("1")) {
								ToastUtil.show(context, "公司名称不能为空！");
							}
						} else {

							if (stret_number.equals("")) {
								if (invoiceType.equals("0")) {
									ToastUtil.show(context, "身份证号码不能为空！");
								} else if (invoiceType.equals("1")) {
									ToastUtil.show(context, "营业执照号码不能为空！");
								}

							} else {
								try {
									new txSubmitRealNameTask(getActivity(),
											accountId, stret_name,
											stret_number, invoiceType, handler)
											.execute();

								} catch (Exception e) {
									try {
										e.printStackTrace();

									} catch (Exception e1) {
										e1.printStackTrace();

									}
								}
							}

						}
					}

				});

	}

	/*
	 * inputPasswd
	 */

	public void showinputPassdialog(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.withdraws_dialog, null);
		TextView tvZhifubao = (TextView) view.findViewById(R.id.tv_zhifubao);
		TextView tvYinLian = (TextView) view.findViewById(R.id.tv_yinlian);

		dialogzffs = new AlertDialog.Builder(context, R.style.Mydialog)
				.create();

		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels; // 屏幕宽度（像素）
		int height = metric.heightPixels; // 屏幕高度（像素）
		float density = metric.density; // 屏幕密度
		int densityDpi = metric.densityDpi; // 屏幕密度DPI
		dialogzffs.setCancelable(true);
		dialogzffs.show();
		dialogzffs.getWindow().setContentView(view);
		dialogzffs.getWindow().setLayout(width - 80,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Always sets the Alipay flag, so handler case 64 takes the Alipay branch after this
		// dialog.
		zhiFuBaoChecked = true;

		tvZhifubao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each choice starts its binding screen directly and closes the dialog.
				Intent intent = new Intent(context,
						AlipayiDentityBindingtwo.class);
				getActivity().startActivity(intent);
				dialogzffs.dismiss();
			}
		});
		tvYinLian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CorporateBanking.class);
				getActivity().startActivity(intent);
				dialogzffs.dismiss();
			}
		});

	}

	/*
	 * settingwithdrawlspasswd
	 */
	public void showSetingPasswddialog(Context mcontext) {
		// Uses a local dialog, unlike the shared dialog field, so other replies cannot dismiss it;
		// the button starts the password screen and closes it.
		View view = LayoutInflater.from(mcontext).inflate(
				R.layout.first_setting_passwd, null);
		Button btnSettingPasswd = (Button) view
				.findViewById(R.id.btn_setting_passwd);
		final AlertDialog dialog = new AlertDialog.Builder(mcontext,
				R.style.Mydialog).create();
		dialog.show();
		dialog.getWindow().setContentView(view);
		btnSettingPasswd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						SettingWithdrawlsPasswd.class);
				startActivity(intent);
				dialog.dismiss();
			}
		});
	}

	/**
	 * Full-screen sign-in result popup; the constructor stores context, resId and redsign before
	 * initPopupWindow, because that method and init read them.
	 */
	class SignPopupwindow extends PopupWindow {
		private Activity context;
		private int resId;
		public View defaultView;
		private LayoutInflater inflater;
		private Button btn_see;
		private ImageView sign_cancle;
		private TextView tv_allday;
		private TextView tv_allreward;
		private TextView tv_continuity_sign;
		private TextView tv_reward;
		private RedSign redsign;

		public SignPopupwindow(Activity context, int resId, RedSign redsign) {
			super(context);
			this.context = context;
			this.resId = resId;
			this.redsign = redsign;
			initPopupWindow(context);
		}

		private void initPopupWindow(Activity context2) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			defaultView = inflater.inflate(resId, null);
			setContentView(defaultView);
			sign_cancle = (ImageView) defaultView
					.findViewById(R.id.sign_cancle);
			tv_reward = (TextView) defaultView.findViewById(R.id.tv_reward);
			tv_continuity_sign = (TextView) defaultView
					.findViewById(R.id.tv_continuity_sign);
			tv_allday = (TextView) defaultView.findViewById(R.id.tv_allday);
			tv_allreward = (TextView) defaultView
					.findViewById(R.id.tv_allreward);
			btn_see = (Button) defaultView.findViewById(R.id.btn_see);
			btn_see.setOnClickListener(new BtnClickListener());

			sign_cancle.setOnClickListener(new BtnClickListener());
			this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

			// 设置弹出窗体的背景
			this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

			// 设置弹出窗体可点击
			this.setFocusable(true);
			this.setOutsideTouchable(true);
			// init fills the texts after all lookups, so every view it writes is already bound.
			init();
			// 刷新状态
			this.update();

		}

		/**
		 * Any click dismisses the popup if it is still showing; btn_see first opens the sign
		 * calendar, while cancel has already dismissed it so the isShowing check skips a second
		 * call.
		 */
		private class BtnClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.sign_cancle :
						dismiss();
						break;
					case R.id.btn_see :
						Intent intent = new Intent(context,
								CalendarSignActivity.class);
						context.startActivity(intent);

						break;

					default :
						break;
				}
				if (isShowing()) {
					dismiss();
				}
			}
		}

		/**
		 * True only for 5, 10, 15 or 30 days, e.g. 10 gives true and 20 gives false.
		 */
		private boolean getReward(int days) {
			boolean result = false;
			if (days == 5)
				result = true;
			if (days == 10)
				result = true;
			if (days == 15)
				result = true;
			if (days == 30)
				result = true;
			return result;
		}

		private void init() {
			tv_allday.setText("恭喜您，签到成功" + redsign.getContinuouTimes()
					+ "天！");

			// The reward line appears only on those days and shows signAward as a whole number, so
			// any fractional part is dropped; on other days it stays invisible but keeps its
			// space.
			if (getReward(redsign.getContinuouTimes())) {
				tv_allreward.setVisibility(View.VISIBLE);
				tv_allreward.setText("系统已赠送" + redsign.getSignAward().intValue() + "元");
			} else {
				tv_allreward.setVisibility(View.INVISIBLE);
			}
			tv_continuity_sign.setText("积累签到" + redsign.getContinuouFlag()
					+ "天");
			tv_reward.setText("立即获得" + redsign.getAwardMoney() + "元现金");
		}

		public View getDefaultView() {
			return defaultView;
		}

	}

	/*
	 * 查询获取金额
	 */

	public void getMoney() {
		// Runs only while attached, because the task needs getActivity and its replies open
		// screens from handler cases 100 and 101.
		if (isAdded()) {
			new GetDidiNoPayResult(getActivity(), handler,
					HANDER_HAVE_PAY_DATA, HANDER_NO_PAY_DATA).execute();
		}
	}

}
