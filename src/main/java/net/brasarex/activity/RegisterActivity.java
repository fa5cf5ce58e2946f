/*
 * Runs the phone-number sign-up screen, and also reuses it for the forgot-password and update
 * modes chosen by the ENTER_TYPE extra. onCreate binds the views and listeners in initView, then
 * adjusts the title, button and hints in initData. Clicks go through onClick, which checks the
 * phone number and hands work to task objects that all receive the shared handler. The handler
 * reacts to integer message codes: it fills the code fields, shows the captcha image, re-enables
 * the code button or starts the countdown. The boold flag decides whether submit is clickable, and
 * the SMS observer is registered in onResume and removed in onPause.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.WebViewActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.receiver.SMSObserver;
import net.brasarex.task.GetCodeCheckTask;
import net.brasarex.task.GetImgCodeTask;
import net.brasarex.task.NewRequestVoiceCodeTask;
import net.brasarex.task.RegisterTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.LoginClearEditText;

/**
 * 注册
 * 
 * 接口中注册是tag=7
 * */
public class RegisterActivity extends BaseActivity implements
		View.OnClickListener, TextWatcher {

	/**
	 * Preference store read for "username" in forgot-password mode and for "StrRequestCode", which
	 * hides the invitation field and replaces the typed invitation code on submit.
	 */
	private SharedPreferencesDB sharedDB;
	public static final String ENTER_TYPE = "action_type";
	/**
	 * One Timer for the whole activity, cancelled in onDestroy; a cancelled Timer throws
	 * IllegalStateException on schedule, so message 3 checks isDestroyed() before scheduling.
	 */
	private Timer timer = new Timer();
	/**
	 * Countdown value, reset to 61 by message 3. The first tick runs at once and pre-decrements,
	 * so the button shows 60 down to 0 and is restored on the following tick.
	 */
	private int seconds = 61;
	/** 注册 action */
	public static final String ACTION_REGIST = "action_regist";
	/** 更新 action */
	public static final String ACTION_UPDATE = "action_update";
	/** 忘记密码 action */
	public static final String ACTION_FORGET = "action_forget";
	private TextView text_register;// 注册
	private TextView text_protocol;// 用户协议
	private TextView tvcode;// 注册码
	private ImageView tv_verification;// 验证码
	/**
	 * Stays null when the activity starts without extras; initData and onBackPressed check it
	 * before reading ENTER_TYPE.
	 */
	private Bundle bundle = null;
	private LoginClearEditText editPhone;
	private LoginClearEditText editUsername;
	private LoginClearEditText et_verification;
	private EditText editIdentify;

	private EditText editPwd;
	private EditText editPwdAgain;
	private EditText editInvitation;
	private ImageView ivbalance;
	private Button btnIdentify;
	private Button btnSubmit;
	private CheckBox checkBox;
	private TextView textTitle;
	private InputMethodManager imm;
	private ImageView back;
	private boolean isRegist = false;
	private Intent intent;
	/**
	 * 当前界面通过Activity参数传递接收邀请人
	 */
	private String inviter;
	private DisplayImageOptions options;
	/**
	 * Agreement toggle held as the text "true" or "false" and starting at "true"; the ivbalance
	 * click flips it, and the phone watcher keeps submit disabled while it is "false".
	 */
	private String boold = "true";
	private ImageLoader imageLoader;

	// ----------------------------------------------------------------------

	/** 消息对象 成功收到信息 */
	public static final int MSG_RECEIVED_CODE = 1;

	/**
	 * initView must run before initData, because initData writes to views that initView looks up;
	 * sharedDB must already be set because initView reads StrRequestCode.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		sharedDB = SharedPreferencesDB.getInstance(this);
		initView();
		initData();
	}

	@SuppressWarnings("deprecation")
	private void initData() {
		// A missing or unknown ENTER_TYPE leaves the layout's default title and button text.
		bundle = this.getIntent().getExtras();
		if (bundle != null) {
			if (ACTION_REGIST.equals(bundle.getString(ENTER_TYPE))) {
				textTitle.setText(R.string.text_register);
				btnSubmit.setText("立即注册");
				isRegist = true;
			} else if (ACTION_FORGET.equals(bundle.getString(ENTER_TYPE))) {
				textTitle.setText(R.string.text_forget);
				btnSubmit.setText(R.string.btn_regist_submit);

				if (sharedDB.getString("username", "") != null) {
					editUsername
							.setText(sharedDB.getString("username", ""));
				}
				editPhone.setHint(R.string.hint_phone_num_findpsw);
				editPwd.setHint(R.string.hint_regist_password_findpsw);
				editPwdAgain
						.setHint(R.string.hint_regist_password_again_findpsw);

				// Forgot-password mode hides the register link but keeps the same submit path
				// through regist().
				text_register.setVisibility(View.GONE);
			} else if (ACTION_UPDATE.equals(bundle.getString(ENTER_TYPE))) {
				textTitle.setText(R.string.text_update);
			}
		}
	}

	private void initView() {
		this.intent = this.getIntent();
		this.inviter = this.intent.getStringExtra("inviter");

		textTitle = (TextView) findViewById(R.id.text_title);
		text_register = (TextView) findViewById(R.id.text_register);// 注册
		text_protocol = (TextView) findViewById(R.id.text_protocol);// 用户协议
		tvcode = (TextView) findViewById(R.id.tvcode);// 注册码
		tv_verification = (ImageView) findViewById(R.id.tv_verification);// 验证码
		editPhone = (LoginClearEditText) findViewById(R.id.edit_phone);
		et_verification = (LoginClearEditText) findViewById(R.id.et_verification);// 验证码
		editUsername = (LoginClearEditText) findViewById(R.id.edit_user_name);
		editIdentify = (EditText) findViewById(R.id.edit_identify);
		editPwd = (EditText) findViewById(R.id.edit_password);
		editPwdAgain = (EditText) findViewById(R.id.edit_password_again);
		editInvitation = (EditText) findViewById(R.id.edit_invitation);
		ivbalance = (ImageView) findViewById(R.id.ivbalance);
		btnIdentify = (Button) findViewById(R.id.btn_identify);
		btnSubmit = (Button) findViewById(R.id.btn_register);
		back = (ImageView) findViewById(R.id.btn_back);
		checkBox = (CheckBox) findViewById(R.id.checkBox);

		text_protocol.setOnClickListener(this);// 用户协议
		tv_verification.setOnClickListener(this);
		btnIdentify.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		back.setOnClickListener(this);
		ivbalance.setOnClickListener(this);
		editPhone.addTextChangedListener(this);

		// Submit starts out non-clickable; only the phone watcher or the agreement toggle makes it
		// clickable.
		btnSubmit.setClickable(false);

		// Shows or masks only editPwd; editPwdAgain keeps its own transformation.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					editPwd.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
				} else {
					editPwd.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
				}
			}
		});
		// Hooks in through LoginClearEditText's own watcher; the class's TextWatcher methods, also
		// added to editPhone, are empty.
		editPhone.setTextMyWatcher(new LoginClearEditText.TextMyWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				s.length();
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Enables and styles submit first, then takes that back when the phone is empty or
				// the agreement flag is "false". An 11-character number that fails isMobileNO only
				// shows a toast, and the button stays clickable.
				btnSubmit.setBackgroundResource(R.drawable.login_btn);// 立即注册背景图片
				btnSubmit
						.setTextColor(getResources().getColorStateList(
								R.color.btn_login_sele));
				btnSubmit.setClickable(true);
				if ((editPhone.getText().toString().trim()).equals("")) {
					btnSubmit.setClickable(false);
					btnSubmit
							.setBackgroundResource(R.drawable.btn_login_false);
					btnSubmit.setTextColor(Color.parseColor("#ECA4AC"));
				} else {
					// The format check runs only at exactly 11 characters, so a 10-digit entry
					// shows no toast and leaves submit enabled while the flag is "true".
					if (editPhone.getText().toString().trim().length() == 11) {
						if (!(CheckMobileAndEmail.isMobileNO(editPhone
								.getText().toString().trim()))) {
							ToastUtil.show(RegisterActivity.this,
									"手机号码格式错误!");
						}
					}
					// 判断协议是否点击
					if ((boold.toString()).equals("false")) {
						btnSubmit.setClickable(false);
						btnSubmit
								.setBackgroundResource(R.drawable.btn_login_false);
						btnSubmit.setTextColor(Color.parseColor("#ECA4AC"));
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
		});

		// Also run in onResume, so a code saved while the screen was in the background hides the
		// field on return.
		if (!TextUtils.isEmpty(sharedDB.getString("StrRequestCode", ""))) {
			editInvitation.setVisibility(View.GONE); // 隐藏掉
			tvcode.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!TextUtils.isEmpty(sharedDB.getString("StrRequestCode", ""))) {
			editInvitation.setVisibility(View.GONE); // 隐藏掉
			tvcode.setVisibility(View.GONE);
		}
		// Paired with the unregister in onPause; each resume creates and registers a new observer.
		getSMSContent();
	}

	/**
	 * The checks are separate ifs, not else-ifs, so code 1 both fills editIdentify and is logged.
	 * Returning false lets the Handler's own handleMessage run as well.
	 */
	public Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			
			if (msg.what == 116) {// 设置验证码
				String code = (String) msg.obj;
				et_verification.setText(code);
			}
			// msg.obj is an image URL. The loader gets a default configuration if it has not been
			// initialised, the image goes into tv_verification, and then GetImgCodeTask is started
			// with the current phone and this handler.
			if (msg.what == 115) {// 接收验证码需要的返回数据

				String imgUrl = (String) msg.obj;
				if (imgUrl != null && tv_verification != null) {
					if (!ImageLoader.getInstance().isInited()) {// 必须先加载这个对象才能加载图片，一般在程序初始化的时候加载
						ImageLoader.getInstance().init(
								ImageLoaderConfiguration
										.createDefault(RegisterActivity.this));
					}
					ImageLoader.getInstance().displayImage(imgUrl,
							tv_verification);// 加载图片

					try {
						new GetImgCodeTask(RegisterActivity.this, editPhone
								.getText().toString().trim(), handler)
								.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
			if (msg.what == RegisterActivity.MSG_RECEIVED_CODE) {
				String smsbody = (String) msg.obj;
				editIdentify.setText(smsbody);
			}
			// For code 1 the log step calls msg.obj.toString(), so the message needs a non-null
			// obj.
			if (msg.what == MSG_RECEIVED_CODE) {
				LogUtil.e("TAG", msg.obj.toString());
			} else if (msg.what == 2) {
				btnIdentify.setEnabled(true);
			} else if (msg.what == 3 && !isDestroyed()) {
				seconds = 61;
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
			}
			return false;
		}

	});
	SMSObserver smsObserver;

	private void getSMSContent() {

		smsObserver = new SMSObserver(this, handler);
		getContentResolver().registerContentObserver(
				Uri.parse("content://sms"), true, smsObserver);
	}

	/**
	 * Intent Web用户协议
	 * 
	 * @param context
	 * @param title
	 * @param url
	 */
	public void intentToWebZHUCE(final Context context, final String title,
			final String url) {
		// Does nothing silently when the context is null or the URL is empty.
		// FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
		if (context != null && !TextUtils.isEmpty(url)) {
			final Intent intent = new Intent(RegisterActivity.this,
					WebViewActivityZHUCE.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("url", url);
			intent.putExtra("title", title);

			context.startActivity(intent);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {

		try {
			// Hides the keyboard before every click. The whole switch is wrapped because regist,
			// identify and requestCode declare Exception; failures are only printed.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			switch (v.getId()) {
			case R.id.text_protocol:// 用户协议
				intentToWebZHUCE(RegisterActivity.this, "红人点点用户协议",
						"file:///android_asset/agreement.html");

				break;

			case R.id.ivbalance:

				// Flips the flag and icon. When the phone is non-empty it also sets clickability:
				// "false" makes submit unclickable and "true" makes it clickable. With an empty
				// phone only the flag changes, and the watcher applies it on the next edit.
				if ((boold.toString()).equals("true")) {
					boold = "false";
					ivbalance.setImageResource(R.drawable.wx);

					if (!(editPhone.getText().toString().trim()).equals("")) {
						btnSubmit.setClickable(false);
						btnSubmit
								.setBackgroundResource(R.drawable.btn_login_selector_new2);

						btnSubmit.setTextColor(getResources().getColor(
								R.color.white));
					}

				} else {

					boold = "true";
					ivbalance.setImageResource(R.drawable.yx);
					if (!(editPhone.getText().toString().trim()).equals("")) {
						btnSubmit
								.setBackgroundResource(R.drawable.btn_login_selector_new);

						btnSubmit.setTextColor(getResources().getColor(
								R.color.white));
						btnSubmit.setClickable(true);
					}

				}

				break;
			case R.id.btn_back:// 返回
				onBackPressed();
				break;
			case R.id.btn_identify:// 获取验证码
				identify();
				break;
			case R.id.btn_register:
				regist();
				break;

			case R.id.tv_verification:
				// Asks for the image code only after the same empty and format checks used by
				// regist.
				String phone = editPhone.getText().toString().trim();
				if (TextUtils.isEmpty(phone)) {
					ToastUtil.show(this, "手机号码不能为空!");
				} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
					ToastUtil.show(this, "手机号码格式错误!");
				} else {

					new GetCodeCheckTask(this, phone, handler).execute();

				}
				break;

			default:
				break;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Intent Web
	 * 
	 * @param context
	 * @param title
	 * @param url
	 */
	public void intentToWeb(final Context context, final String title,
			final String url) {
		if (context != null && !TextUtils.isEmpty(url)) {
			final Intent intent = new Intent(RegisterActivity.this,
					WebViewActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("url", url);
			intent.putExtra("title", title);

			context.startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		// Both branches finish, so every mode simply closes the screen.
		if (bundle != null && ACTION_UPDATE.equals(bundle.getString(ENTER_TYPE))) {
			finish();
		} else {
			finish();
		}
	}

	/**
	 * Checks, in order, an empty phone, its format, then an empty SMS code, stopping at the first
	 * failure with a toast. A stored StrRequestCode is used ahead of the typed invitation code.
	 * The tag is sent as the string "7".
	 */
	private void regist() throws Exception// 注册
	{
		String phone = editPhone.getText().toString().trim();
		String identify_code = editIdentify.getText().toString().trim();
		String yqcode = editInvitation.getText().toString().trim(); // 邀请码

		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "手机号码不能为空!");
		} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
			ToastUtil.show(this, "手机号码格式错误!");
		} else if (TextUtils.isEmpty(identify_code)) {
			ToastUtil.show(this, "短信验证码不能为空!");
		} else if (!TextUtils.isEmpty(sharedDB.getString("StrRequestCode", ""))) {
			new RegisterTask(this, phone, identify_code, sharedDB.getString("StrRequestCode", ""), 7 + "", handler).execute();
		} else {
			new RegisterTask(this, phone, identify_code, yqcode, 7 + "", handler).execute();
		}
	}

	/**
	 * Reads the phone without trim, unlike regist. It disables the button before the request;
	 * message 2 or the end of the countdown enables it again.
	 */
	private void identify() throws Exception {
		String phone = editPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "手机号码不能为空!");
		} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
			ToastUtil.show(this, "手机号码格式错误");
		} else {
			btnIdentify.setEnabled(false);
			requestCode(phone);
		}
	}

	/**
	 * 
	 * 请求验证码
	 * 
	 * @param phone
	 *            手机号
	 * @throws Exception
	 */
	private void requestCode(String phone) throws Exception {

		// Sends the fixed "1" together with the current text of the image-code field.
		new NewRequestVoiceCodeTask(this, phone, "1", et_verification.getText()
				.toString().trim(), handler).execute();

	}

	/**
	 * Empty on purpose: the phone field's real handling is in the LoginClearEditText watcher set
	 * in initView.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * 更新按钮显示信息
	 * 
	 * @param task
	 */
	protected void updateSeconds(final TimerTask task) {
		// Called from the Timer thread; seconds is read and decremented only inside the posted
		// Runnable, so the countdown value changes on the UI thread alone.
		runOnUiThread(new Runnable() {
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

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removes the observer that onResume registered, so SMS changes are not delivered while
		// the screen is paused.
		getContentResolver().unregisterContentObserver(smsObserver);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown before teardown so no tick touches the button after the activity is
		// destroyed.
		timer.cancel();
		super.onDestroy();
	}

}
