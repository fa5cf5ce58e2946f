/*
 * Runs the login screen. One pair of input fields serves two modes, switched by two tabs:
 * account-and-password login and phone-plus-SMS-code login. The screen also offers one-tap login
 * through WeChat, Weibo and QQ. Clicks go through onClick, which starts background tasks and
 * passes them the handler field; each reply's what code picks the next step, such as handleContext
 * choosing the welcome, newer-task or main screen. Weibo replies arrive on a separate Myhandler
 * instance. The isLogin flag decides which login path the login button takes, and the code
 * button's countdown shares the seconds field and a single Timer.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.config.Constant;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.entity.MyMicroblogBean;
import net.brasarex.entity.MyWechatBean;
import net.brasarex.entity.ReportInfo;
import net.brasarex.receiver.SMSObserver;
import net.brasarex.task.LoginTask;
import net.brasarex.task.MicroblogPushTask;
import net.brasarex.task.RequestCodeTask;
import net.brasarex.task.SdkReportTask;
import net.brasarex.task.SmsLoginTask;
import net.brasarex.task.checkLoginTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DropDownAnim;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.AuthorizationDialogView2;
import net.brasarex.view.LoginClearEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 *
 */
@SuppressLint("HandlerLeak")
public class LoginActivity extends Activity implements OnClickListener,TextWatcher {
	/**
	 * Passed to Tencent.createInstance in onCreate to build the QQ SDK client.
	 */
	private static final String APPID = "YOUR_QQ_APP_ID";  //QQ登录的APPID
	private InputMethodManager imm;
	public static LoginActivity mLoginActivity ;
	/** 登录页面用户名 */
	private LoginClearEditText editUserName;

	/** 登录页面密码 */
	private LoginClearEditText editPwd;

	/** 注册按钮 */
	private Button btnRegist;

	/** 忘记密码按钮 */
	private TextView text_forget;
	
	private LinearLayout text_qq;

	/** 显示密码 */
	private CheckBox checkBox;
	
	/** 登录按钮 */
	private Button btnLogin;
	
	/**
	 * Set to this in onCreate; the WeChat branch and Myhandler use it as a Context, and
	 * handleContext finishes it.
	 */
	public static LoginActivity instance;
	
	
	/** 一键登录，微信，微博，qq */
	private ImageView logingWechat,logingMicroblog,loging_qq;
	/**
	 * The touch listeners swap these between on and off drawables to mark which field is being
	 * edited.
	 */
	ImageView iv_idicon,iv_psicon;
	
	TextView tv_customer;// 客服
	/**
	 * Hidden in initView and then revealed by the drop-down animation, whose end starts the social
	 * icon animations.
	 */
	RelativeLayout rl_login_background;
	/** 登录方式切换的小三角 */
	private ImageView iv_keny;
	private RelativeLayout rl_ordinary;
	/**
	 * tvPhone switches to SMS-code mode and tvBgin switches back to account mode; the active tab
	 * is disabled so it cannot be pressed again.
	 */
	private TextView tvPhone, tvBgin;
	/** 屏幕宽 */
	int width;
	int height;
	/** 是否账号密码登录 */
	boolean isLogin = true;
	/**
	 * Request code used to start ActivitySmsLogin; onActivityResult opens the main screen when
	 * this code comes back with RESULT_OK.
	 */
	public static final int REQUEST_SMS_LOGIN = 0xd2;
	/**
	 * When handler receives this code, it shows the register and forgot-password views.
	 */
	public static final int STATU_LOGIN_FAILED = 0x05;
	public static final int STATU_LOGIN_SUCCED = 0x06;

	/** 微信授权等待dialog */
	public static AuthorizationDialogView2 authorizationDialog;
	/**
	 * onResume closes the WeChat waiting dialog only while this is true.
	 */
	public static Boolean  boolwx= true;

	/** 一键登录 */
	private AccountSystem account;
	/**
	 * Filled by AuthListener.onComplete; Myhandler case 11 reads it, so that message must only
	 * arrive after a Weibo authorization.
	 */
	private Oauth2AccessToken mAccessToken;
	private AuthInfo mAuthInfo;
	private Myhandler mHandler;
	private SsoHandler mSsoHandler;
	private MyMicroblogBean myMicroblog;
	private MyWechatBean myWechat;
	/** 账号 密码 */
	private View et_name_line, view_bottom;
	/**
	 * Built only once in initView, 160 dp tall and 900 ms long, so repeated initView calls reuse
	 * it.
	 */
	private  Animation animationDown;
	private Tencent mTencent;
	/** 回传信息处理 */
	private String message;
	/**qq授权 */
	private String token;//登录凭证
	private String openId;//用户唯一标识

