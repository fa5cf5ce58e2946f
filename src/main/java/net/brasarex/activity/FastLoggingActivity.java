/*
 * Binds a third-party sign-in (WeChat, Weibo or QQ) to an account in this app, and picks the
 * provider from which credential pair arrived in the launching Intent. onResume fetches that
 * provider's profile, either through an info task or through the Tencent SDK. The result comes
 * back as a Message to Myhandler or qqHandler, which shows the avatar and nickname and keeps the
 * profile for the login button. isstr holds "New" or "Old" and decides which inputs the login
 * button reads. A new binding needs a phone and an SMS code from the identify button, whose
 * countdown runs on the shared Timer, and login results are stored in SharedPreferencesDB by
 * Myhandler.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.entity.MyMicroblogBean;
import net.brasarex.entity.MyWechatBean;
import net.brasarex.entity.QqLoginInfo;
import net.brasarex.task.MicroblogInfoTask;
import net.brasarex.task.MicroblogLogingTask;
import net.brasarex.task.RequestLoginPhoneTask;
import net.brasarex.task.WeChatInfoTask;
import net.brasarex.task.WeChatLogingTask;
import net.brasarex.task.qqAuthorizationLoginTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.RoundImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速登录
 */
public class FastLoggingActivity extends BaseActivity implements OnClickListener{

	private EditText editText;
	private RoundImageView loging_circular_bead;
	private TextView name;
	private Button button,give;
	/**
	 * Receives the results of every task this screen starts. It is created in onCreate, so it
	 * exists before onResume hands it to the info tasks.
	 */
	private Handler mHandler;
	/**
	 * Set only when Myhandler gets what 1; while it is null the WeChat login branch shows a retry
	 * toast and sends nothing.
	 */
	private MyWechatBean myWechat;
	/**
	 * Set only when Myhandler gets what 2; the Weibo login branch refuses to proceed while it is
	 * null.
	 */
	private MyMicroblogBean myMicroblog;
	private ImageLoader imageLoader;
	private AccountSystem account;
	private Intent intent;
	/**
	 * Credentials read from the Intent in onCreate. onResume checks WeChat (token, id), then Weibo
	 * (accessToken, uid), then QQ, but the login button checks QQ first. If several pairs are
	 * present, the two methods can therefore pick different providers.
	 */
	private String token,id,accessToken,uid,qqopenid;
	public String qqtoken;

	private String message;
	private ImageView back;
	/**
	 * Shared by every countdown scheduled in Myhandler and cancelled in onDestroy.
	 */
	private Timer timer = new Timer();
	private Button btnIdentify;
	private ClearEditText editPhone, edit_name;
	private ClearEditText edit_Invitation,edit_Loginpwd;//邀请码
	private EditText edit_identify;
	/**
	 * Countdown shown on btnIdentify. It is reset to 61 and decremented before display, so the
	 * first tick shows 60 and the button is restored on the tick after it shows 0.
	 */
	private int seconds = 61;
	private LinearLayout lltNewBinding,lltOldBinding,lltInvitation;
	private TextView text_forget;
	/**
	 * Binding mode set by the dialog buttons in showinputPassdialog. It starts as "New", so until
	 * the dialog is used the login button takes the new-binding path.
	 */
	private String isstr = "New";
	private PopupWindow popupWindow;
	private SharedPreferencesDB sharedDB;

