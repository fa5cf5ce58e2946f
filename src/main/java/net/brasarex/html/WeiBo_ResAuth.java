/*
 * Runs Weibo single sign-on for a caller that passes a ReqThridAuth in the "obj" extra, then
 * fetches the user's profile and returns it as the activity result. onCreate starts SSO only when
 * the Weibo app is installed. The SDK replies through onActivityResult, which must forward to
 * SsoHandler so that AuthListener fires. A valid token and uid start MicroblogPushTask, whose
 * message 2 to Myhandler carries a MyMicroblogBean. The handler copies the request's _extra and
 * _requestCode into a RespThridAuth so the caller can match the reply, sets RESULT_OK and
 * finishes.
 */
package net.brasarex.html;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.html.activity.MainHtmlActivity;
import net.brasarex.html.bean.req.ReqThridAuth;
import net.brasarex.html.bean.resp.RespThridAuth;
import net.brasarex.entity.MyMicroblogBean;
import net.brasarex.task.MicroblogPushTask;
import net.brasarex.utils.BankUtil;
import net.brasarex.utils.ToastUtil;

public class WeiBo_ResAuth extends Activity {

	/** 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能  */
	private Oauth2AccessToken mAccessToken;
	/** 注意：SsoHandler 仅当 SDK 支持 SSO 时有效 */
	private SsoHandler mSsoHandler;
	private AuthInfo mAuthInfo;
	private ReqThridAuth reqThridAuths;
	private MyMicroblogBean myMicroblog;
	private Myhandler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller must put a ReqThridAuth under "obj"; it is kept until Myhandler copies its
		// _extra and _requestCode into the reply.
		reqThridAuths=(ReqThridAuth) this.getIntent().getExtras().getSerializable("obj");
		// Created in onCreate, so it handles messages on the main thread; it is the handler given
		// to MicroblogPushTask.
		mHandler=new Myhandler();
		mAuthInfo= new AuthInfo(this, "WEIBO_APP_KEY", "http://www.weibo-redirect.example", "email,direct_messages_read,direct_messages_write,"
				+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
				+ "follow_app_official_microblog," + "invitation_write");
		mSsoHandler = new SsoHandler(this,  mAuthInfo);
		// If the Weibo app is not installed, no authorization starts: the toast is shown, and the
		// activity stays open with no result set.
		if(BankUtil.isAvilible(this, "com.sina.weibo")){
			mSsoHandler.authorize(new AuthListener());
		}else{
			ToastUtil.show(this, "你未安装微博，请安装");
		}
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);

		// SSO 授权回调
		// 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	/**
	 * 微博获取详细资料
	 * @param thridToken
	 * @param user_id
	 * @param mhandler
		 * @throws Exception 
	 */
	private void getWeiboData(String thridToken,String user_id,Handler mhandler) throws Exception{
		// Runs the profile request on the app's shared executor; the profile comes back as a
		// Message to mhandler, not as a return value.
		new MicroblogPushTask(this, thridToken, user_id, mhandler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * 微博认证授权回调类。
	 * 1. SSO 授权时，需要在 {@link #onActivityResult} 中调用 {@link SsoHandler#authorizeCallBack} 后，
	 *    该回调才会被执行。
	 * 2. 非 SSO 授权时，当授权结束后，该回调就会被执行。
	 */
	public class AuthListener implements WeiboAuthListener {
		
		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			// 从这里获取用户输入的 电话号码信息
			mAccessToken.getPhoneNum();
			if (mAccessToken.isSessionValid()) {
				// A session can be valid and still lack a token or uid. Both are needed for the
				// profile request; without them the toast reports a failed login.
				if(mAccessToken.getToken()!=null&&mAccessToken.getUid()!=null){
					try {
						getWeiboData(mAccessToken.getToken(), mAccessToken.getUid(), mHandler);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					ToastUtil.show(WeiBo_ResAuth.this, "登录失败");
				}
			} else {
				// 以下几种情况，您会收到 Code：
				// 1. 当您未在平台上注册的应用程序的包名与签名时；
				// 2. 当您注册的应用程序包名与签名不正确时；
				// 3. 当您在平台上注册的包名和签名与您当前测试的应用的包名和签名不匹配时。
				String code = values.getString("code");
				String message = getString(R.string.weibosdk_demo_toast_auth_failed);
				if (!TextUtils.isEmpty(code)) {
					message = message + "\nObtained the code: " + code;
				}
				ToastUtil.show(WeiBo_ResAuth.this, message);
			}
		}

		@Override
		public void onCancel() {
			ToastUtil.show(WeiBo_ResAuth.this,  getString(R.string.weibosdk_demo_toast_auth_canceled));
			// Finishing without setResult means the caller receives RESULT_CANCELED.
			WeiBo_ResAuth.this.finish();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			ToastUtil.show(WeiBo_ResAuth.this, "Auth exception : " + e.getMessage());
		}
	}
	/**
	 * 第三方Handler
	 *
	 */
	@SuppressLint("HandlerLeak")
	public class Myhandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Only what 2 is acted on; any other message is ignored and the activity stays open.
			case 2:
				myMicroblog=(MyMicroblogBean) msg.obj;
				RespThridAuth respt_Login=new RespThridAuth();
				respt_Login._extra=reqThridAuths._extra;
				respt_Login._requestCode=reqThridAuths._requestCode;
				respt_Login.message="微博授权成功";
				respt_Login.sucess=true;
				respt_Login.idstr=myMicroblog.getIdstr();
				respt_Login.screen_name=myMicroblog.getScreen_name();
				respt_Login.location=myMicroblog.getLocation();
				respt_Login.gender=myMicroblog.getGender();
				// Appending "" turns the count into its string form, because the response field
				// holds text.
				respt_Login.followers_count=myMicroblog.getFollowers_count()+"";
				respt_Login.avatar_large=myMicroblog.getAvatar_large();
				Intent data =new Intent();
				data.setClass(WeiBo_ResAuth.this, MainHtmlActivity.class);
				data.putExtra("obj", respt_Login);
				// The extras reach whichever activity started this one for a result, through its
				// onActivityResult.
				setResult(Activity.RESULT_OK, data);
				finish();
				break;
			}
		}
	}
}