	/**
	 * Set from message 132; its isNotice value decides between returning to the splash screen and
	 * handleContext.
	 */
	private ReportInfo reportinfo;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_login);

		// If even one of the eight permissions is not granted, all eight are requested together.
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
				ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
				ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED ||
				ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
				ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
				ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
				ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
				ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
		{
			ActivityCompat.requestPermissions(this,
					new String[]{
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.CAMERA,
							Manifest.permission.SEND_SMS,
							Manifest.permission.ACCESS_COARSE_LOCATION,
							Manifest.permission.READ_CONTACTS,
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.READ_PHONE_STATE},
					110);
		}
		mLoginActivity = this;
		
		WindowManager wm = this.getWindowManager();
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
		//短信登录
		findViewById(R.id.text_sms_login).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View root) {

				// Opened for a result so that onActivityResult can move on to the main screen
				// after an SMS login.
				Intent intent =  new Intent(LoginActivity.this,ActivitySmsLogin.class);
				startActivityForResult(intent,REQUEST_SMS_LOGIN);
			}
		});

		iv_idicon = (ImageView) findViewById(R.id.iv_idicon);
		iv_psicon = (ImageView)findViewById(R.id.iv_psicon);
		
		instance = this;
		// Keeps the keyboard closed when the screen opens, so it appears only once a field is
		// tapped.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm =  (InputMethodManager) super.getSystemService(Activity.INPUT_METHOD_SERVICE);
		initView();

		//1 创建授权对象
		mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.login-redirect.example", "email,direct_messages_read,direct_messages_write,"
				+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
				+ "follow_app_official_microblog,"
				+ "invitation_write");

		//2 创建SsoHandler处理事件单元
		mSsoHandler = new SsoHandler(LoginActivity.this, mAuthInfo);

		mHandler = new Myhandler();
		if (mTencent == null) {
			mTencent =Tencent.createInstance(APPID,this);
		}
		// Fills the fields from the stored "username" and "password" entries, which Myhandler case
		// 65 writes after a one-tap login.
		String username=SharedPreferencesDB.getInstance(this).getString("username", "");
		String password=SharedPreferencesDB.getInstance(this).getString("password", "");
		editUserName.setText(username);
		editPwd.setText(password);
		// With no saved username, a simulated tap on the phone tab runs the same onClick branch as
		// a real tap and starts the screen in SMS-code mode.
		if (TextUtils.isEmpty(username)) {
			tvPhone.performClick();
		}
	}







	/**
	 * Looks up the views, puts the triangle under the account tab, marks that tab active and
	 * starts the drop-down animation. It also wires the listeners and leaves the login button
	 * unclickable until onTextChanged finds text in the username field.
	 */
	private void initView() {

		text_forget = (TextView) findViewById(R.id.text_forget);
		text_qq = (LinearLayout) findViewById(R.id.text_qq);
		btnRegist = (Button) findViewById(R.id.btn_register);
		tv_customer = (TextView) this.findViewById(R.id.tv_customer);
		rl_ordinary = (RelativeLayout)this.findViewById(R.id.rl_ordinary);
		btnLogin = (Button) findViewById(R.id.btn_login);
		logingWechat =(ImageView)findViewById(R.id.loging_wechat);
		logingMicroblog = (ImageView)findViewById(R.id.loging_microblog);
		rl_login_background = (RelativeLayout) findViewById(R.id.rl_login_background);
		rl_login_background.setVisibility(View.GONE);
		loging_qq = (ImageView)findViewById(R.id.loging_qq);

		iv_keny = (ImageView)findViewById(R.id.iv_keny);
		btn_identify = (Button)findViewById(R.id.btn_identify);
		tvBgin = (TextView)this.findViewById(R.id.tv_bgin);
		tvPhone = (TextView)this.findViewById(R.id.tv_phone);
		tv_customer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		editUserName = (LoginClearEditText) findViewById(R.id.editText_username);
		editPwd = (LoginClearEditText) findViewById(R.id.editText_password);
		checkBox=(CheckBox)findViewById(R.id.checkBox);
		et_name_line = findViewById(R.id.et_name_line);
		view_bottom = findViewById(R.id.view_bottom);
		// Puts the triangle under the left tab. On a 1080 px wide screen, the left padding is
		// 1080/4 − 20 = 250 px.
		iv_keny.setPadding(width/4 -20, 0, 0, 0);
		// Account mode is the starting state (isLogin is true), so its tab starts disabled and
		// red.
		setTextOnclicFalse(tvBgin);

		if (animationDown == null) {
			animationDown = new DropDownAnim(rl_login_background,UiUtil.dip2px(this, 160),true);
			animationDown.setDuration(900);
		}

		rl_login_background.startAnimation(animationDown);
		animationDown.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Durations of 500, 1000 and 1500 ms make the three icons finish sliding up one
				// after another.
				showViewAnimation(500, logingWechat);
				showViewAnimation(1000, logingMicroblog);
				showViewAnimation(1500, loging_qq);

			}
		});


		tvBgin.setOnClickListener(this);
		tvPhone.setOnClickListener(this);
		// 登录界面客服的联系
		text_qq.setOnClickListener(this);
		text_forget.setOnClickListener(this);
		btnRegist.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		btn_identify.setOnClickListener(this);
		editUserName.addTextChangedListener(this);
		logingWechat.setOnClickListener(this);
		logingMicroblog.setOnClickListener(this);
		loging_qq.setOnClickListener(this);
		btnLogin.setClickable(false);
		// Returns false so the touch still reaches the field for focus and cursor placement; only
		// the icons and underline colours change.
		editUserName.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				iv_idicon.setImageResource(R.drawable.ic_login_id_on);
				iv_psicon.setImageResource(R.drawable.ic_login_ps_off);
				 et_name_line.setBackgroundResource(R.color.mred);
				 view_bottom.setBackgroundResource(R.color.devider);
				return false;
			}
		});
		editPwd.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				iv_idicon.setImageResource(R.drawable.ic_login_id_off);
				iv_psicon.setImageResource(R.drawable.ic_login_ps_on);
				view_bottom.setBackgroundResource(R.color.mred);
				et_name_line.setBackgroundResource(R.color.devider);
				return false;
			}
		});
		// Checking the box shows the password as plain text; unchecking masks it again.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){
					//如果选中，显示密码
					editPwd.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
				} else{
					//否则隐藏密码
					editPwd.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
				}
			}
		});
	}
	
	/**
	 * Slides the view up from one of its own heights below into place over time ms, then makes it
	 * visible.
	 */
	public  void showViewAnimation(int time, ImageView view) {
		TranslateAnimation translateAnimationTwo = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1,
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		translateAnimationTwo.setDuration(time);
		view.startAnimation(translateAnimationTwo);
		view.setVisibility(View.VISIBLE);
	}


	/** 弹出是否为邀请人注册 */
	public void showinputPassdialog(){
		// Both register buttons open RegisterActivity with action_regist and differ only in the
		// inviter extra ("true" or "false"); both close this screen, while cancel only closes the
		// dialog.
		View view = getLayoutInflater().inflate(R.layout.register_login, null);
		final AlertDialog dialog=new AlertDialog.Builder(this).create();
		//设置窗口点击外围是否消失
		dialog.setCancelable(false);
		dialog.show();
		dialog.getWindow().setContentView(view);
		//设置大小
		int width=getWindowManager().getDefaultDisplay().getWidth();
		// Sets the dialog to 80% of the screen width; for example, 1080 px gives 864 px.
		dialog.getWindow().setLayout((int)  (width*0.8), LayoutParams.WRAP_CONTENT);
		//确定设置
		view.findViewById(R.id.bt_inviter_Register).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(LoginActivity.this,RegisterActivity.class);
				intent.putExtra("action_type", "action_regist");
				intent.putExtra("inviter", "true");
				startActivity(intent);
				finish();
			}
		});
		//取消
		view.findViewById(R.id.bt_no_Register).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(LoginActivity.this,RegisterActivity.class);
				intent.putExtra("action_type", "action_regist");
				intent.putExtra("inviter", "false");
				startActivity(intent);
				finish();
			}
		});
		view.findViewById(R.id.bt_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}


	/**
	 * 返回时关闭微信授权等待dialog
	 * */
	@Override
	protected void onResume() {
		super.onResume();
		// Coming back from WeChat authorization closes the waiting dialog that the WeChat branch
		// of onClick opened.
		if (authorizationDialog != null&& LoginActivity.boolwx == true) {
			authorizationDialog.close();
		}
	}



	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onDestroy() {
		// Unregisters the observer that getSMSContent registered, so it gets no SMS callbacks
		// after the screen is gone.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Marks a tab active by disabling it and colouring it red; the matching setTextOnclicTrue only
	 * re-enables, and onClick sets the other tab's colour to white.
	 */
	public void setTextOnclicFalse(TextView view){
		
		view.setEnabled(false);
		view.setClickable(false);
		view.setTextColor(getResources().getColor(R.color.mred));
		
	}
	
	public void setTextOnclicTrue(TextView view){
		view.setEnabled(true);
		view.setClickable(true);
	}
	
	/**
	 * 登录方式切换时小三角的滑动动画
	 * @param fromX
	 * @param toX
	 * @param fromY
	 * @param toY
	 * @param name
	 */
	public void slideview(int fromX, int toX, int fromY, int toY,final String name) {
		// Only fromX and toX are used; the vertical offset is always 0. The slide lasts 500 ms,
		// and the other tab stays disabled until it ends.
		TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
		animation.setDuration(500);
		// 设置动画持续时间
		animation.setRepeatCount(0);
		// 设置重复次数
		animation.setRepeatMode(Animation.REVERSE);
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Clearing the translation first lets the new padding alone set the final
				// position. Example on 1080 px: "bgin" gives 250 px, otherwise 1080*3/4 − 20 = 790
				// px.
				iv_keny.clearAnimation();
				if(name.equals("bgin")){
					iv_keny.setPadding((int)(width/4-20.0), 0, 0, 0);
					setTextOnclicTrue(tvPhone);
				}else{
					iv_keny.setPadding((int)(width*3/4-20.0), 0, 0, 0);
					setTextOnclicTrue(tvBgin);
				}
			}
		});
		iv_keny.startAnimation(animation);
	}
	
	/**
	 * Each mode keeps its own text while the other mode is shown, so switching tabs brings back
	 * what was typed in that mode.
	 */
	String usname = "";
	String phoneName = ""; 
	
	@Override
	public void onClick(View v) {
		// Every click hides the keyboard first, whatever the view.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
		/** 切换到手机验证码登录 */
		case R.id.tv_phone:
			// The account text is saved before the phone text is loaded into the same field.
			usname = editUserName.getText().toString().trim();
			editUserName.setText(phoneName);
			editUserName.setHint("手机号码");
			editUserName.setInputType(InputType.TYPE_CLASS_NUMBER);
			editPwd.setHint("验证码");
			checkBox.setVisibility(View.GONE);

			// 显示密码
			editPwd.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			// Moves the triangle right by half the screen width, for example 540 px on a 1080 px
			// screen.
			slideview(0, width/2, 0, 0,"phone");
			setTextOnclicFalse(tvPhone);
			tvBgin.setTextColor(getResources().getColor(R.color.white));
			btn_identify.setVisibility(View.VISIBLE);
			isLogin = false;
			findViewById(R.id.view).setVisibility(View.VISIBLE);
			break;
		/** 验证码 */
		case R.id.btn_identify:
			// The SMS observer is registered before the code is requested, so the incoming message
			// can be caught; identify's exceptions are caught here and only logged.
			getSMSContent();
			try {
				identify();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.text_forget:
			forget();
			break;
		/** 注册 */
		case R.id.btn_register:
			Intent intent = new Intent(this,RegisterActivity.class);
			intent.putExtra("action_type", "action_regist");
			startActivity(intent);
			break;
		/** 切换到账号密码登录 */
		case R.id.tv_bgin:
			// 隐藏密码
			editPwd.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			editUserName.setInputType(InputType.TYPE_CLASS_TEXT);
			// Stores the phone-mode text before the account text replaces it.
			phoneName = editUserName.getText().toString().trim(); 
			isLogin = true;
			editUserName.setText(usname);
			editUserName.setHint("手机号/用户名");
			editPwd.setHint("密码");
			checkBox.setVisibility(View.VISIBLE);
			btn_identify.setVisibility(View.GONE);
			
			// Moves the triangle back left by half the screen width.
			slideview(0, -(width/2), 0, 0,"bgin");
			 setTextOnclicFalse(tvBgin);
			 tvPhone.setTextColor(getResources().getColor(R.color.white));
			 findViewById(R.id.view).setVisibility(View.GONE);
			break;
		/** 登录 */
		case R.id.btn_login:
				try {
					// isLogin picks the path: password login or SMS-code login.
					if(isLogin){
						login();
					}else{
						loginPhone();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			break;

		case R.id.text_qq:
			String qqString = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
			// Opens a QQ chat through the mqqwpa scheme only when the QQ package is installed;
			// otherwise it shows a toast.
			if(isAvilible(this, "com.tencent.mobileqq")) {
				Intent intentqq =new Intent(Intent.ACTION_VIEW,Uri.parse(qqString));
				startActivity(intentqq);
			}else{
				ToastUtil.show(this, "你未安装QQ，请安装");
			}
			break;

		/** 以下三个登录方式 */
		case R.id.loging_wechat:
			// Shows a dialog that cannot be cancelled while WeChat authorizes. Then it sends a
			// SendAuth request with the userinfo scope through the app-wide api; onResume closes
			// the dialog on return.
			if (isAvilible(instance, "com.tencent.mm")) {
				authorizationDialog = new AuthorizationDialogView2(instance);
				authorizationDialog.show();
				authorizationDialog.setCancelable(false);		

				final SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_sdk_demo_kongyi";

				RedPeopleApp.api.sendReq(req);
				Constant.WEIXINFENXIANG = false;

			} else {
				ToastUtil.show(this, "你未安装微信，请安装");
			}
			
			break;
		case R.id.loging_microblog:
				if (isAvilible(instance, "com.sina.weibo")) {

					// The Weibo result reaches AuthListener through authorizeCallBack in
					// onActivityResult.
					mSsoHandler.authorize(new AuthListener());
				} else {
					ToastUtil.show(this, "你未安装微博，请安装");
				}

			break;
		case R.id.loging_qq:
			onClickLogin();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Starts at 61 so the first tick shows 60; message 13 resets it each time the countdown
	 * begins.
	 */
	private int seconds= 61;	
	/**
	 * A single Timer shared by all countdowns; each message 13 schedules a new task on it.
	 */
	private Timer timer =new Timer();	
	Button btn_identify;
	/**
	 * Handler given to the login, code-request and check tasks and to the SMS observer; the
	 * message's what code picks the UI step.
	 */
	private Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case STATU_LOGIN_FAILED:
					btnRegist.setVisibility(View.VISIBLE);
					text_forget.setVisibility(View.VISIBLE);
				break;
				
			case 10:
				// 一键登录
				account = (AccountSystem) msg.obj;
				break;
			case 11:
				// QQ一键登录
				Intent i = new Intent(LoginActivity.this, FastLoggingActivity.class);
				i.putExtra("qqtoken", token);
				i.putExtra("qqopenid", openId);
				startActivity(i);
				break;
			case 132:
				reportinfo = (ReportInfo) msg.obj;
				// isNotice 0 sends the result back to the splash screen, 1 runs the normal
				// routing, and any other value does nothing.
				if(reportinfo.getIsNotice()==0){
					sdkhandleContext(reportinfo.getIsNotice());
				}else if(reportinfo.getIsNotice()==1){
					handleContext();
				}
				break;
			case 3:
				// When the screen was opened with the sdklogintype extra, the saved partner
				// settings are reported through SdkReportTask with this handler. Otherwise routing
				// happens at once.
				if(getIntent().getStringExtra("sdklogintype")!=null){
					try {
						new SdkReportTask(LoginActivity.this,sharedDB.getString("partner", ""),sharedDB.getString("uid", ""),sharedDB.getString("shareThumb", ""),sharedDB.getString("shareLink", ""),
								sharedDB.getString("shareTitle", ""),sharedDB.getString("shareWord", ""),sharedDB.getString("thirdUrlScheme", ""),sharedDB.getString("notifyUrl", ""),
								sharedDB.getString("type", ""),sharedDB.getString("key", ""),"", handler).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					handleContext();
				}
				break;
			case 12:
				// Turns the code button back on.
				btn_identify.setEnabled(true);
				break;
			case 13:
				seconds = 61;
				// Runs immediately and then every second; updateSeconds cancels the task when it
				// reaches zero.
				timer.schedule(new TimerTask() {  
					    @Override  
					    public void run() {  
					    	updateSeconds(this);
					    }  
					}, 0, 1000);
				break;
			default:
				break;
			}
			

		}

	};

	/**
	 * Instead of opening a new screen, returns result code 500 with the isnotice extra to the
	 * caller and finishes.
	 */
	private void sdkhandleContext(int isnotice) {
		Intent intent = new Intent();
		intent.setClass(this, SplashActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("isnotice", isnotice);
		intent.putExtras(bundle);
		setResult(500,intent);
		finish();
	}
	/**
	 * Created when the activity object is built and shared by handler case 3 and handleContext.
	 */
	SharedPreferencesDB sharedDB =SharedPreferencesDB.getInstance(this);
	/**
	 * Routes after login. If "firstLogin" is true (the default), the welcome screen opens.
	 * Otherwise a taskHallNum of "0" opens the newer-task screen, and any other value, including
	 * empty, opens the main screen. The splash screen, if still alive, and this screen are then
	 * finished.
	 */
	private void handleContext() {
		/** 首次打开显示欢迎界面
		 * */
		if(sharedDB.getBoolean("firstLogin", true)){
				LoginActivity.this.startActivity(new Intent(LoginActivity.this, WelcomeActivity.class));
		}else{
			if(!TextUtils.isEmpty(sharedDB.getString("taskHallNum", ""))){
				if(sharedDB.getString("taskHallNum","").toString().equals("0")){
					if (LoginActivity.instance != null) {
						LoginActivity.instance.finish();
					}
					Intent intent = new Intent(this,NewerTaskActivity.class);
					startActivity(intent);
				}else{
					LoginActivity.this.startActivity(new Intent(LoginActivity.this, MainActivity.class));
				}
			}else{
				LoginActivity.this.startActivity(new Intent(LoginActivity.this, MainActivity.class));
			}
		}
		if (SplashActivity.sa != null) {
			SplashActivity.sa.finish();
		}
		finish();
	}
	
	
	/**
	 * The TimerTask runs on the timer thread, so the work is posted to the UI thread. Trace: 61
	 * becomes 60 on the first tick and 0 on the 61st; the 62nd tick restores the label, cancels
	 * the task and re-enables the button, about 61 s after the start.
	 */
	protected void updateSeconds(final TimerTask task) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(seconds == 0){
					btn_identify.setText(R.string.btn_get_identify);
					task.cancel();
					btn_identify.setEnabled(true);
				}else{
					        seconds--;  
					btn_identify.setText(seconds+getString(R.string.btn_seconds));
				}
			}
		});
	}
	private void updateLoginButton() {
		if (mTencent != null && mTencent.isSessionValid()) {
		} else {
		}
	}

	/** 忘记密码 */
	private void forget() {
		// Opens the first password-recovery step with states "logina" and closes the login screen.
		Intent intent = new Intent(this,FindPwdFirstActivity.class);
		intent.putExtra("states", "logina");
		startActivity(intent);
		finish();
	}

	/** 注册 */
	private void register() {
		Intent intent = new Intent(this,RegisterActivity.class);
		intent.putExtra("action_type", "action_regist");
		startActivity(intent);
		finish();
	}

	/**
	 * At most one observer is registered at a time; getSMSContent replaces it.
	 */
	private SMSObserver smsObserver;

	/** 监听短信以读取验证码 */
	private void getSMSContent() {
		// The previous observer is removed first, so repeated taps on the code button do not stack
		// observers.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		smsObserver = new SMSObserver(this, handler);
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
	}

	/** 获取验证码 */
	private void identify() throws Exception {
		// Checks in order: not empty, exactly 11 characters, then isMobileNO. Only if all pass is
		// the button disabled and the code requested; for example, a 10-digit entry stops at the
		// length toast.
		String phone = editUserName.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "手机号码不能为空!");
		} else if (phone.length() != 11) {
			ToastUtil.show(this, "手机号码位数填写错误!");
		} else if (CheckMobileAndEmail.isMobileNO(phone) == true) {
			btn_identify.setEnabled(false);
			requestCode(phone);
		} else
			ToastUtil.show(this, "联系电话格式错误");
	}

	/** 获取验证码的请求 */
	private void requestCode(String phone) throws Exception {
		// The task reports back through handler, whose cases 12 and 13 re-enable the button or
		// start the countdown.
		new RequestCodeTask(this, phone, "8", handler).execute();
	}

	/** QQ登录，已登录时注销 */
	private void onClickLogin() {
		// With no valid QQ session it starts login, whose result returns through onActivityResult
		// (request code 11101) to loginListener; with a valid session it logs out instead.
		if (!mTencent.isSessionValid()) {
			mTencent.login(this, "all", loginListener);
			Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
		} else {
			mTencent.logout(this);
			updateLoginButton();
		}
	}


	/** 登录按钮的监听器，接收监听器在处理qq登录后自己的操作。 */
	IUiListener loginListener = new BaseUiListener() {
		@Override
		protected void doComplete(JSONObject values) {
			Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
			try {
				openId = values.getString("openid");
			} catch (JSONException e2) {
				e2.printStackTrace();
			}

			try {
				token  = values.getString("access_token");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			try {
				initOpenidAndToken(values);
				new checkLoginTask(LoginActivity.this, openId, "88",  handler).execute();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	  /** 短信验证码登录 */
	private void loginPhone() throws Exception {
		// Only checks that both fields are filled; the phone format is checked only in identify.
		String phone = editUserName.getText().toString();
		String identify_code = editPwd.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "请输入手机号");
		} else if (TextUtils.isEmpty(identify_code)) {
			ToastUtil.show(this, "请输入验证码");
		} else {
			new SmsLoginTask(this, phone, identify_code,  handler).execute();
		}
	}

	/**
	 * QQ登录回调
	 */

		private class BaseUiListener implements IUiListener {

			@Override
			public void onComplete(Object response) {
				if (null == response) {
					showResultDialog(LoginActivity.this, "返回为空", "登录失败");
					return;
				}
				// The cast assumes the SDK always delivers a JSONObject.
				JSONObject jsonResponse = (JSONObject) response;
				if (null != jsonResponse && jsonResponse.length() == 0) {
					showResultDialog(LoginActivity.this, "返回为空", "登录失败");
					return;
				}

				doComplete((JSONObject) response);
			}

			protected void doComplete(JSONObject values) {

			}

			@Override
			public void onError(UiError e) {

			}

			@Override
			public void onCancel() {

			}

		}


		/**
		 * Commas are turned into line breaks so each field sits on its own line; a null msg shows
		 * nothing.
		 */
		public static final void showResultDialog(Context context, String msg, String title) {

			if (msg != null) {
				String rmsg = msg.replace(",", "\n");

				Log.d("Util", rmsg);

				new AlertDialog.Builder(context).setTitle(title).setMessage(rmsg)
						.setNegativeButton("知道了", null).create().show();
			}
		}

		/**
		 * Turns the relative expiry into an absolute time: expires_in "3600" saves now + 3,600,000
		 * ms, while the SDK still gets the raw seconds string. A missing key or a non-numeric
		 * expiry throws before anything is saved, and the error is caught.
		 */
		public void initOpenidAndToken(JSONObject jsonObject) {
			try {
				String token = jsonObject.getString("access_token");
				String expires = jsonObject.getString("expires_in");
				String openId = jsonObject.getString("openid");
				String time = System.currentTimeMillis() + Long.parseLong(expires) * 1000 + "";
				saveshuju(token, time, openId);
				if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
					mTencent.setAccessToken(token, expires);
					mTencent.setOpenId(openId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * commit() writes to preferences synchronously before returning.
		 */
		void saveshuju(String token,String expires,String openid){
			SharedPreferences use = getSharedPreferences("wuxjay", Context.MODE_PRIVATE);
			Editor edit = use.edit();
			edit.putString("token", token);
			edit.putString("expires",expires);
			edit.putString("openid", openid);
			edit.commit();
		}

	/**
	 * Receives QQ user info as what 0 and the avatar bitmap as what 1, posted by updateUserInfo.
	 */
	Handler qqHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				JSONObject response = (JSONObject) msg.obj;
				String xx = response.toString();
				xx = xx.replace(",", "\n");
				if (response.has("nickname")) {
				}


			} else if (msg.what == 1) {
				Bitmap bitmap = (Bitmap) msg.obj;
			}
		}

	};
	private UserInfo mInfo;

		/**
		 * When the QQ session is valid, requests simple user info. The listener posts the raw
		 * response, then downloads the avatar on a new thread, because getbitmap blocks on the
		 * network.
		 */
		private void updateUserInfo() {
			if (mTencent != null && mTencent.isSessionValid()) {
				class BaseUIListener implements IUiListener {

					private String mScope = "get_simple_userinfo";

					public BaseUIListener(String scope) {
						mScope = scope;
					}

					public void onError(UiError e) {
					}

					public void onCancel() {

					}

					public void onComplete(final Object response) {

						Message msg = new Message();
						msg.obj = response;
						msg.what = 0;
						qqHandler.sendMessage(msg);
						new Thread() {

							@Override
							public void run() {
								JSONObject json = (JSONObject) response;
								if (json.has("figureurl")) {
									Bitmap bitmap = null;
									try {
										// If figureurl_qq_2 is missing, bitmap stays null and a
										// null is posted.
										bitmap = getbitmap(json.getString("figureurl_qq_2"));
									} catch (JSONException e) {

									}
									Message msg = new Message();
									msg.obj = bitmap;
									msg.what = 1;
									qqHandler.sendMessage(msg);
								}
							}

						}.start();

					}

				}
					BaseUIListener listener = new BaseUIListener("get_simple_userinfo");
					mInfo = new UserInfo(this, mTencent.getQQToken());
					mInfo.getUserInfo(listener);

				} else {

				}
	}

	/**
	 * Blocks until the image is downloaded, so it must run off the main thread. It returns null on
	 * an IOException or when decoding fails.
	 */
	public static Bitmap getbitmap(String imageUri) {
		// 显示网络上的图片
		Bitmap bitmap = null;
		try {
			URL myFileUrl = new URL(imageUri);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}


		@Override
		public void afterTextChanged(Editable s) {
		}
	
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {			
		}
	
		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			// Registered only on the username field. A trimmed-empty name clears the password, but
			// the button check uses the untrimmed text, so spaces alone still enable login.
			String userNmaeStr = editUserName.getText().toString().trim();
			LogUtils.logd("userNmaeStr:"+userNmaeStr);
			if(TextUtils.isEmpty(userNmaeStr)){
				editPwd.setText("");
			}
			if (!TextUtils.isEmpty(editUserName.getText().toString())) {
				btnLogin.setBackgroundResource(R.drawable.login_btn_new);
				btnLogin.setTextColor(this.getResources().getColorStateList(R.color.btn_login_sele));
				btnLogin.setClickable(true);
				btn_identify.setTextColor(getResources().getColor(R.color.mred));
			} else {
				btnLogin.setClickable(false);
				btnLogin.setBackgroundResource(R.drawable.btn_login_false_new);
				btnLogin.setTextColor(Color.parseColor("#ffffff"));
				btn_identify.setTextColor(getResources().getColor(R.color.devider));
			}
			
		}

	/** 手动登录 */
	private void login() throws Exception {
		// Both fields are trimmed, and empty ones stop with a toast. On success, IsCipherText is
		// set to false to mark a plain password before LoginTask starts with handler.
		String userName = editUserName.getText().toString().trim();
		String password = editPwd.getText().toString().trim();

		if (TextUtils.isEmpty(userName)) {
			ToastUtil.show(this, "用户名不能为空");
		} else if (TextUtils.isEmpty(password)) {
			ToastUtil.show(this, "密码不能为空");
		} else {
			SharedPreferencesDB.getInstance(this).setString("userName", userName);
			
			SharedPreferencesDB.getInstance(this).setBoolean("IsCipherText", false);//验证是加密token 
			
			new LoginTask(this, userName, password, "0", handler).execute();

		}
	}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			super.onKeyDown(keyCode, event);
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if(getIntent().getStringExtra("sdklogintype")!=null){
					LoginActivity.this.finish();
					SplashActivity.sa.finish();
					System.exit(0);
				}else{
					LoginActivity.this.finish();
				}
			}
			return false;
		}
		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Three independent checks: SMS login success opens the main screen, every result is
		// passed to the Weibo handler, and QQ's request code goes to Tencent so it reaches
		// loginListener.
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == REQUEST_SMS_LOGIN && resultCode == Activity.RESULT_OK){
			Intent intent = new Intent(this,MainActivity.class);
			startActivity(intent);
			finish();
		}

		// 微博回调注册
			if (mSsoHandler != null) {
				mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
			}

			//QQ回传
			if(requestCode == 11101){
				if (resultCode == RESULT_OK) {
					Tencent.handleResultData(data, loginListener);
				}
				super.onActivityResult(requestCode, resultCode, data);
			}

	}
	
	 /**
	  * getApplicationInfo throws NameNotFoundException when the package is absent, which maps to
	  * false; an empty name returns false at once.
	  */
	 private boolean isAvilible(Context context, String packageName){  
		 boolean isInstalled =false; 
		  if(TextUtils.isEmpty(packageName)){
			  return false;
		  }
          try {  
              context.getPackageManager().getApplicationInfo(packageName,  
                      PackageManager.GET_UNINSTALLED_PACKAGES);  
              isInstalled = true;  
          } catch (PackageManager.NameNotFoundException e) {  
        	  isInstalled =false; 
          }  
          return isInstalled;  
      }  
	    
	    
	 /**
	  * Starts MicroblogPushTask with the Weibo token and uid, reporting to the given handler.
	  */
	 private void getWeiboData(String weiboToken,String uId,Handler mhandler) throws Exception{
		 new MicroblogPushTask(LoginActivity.this, weiboToken,uId ,mhandler).execute();
	 }
	 
	  @SuppressLint("HandlerLeak")
	public class Myhandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				myWechat = (MyWechatBean) msg.obj;
				break;
			case 2:
				myMicroblog = (MyMicroblogBean) msg.obj;
				
				// 微博授权
				try {
					LogUtil.e("sadfsfas", "" + myMicroblog.getId());
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case 5:
				message = (String) msg.obj;
				ToastUtil.show(LoginActivity.instance, message);
				break;
			case 10:
				// 一键登录
				account = (AccountSystem) msg.obj;
				break;
			case 11:
				// Reads mAccessToken, so this message has to follow a completed
				// AuthListener.onComplete.
				if (mAccessToken.getToken() != null && mAccessToken.getUid() != null) {
					Intent i = new Intent(LoginActivity.this, FastLoggingActivity.class);
					i.putExtra("weiboToken", mAccessToken.getToken());
					i.putExtra("uid", mAccessToken.getUid());
					startActivity(i);
				}
				break;
			case 65:
				account = (AccountSystem) msg.obj;
				SharedPreferencesDB.getInstance(LoginActivity.this).setString("username", account.getAccount());
				SharedPreferencesDB.getInstance(LoginActivity.this).setString("password", account.getPwd());
				SharedPreferencesDB.getInstance(LoginActivity.this).setBoolean("IsCipherText", true);//验证是否是加密token 
				break;
			default:
				break;
			}
		}
	}


	/**
	 * Parses the Weibo token from the bundle. A valid session with a token and uid asks
	 * checkLoginTask (reply on mHandler); a failure shows a toast that includes any returned code.
	 */
	class AuthListener implements WeiboAuthListener {

			@Override
			public void onComplete(Bundle values) {
				// 从 Bundle 中解析 Token
				mAccessToken = Oauth2AccessToken.parseAccessToken(values);
				String phoneNum = mAccessToken.getPhoneNum();
				if (mAccessToken.isSessionValid()) {
					//跳转一键登录
					if(mAccessToken.getToken() != null && mAccessToken.getUid()!=null){
						try {
							new checkLoginTask(LoginActivity.this,mAccessToken.getUid(), "68", mHandler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					LogUtil.e("mAccessToken", "uid: " + mAccessToken.getUid());

			} else {
				// 授权失败时可能收到 Code
				String code = values.getString("code");
				String message = getString(R.string.weibosdk_demo_toast_auth_failed);
				if (!TextUtils.isEmpty(code)) {
					message = message + "\nObtained the code: " + code;
				}
				ToastUtil.show(LoginActivity.this, message);
			}
		}

		@Override
		public void onCancel() {
			ToastUtil.show(LoginActivity.this, getString(R.string.weibosdk_demo_toast_auth_canceled));
		}

		@Override
		public void onWeiboException(WeiboException e) {
			ToastUtil.show(LoginActivity.this, "Auth exception : " + e.getMessage());
		}

	}

}