	//qq登陆======start=
	private Tencent mTencent;
    /**
     * Passed to Tencent.createInstance in onCreate.
     */
    private static final String APPID = "YOUR_QQ_APP_ID";
    private UserInfo mInfo;
    /**
     * Filled by qqHandler when the QQ profile arrives, and read through its getters by the QQ
     * branch of the login button.
     */
    private QqLoginInfo qqlogininfo = new QqLoginInfo();
	//qq登陆======end=

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fastlogging);

		sharedDB = SharedPreferencesDB.getInstance(FastLoggingActivity.this);
		imageLoader = ImageLoader.getInstance();
		// The loader is initialised here, before any handler calls displayImage for the avatar.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		button = (Button) findViewById(R.id.bt_fast_loging);
		give = (Button) findViewById(R.id.bt_loging_give);
		back = (ImageView) findViewById(R.id.iv_backs);

		name = (TextView) findViewById(R.id.tv_loging_name);
		loging_circular_bead = (RoundImageView) findViewById(R.id.loging_circular_bead);
		
		btnIdentify = (Button) findViewById(R.id.btn_identify);
		editPhone = (ClearEditText) findViewById(R.id.edit_phone);
		edit_name = (ClearEditText) findViewById(R.id.edit_name);
		//邀请码
		edit_Invitation = (ClearEditText) findViewById(R.id.edit_Invitation);
		edit_Loginpwd = (ClearEditText) findViewById(R.id.edit_Loginpwd);

		lltNewBinding = (LinearLayout) findViewById(R.id.lltNewBinding);
		lltOldBinding = (LinearLayout) findViewById(R.id.lltOldBinding);

		lltInvitation = (LinearLayout) findViewById(R.id.lltInvitation);

		text_forget = (TextView) findViewById(R.id.text_forget);
		// Underlines the forgot-password link by setting the paint flag directly.
		text_forget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		edit_identify = (EditText) findViewById(R.id.edit_identify);

		intent = getIntent();
		//微信
		token = intent.getStringExtra("token");
		id = intent.getStringExtra("id");
		//微博
		accessToken = intent.getStringExtra("weiboToken");
		uid = intent.getStringExtra("uid");
		//qq
		qqtoken=intent.getStringExtra("qqtoken");
		qqopenid = intent.getStringExtra("qqopenid");

		back.setOnClickListener(this);
		button.setOnClickListener(this);
		give.setOnClickListener(this);
		text_forget.setOnClickListener(this);

		btnIdentify.setOnClickListener(this);

		// Must come before onResume, which passes mHandler to the profile tasks.
		mHandler = new Myhandler();

		if (mTencent == null) {
			// Creates the Tencent instance that updateUserInfo and the QQ login check both read.
			mTencent = Tencent.createInstance(APPID, FastLoggingActivity.this);
		}

		//已有邀请码时隐藏邀请码输入
		if(!TextUtils.isEmpty(sharedDB.getString("StrRequestCode", ""))){
			lltInvitation.setVisibility(View.GONE);
			findViewById(R.id.tv_notify).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		//已有邀请码时隐藏邀请码输入
		if(!TextUtils.isEmpty(sharedDB.getString("StrRequestCode", ""))){
			lltInvitation.setVisibility(View.GONE);
			findViewById(R.id.tv_notify).setVisibility(View.GONE);
		}

		// Runs on every resume, so the profile is requested again each time the screen returns to
		// the foreground.
		if (id != null && token != null) {
			try {
				getData(token, id,mHandler);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (accessToken != null && uid != null) {
			try {
				getWeiboData(accessToken,uid,mHandler);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}else if(qqtoken != null && qqopenid != null){
			try {
				updateUserInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			// Reached when the Intent carried no complete credential pair.
			ToastUtil.show(FastLoggingActivity.this, "获取数据失败........................");
		}

	}

	@Override
	protected void onDestroy() {
		// Stops any running countdown task so it no longer posts updateSeconds work after the
		// Activity goes away.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Does nothing unless the Tencent session is valid. Otherwise it requests the simple QQ
	 * profile, and the listener forwards the JSON reply to qqHandler as what 0.
	 */
	private void updateUserInfo() {
		if (mTencent!= null && mTencent.isSessionValid()) {
            IUiListener listener = new BaseUIListener("get_simple_userinfo"){
                @Override
                public void onComplete(final Object response) {
                    // The reply is passed on as a Message so the views are updated on the thread
                    // that owns qqHandler, not inside the SDK callback.
                    Message msg = new Message();
                	msg.obj = response;
                	msg.what = 0;
                	qqHandler.sendMessage(msg);
                	new Thread(){
                		@Override
                		public void run() {
                		JSONObject json = (JSONObject)response;
                		if(json.has("figureurl")){
                    		Bitmap bitmap = null;
                    		Message msg = new Message();
                            msg.obj = bitmap;
                            msg.what = 1;
                            qqHandler.sendMessage(msg);
                        }
                		}
                	}.start();
                }
			};
            // UserInfo is built from the session's token; getUserInfo reports back through the
            // listener's onComplete.
            mInfo = new UserInfo(FastLoggingActivity.this, mTencent.getQQToken());
            mInfo.getUserInfo(listener);
        }
	}

	//qq登陆=====start===============================================================//
	Handler qqHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
        	if(msg.what == 0){
        		JSONObject response = (JSONObject) msg.obj;
        		response.toString().replace(",", "\n");
            	// Fields are copied only when a nickname is present. If gender, province, city or
            	// figureurl_qq_1 is missing, getString throws JSONException. The catch block then
            	// skips every later setter, the avatar and the name.
            	if(response.has("nickname")){
            		  qqlogininfo.setOpenid(mTencent.getOpenId());
                      try {
						qqlogininfo.setNickname(response.getString("nickname").toString());

						qqlogininfo.setGender(response.getString("gender").toString());
						qqlogininfo.setProvince(response.getString("province").toString());
						qqlogininfo.setCity(response.getString("city").toString());
						qqlogininfo.setFigureurl(response.getString("figureurl_qq_1").toString());
						// AppType "2" matches the constant passed to the other login tasks.
						// accountId falls back to an empty string when it is not stored.
						qqlogininfo.setAppType("2");
						qqlogininfo.setAccountId(SharedPreferencesDB.getInstance(FastLoggingActivity.this).getString("accountId", ""));

						imageLoader.displayImage(response.getString("figureurl_qq_1").toString(), loging_circular_bead);
						 // =========================显示用户昵称
	                    name.setText(response.getString("nickname").toString());

					} catch (JSONException e) {
						e.printStackTrace();
					}

            	}

        	}else if(msg.what == 1){
            	Bitmap bitmap = (Bitmap)msg.obj;
            }
        }
    };

    /**
     * IUiListener with empty callbacks; updateUserInfo overrides only onComplete, so errors and
     * cancellation produce no reaction.
     */
    private class BaseUIListener implements IUiListener {
        private String mScope;

        public BaseUIListener(String scope) {
            mScope = scope;
        }

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
        }
        @Override
        public void onCancel() {
        }
    }

	/**
	 * 请求微信数据
	 * @param mhandler
	 * @throws Exception
	 */
	private void getData(String code,String openId,Handler mhandler) throws Exception {
		// Starts WeChatInfoTask with the code and openid. Myhandler treats what 1 as a
		// MyWechatBean. Any exception from building or starting the task is swallowed here.
		try {
			new WeChatInfoTask(FastLoggingActivity.this, code, openId,mhandler).execute();
		} catch (Exception e) {
		}
	}

	/**
	 * 请求微博数据
	 * @param mhandler
	 * @throws Exception
	 */
	private void getWeiboData(String accessToken,String uId,Handler mhandler) throws Exception {
		// Starts MicroblogInfoTask, and Myhandler treats what 2 as a MyMicroblogBean. Unlike
		// getData, exceptions reach the catch in onResume.
		new MicroblogInfoTask(FastLoggingActivity.this, accessToken, uId,mhandler).execute();
	}

	/**
	 * Shows a dialog that cannot be cancelled. Each of its two buttons dismisses it, sets isstr
	 * and switches which input sections are visible.
	 */
	public void showinputPassdialog(){
		View view = getLayoutInflater().inflate(R.layout.authorization_login, null);
		final AlertDialog dialog = new AlertDialog.Builder(FastLoggingActivity.this).create();
		dialog.setCancelable(false);
		dialog.show();
		dialog.getWindow().setContentView(view);

		int width = getWindowManager().getDefaultDisplay().getWidth();
		// Width is 80% of the display, so a 1080 px wide screen gives an 864 px dialog; height
		// follows the content.
		dialog.getWindow().setLayout((int)(width*0.8), LayoutParams.WRAP_CONTENT);

		view.findViewById(R.id.bt_NewBinding).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// New binding shows the phone, code and invitation inputs and hides the
				// existing-account input and the forgot link.
				isstr = "New";

				lltNewBinding.setVisibility(View.VISIBLE);

				lltInvitation.setVisibility(View.VISIBLE);

				lltOldBinding.setVisibility(View.GONE);

				text_forget.setVisibility(View.GONE);
			}

		});
		view.findViewById(R.id.bt_OldBinding).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Old binding shows only the existing-account input and the forgot link.
				isstr = "Old";
				lltNewBinding.setVisibility(View.GONE);

				lltInvitation.setVisibility(View.GONE);

				lltOldBinding.setVisibility(View.VISIBLE);

				text_forget.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * 验证手机号
	 */
	private void identify() throws Exception {

		// Checks only that the text is non-empty and exactly 11 characters long. A 10-character
		// entry is rejected, while any 11 characters pass.
		String phone = editPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(FastLoggingActivity.this, "手机号码不能为空!");
			return;
		} else if (phone.length() != 11) {
			ToastUtil.show(FastLoggingActivity.this, "手机号码位数填写错误!");
			return;
		}
		requestCode(phone);
	}

	/**
	 * 申请验证码
	 */
	private void requestCode(String phone) throws Exception {

		// The button stays disabled until Myhandler gets what 12, or until the countdown started
		// by what 13 reaches zero.
		btnIdentify.setEnabled(false);
		new RequestLoginPhoneTask(FastLoggingActivity.this, phone,mHandler).execute();
	}

	/**
	 * Called from the Timer thread once a second; the work is posted to the UI thread because it
	 * touches btnIdentify. At zero the button text is restored, the calling task is cancelled and
	 * the button is re-enabled.
	 */
	protected void updateSeconds(final TimerTask task) {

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

	private void forget(){
		// Opens password recovery with states "logina" and closes this screen.
		Intent intent = new Intent(FastLoggingActivity.this,FindPwdFirstActivity.class);
		intent.putExtra("states", "logina");
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_backs:
			finish();
			break;
		case R.id.bt_loging_give:
			getPopupWindow();
			// If a popup already exists, getPopupWindow only dismisses it, and that same instance
			// is shown again here. The popup is anchored below the back button, 60 px to the
			// right.
			popupWindow.showAsDropDown(back, 60, 0);
			break;
		case R.id.btn_identify:
			try {
				identify();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.bt_fast_loging:
			// The QQ branch needs the Intent's QQ extras and a live openid and token from the
			// Tencent instance.
			if(qqopenid!=null&&qqtoken!=null&&mTencent.getOpenId()!=null&&mTencent.getQQToken()!=null){
				try {
					//新绑定
					if(isstr.toString().equals("New")){

						// An empty phone shows a toast and falls through to break, so no request
						// is sent.
						if(editPhone.getText().toString().trim().equals("")){
							ToastUtil.show(FastLoggingActivity.this, "请输入手机号码");
						}
						else if(edit_identify.getText().toString().trim().equals("")){
							ToastUtil.show(this, "验证码不能为空!");
							return;
						}else{
							// A stored referral code takes precedence over the invitation input.
							// "2", "0" and "7" are passed as fixed values in every new-binding
							// call.
							if(!TextUtils.isEmpty(sharedDB.getString("StrRequestCode", ""))){
								new qqAuthorizationLoginTask(FastLoggingActivity.this,LoginActivity.instance,qqlogininfo.getOpenid(),
										qqlogininfo.getNickname(),qqlogininfo.getGender(),qqlogininfo.getProvince(),qqlogininfo.getCity(),
										qqlogininfo.getFigureurl(),"2",qqlogininfo.getAccountId(),editPhone.getText().toString().trim(),
										sharedDB.getString("StrRequestCode", ""), "0",edit_identify.getText().toString().trim(),"7",mHandler).execute();
							}else{
								new qqAuthorizationLoginTask(FastLoggingActivity.this,LoginActivity.instance,qqlogininfo.getOpenid(),
										qqlogininfo.getNickname(),qqlogininfo.getGender(),qqlogininfo.getProvince(),qqlogininfo.getCity(),
										qqlogininfo.getFigureurl(),"2",qqlogininfo.getAccountId(),editPhone.getText().toString().trim(),
										edit_Invitation.getText().toString().trim(), "0",edit_identify.getText().toString().trim(),"7",mHandler).execute();
							}
						}
					}else if(isstr.toString().equals("Old")){

						// Old binding sends edit_name as the account with flag "1" instead of a
						// code and referral.
						if(edit_name.getText().toString().trim().equals("")){
							ToastUtil.show(FastLoggingActivity.this, "请输入手机号码");
						}else{
							new qqAuthorizationLoginTask(FastLoggingActivity.this,LoginActivity.instance,qqlogininfo.getOpenid(),
									qqlogininfo.getNickname(),qqlogininfo.getGender(),qqlogininfo.getProvince(),qqlogininfo.getCity(),
									qqlogininfo.getFigureurl(),"2",qqlogininfo.getAccountId(),edit_name.getText().toString().trim(), "1",mHandler).execute();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}



			}
			else if(id!=null&&token!=null){
				try {
					// myWechat is still null when the profile reply has not arrived as what 1.
					if(myWechat==null){
						ToastUtil.show(FastLoggingActivity.this, "登录失败，请重试");
						return;
					}
					//微信新绑定
					if(isstr.toString().equals("New")){

						if(editPhone.getText().toString().trim().equals("")){
							ToastUtil.show(FastLoggingActivity.this, "请输入手机号码");
						}
						else if(edit_identify.getText().toString().trim().equals("")){
							ToastUtil.show(this, "验证码不能为空!");
							return;
						}else{
							if(!TextUtils.isEmpty(sharedDB.getString("StrRequestCode", ""))){

								// The argument order matches the QQ new-binding call: profile
								// fields, "2", phone, referral, "0", code, "7".
								new WeChatLogingTask(FastLoggingActivity.this,LoginActivity.instance, myWechat.getOpenid(),
										myWechat.getUnionid(), myWechat.getNickname(), myWechat.getSex()+"",
										myWechat.getProvince(),myWechat.getCity(),myWechat.getHeadimgurl(),
										"2", editPhone.getText().toString().trim(),sharedDB.getString("StrRequestCode", ""),
										"0",edit_identify.getText().toString().trim(),"7",mHandler).execute();
							}else{
								new WeChatLogingTask(FastLoggingActivity.this,LoginActivity.instance, myWechat.getOpenid(),
										myWechat.getUnionid(), myWechat.getNickname(), myWechat.getSex()+"",
										myWechat.getProvince(),myWechat.getCity(),myWechat.getHeadimgurl(),
										"2", editPhone.getText().toString().trim(),edit_Invitation.getText().toString().trim(),
										"0",edit_identify.getText().toString().trim(),"7",mHandler).execute();
							}
						}
					}else if(isstr.toString().equals("Old")){

						if(edit_name.getText().toString().trim().equals("")){
							ToastUtil.show(FastLoggingActivity.this, "请输入手机号码");
						}else{
						new WeChatLogingTask(FastLoggingActivity.this,LoginActivity.instance, myWechat.getOpenid(),
								myWechat.getUnionid(), myWechat.getNickname(), myWechat.getSex()+"",
								myWechat.getProvince(),myWechat.getCity(),myWechat.getHeadimgurl(),
								"2", edit_name.getText().toString().trim(),
								"1",mHandler).execute();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if(accessToken!=null&&uid!=null){
				if(myMicroblog==null){
					ToastUtil.show(FastLoggingActivity.this, "登录失败，请重试");
					return;
				}
				try {
					//新绑定
					if(isstr.toString().equals("New")){

						if(editPhone.getText().toString().trim().equals("")){
							ToastUtil.show(FastLoggingActivity.this, "请输入手机号码");
						}
						else if(edit_identify.getText().toString().trim().equals("")){
							ToastUtil.show(this, "验证码不能为空!");
							return;
						}else{
							if(!TextUtils.isEmpty(sharedDB.getString("StrRequestCode", ""))){
								// MicroblogLogingTask takes the code after "0" and "7", which is a
								// different order from the WeChat and QQ tasks.
								new MicroblogLogingTask(FastLoggingActivity.this,myMicroblog.getIdstr(), 
										myMicroblog.getScreen_name(), 
										myMicroblog.getLocation(),
										myMicroblog.getGender(), 
										myMicroblog.getFollowers_count()+"",
										myMicroblog.getProfile_image_url(),
										"2",editPhone.getText().toString().trim(), 
										sharedDB.getString("StrRequestCode", ""), "0", "7"
										, edit_identify.getText().toString().trim(),mHandler).execute();
							}else{
								new MicroblogLogingTask(FastLoggingActivity.this,myMicroblog.getIdstr(), 
										myMicroblog.getScreen_name(), 
										myMicroblog.getLocation(),
										myMicroblog.getGender(), 
										myMicroblog.getFollowers_count()+"",
										myMicroblog.getProfile_image_url(),
										"2",editPhone.getText().toString().trim(),  
										edit_Invitation.getText().toString().trim(), "0", "7"
										, edit_identify.getText().toString().trim(),mHandler).execute();
								
							}
						}
					}else if(isstr.toString().equals("Old")){

						if(edit_name.getText().toString().trim().equals("")){
							ToastUtil.show(FastLoggingActivity.this, "请输入手机号码");
						}else{
						new MicroblogLogingTask(FastLoggingActivity.this,myMicroblog.getIdstr(), 
								myMicroblog.getScreen_name(), 
								myMicroblog.getLocation(),
								myMicroblog.getGender(), 
								myMicroblog.getFollowers_count()+"",
								myMicroblog.getProfile_image_url(),
								"2",edit_name.getText().toString().trim(),
								 "1",mHandler).execute();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				// Reached when no provider's credentials were passed in.
				ToastUtil.show(FastLoggingActivity.this, "登录失败，请重试");
			}
			break;
		case R.id.text_forget:
			forget();
			break;

		default:
			break;
		}
	}

	protected void initPopuptWindow() {
		// 获取自定义布局文件pop.xml的视图
		View popupWindow_view = getLayoutInflater().inflate(
				R.layout.pop, null, false);
		// 创建PopupWindow实例,宽高为屏幕的80%
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();
		// The popup is 80% of the display in each direction, so 1080 by 1920 gives 864 by 1536. It
		// is focusable, so it takes touch focus while shown.
		popupWindow = new PopupWindow(popupWindow_view, (int) (width*0.8), (int) (height*0.8), true);

		// 触摸时关闭弹窗
		popupWindow_view.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Dismissing on any touch and clearing the reference makes the next getPopupWindow
				// call build a new popup.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				// Returns false so the touched view still handles the event normally.
				return false;
			}
		});

		ImageView close = (ImageView) popupWindow_view.findViewById(R.id.close);
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("关闭操作");
				// Unlike the touch listener, this keeps the reference, so the same instance is
				// reused next time.
				popupWindow.dismiss();
			}
		});
	}

	private void getPopupWindow() {
		// Creates the popup on first use; when one already exists it is only dismissed, and the
		// caller reshows it.
		if (null != popupWindow) {
			popupWindow.dismiss();
		} else {
			initPopuptWindow();
		}
	}

	@SuppressLint("HandlerLeak")
	public class Myhandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 5:
				message=(String) msg.obj;
				ToastUtil.show(FastLoggingActivity.this, message);
				break;
			case 13:
				// Skips the countdown if the Activity is already destroyed, since the timer was
				// cancelled in onDestroy.
				if(isDestroyed()){
					break;
				}
				// When the reply is "2", the invitation input and its notice are hidden.
				if(TextUtils.equals((String)msg.obj, "2")){
					findViewById(R.id.tv_notify).setVisibility(View.GONE);
					lltInvitation.setVisibility(View.GONE);
				}
				// Resets the countdown and schedules a one-second task on the shared timer that
				// starts immediately.
				seconds = 61;
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			case 56:
				// Codes 56, 55 and 65 store the same four values: phone, username, password and
				// the IsCipherText flag set to true.
				account = (AccountSystem) msg.obj;
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setString("phone", account.getTelphone());
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setString("username", account.getAccount());
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setString("password", account.getPwd());
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setBoolean("IsCipherText", true);
				break;
			case 55:
				account = (AccountSystem) msg.obj;
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setString("phone", account.getTelphone());
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setString("username", account.getAccount());
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setString("password", account.getPwd());
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setBoolean("IsCipherText", true);
				break;
			case 65:
				account = (AccountSystem) msg.obj;
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setString("phone", account.getTelphone());
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setString("username", account.getAccount());
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setString("password", account.getPwd());
				SharedPreferencesDB.getInstance(FastLoggingActivity.this).setBoolean("IsCipherText", true);
				break;
			case 1:
				// Keeps the WeChat profile for the login button and shows its avatar and nickname.
				myWechat = (MyWechatBean) msg.obj;
				imageLoader.displayImage(myWechat.getHeadimgurl(),
						loging_circular_bead);
				name.setText(myWechat.getNickname());
				break;
			case 2:
				// The Weibo display name comes from getName, while the login task sends
				// getScreen_name.
				myMicroblog = (MyMicroblogBean) msg.obj;
				imageLoader.displayImage(myMicroblog.getProfile_image_url(),
						loging_circular_bead);
				name.setText(myMicroblog.getName());
				break;
				
			case 12:
				// Re-enables the code button without starting a countdown.
				btnIdentify.setEnabled(true);
				break;

			default:
				break;
			}
		}
	}

}
