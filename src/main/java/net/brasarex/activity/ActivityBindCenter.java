/*
 * Shows the user's list of linkable account sources and starts the matching flow when a row is
 * tapped. Depending on the row, that flow is a bind or audit screen, a WeChat, QQ or Weibo
 * authorization, or a credit-score request. Network tasks run in the background and report back
 * through the main `handler` using integer message codes, and `handleMessage` dispatches on those
 * codes. QQ profile data passes through a second handler, `qqHandler`, before a bind task is
 * started. The source list is fetched again on every `onResume`, so the rows update after
 * returning from any bind screen.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.mine.sjf.rz.zmrz.PanelActivity;
import net.brasarex.activity.main.MainActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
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
import java.util.ArrayList;
import java.util.List;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.adapter.BindCenterAdapter;
import net.brasarex.config.Constant;
import net.brasarex.entity.AllSource;
import net.brasarex.entity.MobileSDKAuthInfo;
import net.brasarex.entity.MyMicroblogBean;
import net.brasarex.entity.QqLoginInfo;
import net.brasarex.entity.ZhimaScore;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.DemoPresenter;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.DemoPresenterImpl;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.DemoView;
import net.brasarex.task.MicroblogBindTask;
import net.brasarex.task.MicroblogPushTask;
import net.brasarex.task.ParamsTask;
import net.brasarex.task.QQBindTask;
import net.brasarex.task.ScoreGetTask;
import net.brasarex.task.UserAllSourceTask;
import net.brasarex.task.UserDataSourceAnalysisTask;
import net.brasarex.utils.BankUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定账户
 */
public class ActivityBindCenter extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
,DemoView {
	private ImageView btn_back;
	private ListView lv;
	Button btn_finish;
	/**
	 * Current source entries in adapter order; `onItemClick` indexes it by row position, so it is
	 * replaced together with the adapter's list on message 265.
	 */
	List<AllSource> list;
	/**
	 * Created lazily on the first 265 message; later refreshes only swap its list.
	 */
	BindCenterAdapter adapter;
	SharedPreferencesDB sharedDB;
	private AuthInfo mAuthInfo;
	private SsoHandler mSsoHandler;
	private Oauth2AccessToken mAccessToken;
	private MyMicroblogBean myMicroblog;

	private Tencent mTencent;
	private UserInfo mInfo;
	/**
	 * Reused across QQ logins; each successful profile response overwrites its fields before
	 * `QQBindTask` is started.
	 */
	private QqLoginInfo qqlogininfo = new QqLoginInfo();
	DemoPresenter demoPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_resource);

		// Created before `mSsoHandler` below, because the SSO handler is built from this auth
		// info.
		mAuthInfo = new AuthInfo(this, "WEIBO_APP_KEY", "http://www.redirect.example",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");// 微博

		mTencent = Tencent.createInstance("QQ_APP_ID", this);// qq

		sharedDB = SharedPreferencesDB.getInstance(this);
		// Built once here so `logiMecroBlog` and `onActivityResult` share one instance; the Weibo
		// result must reach the same handler that started authorization.
		mSsoHandler = new SsoHandler(ActivityBindCenter.this, mAuthInfo);
		list = new ArrayList<>();
		lv = (ListView) findViewById(R.id.lv);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_finish = (Button) findViewById(R.id.btn_finish);

		btn_back.setOnClickListener(this);
		btn_finish.setOnClickListener(this);

		lv.setOnItemClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading in `onResume` rather than `onCreate` refreshes the rows each time the user
		// comes back from a bind, audit or authorization screen.
		initData();
	}

	private void initData() {
		try {
			// Results return asynchronously as message 265 on `handler`, which fills or updates
			// the adapter.
			new UserAllSourceTask(ActivityBindCenter.this, handler)
					.execute(new String[]{"http://android.api.example/accountSystemAction/findUserAllSource.do"});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void toastMessage(String message) {
		// Drops the message when the activity is closing or the text is empty; otherwise it posts
		// it as message 333. The handler does not display it but passes it to a `ScoreGetTask`.
		if (isFinishing())
			return;
		if (TextUtils.isEmpty(message))
			return;
		handler.sendMessage(handler.obtainMessage(333, message));
	}

	/**
	 * Created with a `Callback`, so every task result is handled on the thread that built the
	 * activity. Returning false lets the handler's own `handleMessage` run as well.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// Codes 0x7 and 0x9 share one path: start a `UserDataSourceAnalysisTask` with the
			// fixed argument 14504, then reload the source list so the rows show the new state.
			case 0x7:
			case 0x9:
				new UserDataSourceAnalysisTask(ActivityBindCenter.this, 14504)
						.execute();
				initData();
				break;
			case 333:
				String mess = (String) msg.obj;
				try {
					new ScoreGetTask(ActivityBindCenter.this, mess, handler).execute();
				} catch (Exception e1) {

					e1.printStackTrace();
				}
				break;
			// Message 36 carries a `ZhimaScore` whose score and update time are passed on to
			// `PanelActivity`.
			case 36:
				ZhimaScore zhimaScore = (ZhimaScore) msg.obj;
				Intent intentzmtwo = new Intent();
				intentzmtwo.putExtra("score", zhimaScore.getScore());
				intentzmtwo.putExtra("time", zhimaScore.getUpdateTime());
				intentzmtwo.setClass(ActivityBindCenter.this, PanelActivity.class);
				startActivity(intentzmtwo);
				break;
			case 38:
				// If the returned score is above 0, the panel opens at once. Otherwise the params,
				// app id and sign are given to a presenter that starts the credit authorization
				// request.
				MobileSDKAuthInfo sdkAuthInfo = (MobileSDKAuthInfo) msg.obj;
				if (sdkAuthInfo.getScore() > 0) {
					// 显示芝麻信用分
					Intent intentzm = new Intent();
					intentzm.putExtra("score", sdkAuthInfo.getScore());
					intentzm.putExtra("time", sdkAuthInfo.getUpdateTime());
					intentzm.setClass(ActivityBindCenter.this, PanelActivity.class);
					startActivity(intentzm);
				} else {
					demoPresenter = new DemoPresenterImpl(ActivityBindCenter.this, ActivityBindCenter.this, sdkAuthInfo.getParams(), sdkAuthInfo.getAppId(), sdkAuthInfo.getSign());
					demoPresenter.doCreditRequest();
				}
				break;
			case 265:
				// Replaces the field as well as the adapter data, keeping `list.get(position)` in
				// `onItemClick` in line with what is displayed.
				list = (List<AllSource>) msg.obj;
				if (adapter != null) {
					adapter.setList(list);
				} else {
					adapter = new BindCenterAdapter(ActivityBindCenter.this, list);
					lv.setAdapter(adapter);
				}
				break;
			case 2:
				// Weibo profile data arrives here after `getWeiboData`, and the next step binds it
				// under the stored `accountId`, which defaults to an empty string.
				myMicroblog = (MyMicroblogBean) msg.obj;

				try {
					bindMicrblogPower(myMicroblog.getId() + "", myMicroblog.getScreen_name(), myMicroblog.getLocation(), myMicroblog.getGender(),
							myMicroblog.getFollowers_count() + "", myMicroblog.getAvatar_large(), "2", sharedDB.getString("accountId", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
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
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_finish:
			finish();
			break;

		}
	}

	// QQ授权
	public void onClickLogin() {
		// Without a valid session this starts login, whose result reaches `loginListener`. With a
		// valid session it logs out instead, so a second tap on a bound QQ row ends the session.
		if (!mTencent.isSessionValid()) {
			mTencent.login(this, "all", loginListener);
			Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
		} else {
			mTencent.logout(this);
			updateLoginButton();
		}
	}

	// QQ授权判断操作处理，并获取用户信息
	IUiListener loginListener = new BaseUiListener() {
		@Override
		protected void doComplete(JSONObject values) {
			Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
			initOpenidAndToken(values);
			updateUserInfo();
			updateLoginButton();
		}
	};

	private class BaseUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			if (null == response) {
				LoginActivity.showResultDialog(ActivityBindCenter.this, "返回为空", "登录失败");
				return;
			}
			// The cast assumes the SDK always delivers a JSON object; the empty check after it
			// catches a response that has no keys.
			JSONObject jsonResponse = (JSONObject) response;
			LogUtil.e("JSONObject", "length=" + jsonResponse.length());
			if (null != jsonResponse && jsonResponse.length() == 0) {
				LoginActivity.showResultDialog(ActivityBindCenter.this, "返回为空", "登录失败");
				return;
			}
			doComplete((JSONObject) response);
		}

		/**
		 * Hook for subclasses; the base version ignores the response, and `onError`/`onCancel`
		 * below also do nothing.
		 */
		protected void doComplete(JSONObject values) {

		}

		@Override
		public void onError(UiError e) {
		}

		@Override
		public void onCancel() {
		}
	}

	public void logiMecroBlog() {
		// The result comes back through `onActivityResult`, which forwards it to
		// `mSsoHandler.authorizeCallBack` and so to this `AuthListener`.
		mSsoHandler.authorize(new AuthListener());
	}

	public class AuthListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			mAccessToken.getPhoneNum();
			if (mAccessToken.isSessionValid()) {
				if (mAccessToken.getToken() == null || mAccessToken.getUid() == null) {
					ToastUtil.show(ActivityBindCenter.this, "登录失败");
				} else {
					try {
						// Hands the token and uid to `MicroblogPushTask`, whose result reaches
						// `handler` and leads to message 2 and the bind task.
						getWeiboData(mAccessToken.getToken(), mAccessToken.getUid(), handler);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				LogUtil.e("mAccessToken", "uid=" + mAccessToken.getUid());
			} else {
				String code = values.getString("code");
				String message = getString(R.string.weibosdk_demo_toast_auth_failed);
				if (!TextUtils.isEmpty(code)) {
					message = message + "\nObtained the code: " + code;
				}
				ToastUtil.show(ActivityBindCenter.this, message);

			}
		}

		@Override
		public void onCancel() {
			ToastUtil.show(ActivityBindCenter.this, getString(R.string.weibosdk_demo_toast_auth_canceled));
		}

		@Override
		public void onWeiboException(WeiboException e) {
			ToastUtil.show(ActivityBindCenter.this, "Auth exception : " + e.getMessage());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// `getChildAt` takes an index among visible children, so the first visible position is
		// subtracted. For example, tapping adapter position 5 with position 3 first on screen
		// reads child 2.
		TextView tv_qbd = (TextView) lv.getChildAt(position - lv.getFirstVisiblePosition()).findViewById(R.id.tv_qbd);
		// The visibility of `tv_qbd` selects the branch. When it is GONE, categories 69, 88, 68
		// and 98 open their own screens with the source id. Otherwise the same categories start
		// WeChat, QQ or Weibo authorization, or the live-perfect screen. Category 99 starts
		// `ParamsTask` in both branches.
		if (tv_qbd.getVisibility() == View.GONE) {
			if (list.get(position).getCategory_id() == 69) {
				Intent intent = new Intent(this, AddWxActivity.class);
				intent.putExtra("id", list.get(position).getSource_id() + "");
				startActivity(intent);
			} else if (list.get(position).getCategory_id() == 88) {
				Intent intent = new Intent(this, AddQQActivity.class);
				intent.putExtra("id", list.get(position).getSource_id() + "");
				startActivity(intent);
			} else if (list.get(position).getCategory_id() == 68) {
				Intent intent = new Intent(this, AddWbActivity.class);
				intent.putExtra("id", list.get(position).getSource_id() + "");
				startActivity(intent);
			} else if (list.get(position).getCategory_id() == 98) {
				Intent intent = new Intent(this, LiveAuditActivity.class);
				intent.putExtra("id", list.get(position).getSource_id() + "");
				startActivity(intent);
			} else if (list.get(position).getCategory_id() == 99) {
				try {
					new ParamsTask(this, handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} else {
			if (list.get(position).getCategory_id() == 69) {
				// The WeChat request is sent only when that package is installed; otherwise a
				// toast asks the user to install it. The global `WEIXINFENXIANG` flag is cleared
				// after sending.
				if (BankUtil.isAvilible(this, "com.tencent.mm")) {
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "wechat_sdk_demo_test";
					RedPeopleApp.api.sendReq(req);
					Constant.WEIXINFENXIANG = false;
				} else {
					ToastUtil.show(this, "你未安装微信，请安装");
				}
			} else if (list.get(position).getCategory_id() == 88) {
				onClickLogin();
			} else if (list.get(position).getCategory_id() == 68) {
				if (BankUtil.isAvilible(this, "com.sina.weibo")) {
					logiMecroBlog();
				} else {
					ToastUtil.show(this, "你未安装微博，请安装");
				}
			} else if (list.get(position).getCategory_id() == 98) {
				Intent intentLive = new Intent(this, LivePerfectActivity.class);
				startActivity(intentLive);
			} else if (list.get(position).getCategory_id() == 99) {
				try {
					new ParamsTask(this, handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * 处理QQ用户信息并绑定
	 */
	Handler qqHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 0 carries the profile JSON, and a bind is attempted only when it contains
			// "nickname". Message 1 carries the avatar bitmap from the download thread, which may
			// be null.
			if (msg.what == 0) {
				JSONObject response = (JSONObject) msg.obj;
				response.toString().replace(",", "\n");
				if (response.has("nickname")) {
					qqlogininfo.setOpenid(mTencent.getOpenId());
					try {
						qqlogininfo.setNickname(response.getString("nickname").toString());
						qqlogininfo.setGender(response.getString("gender").toString());
						qqlogininfo.setProvince(response.getString("province").toString());
						qqlogininfo.setCity(response.getString("city").toString());
						qqlogininfo.setFigureurl(response.getString("figureurl_qq_1").toString());
						qqlogininfo.setAppType("2");
						qqlogininfo.setAccountId(sharedDB.getString("accountId", ""));
						// Runs on the shared `FULL_TASK_EXECUTOR` and reports through the main
						// `handler`, not through `qqHandler`.
						new QQBindTask(ActivityBindCenter.this, qqlogininfo.getOpenid(), qqlogininfo.getNickname(), qqlogininfo.getGender(), qqlogininfo.getProvince(),
								qqlogininfo.getCity(), qqlogininfo.getFigureurl(), "2", qqlogininfo.getAccountId(), handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (msg.what == 1) {
				Bitmap obj = (Bitmap) msg.obj;
			}
		}
	};

	private void updateUserInfo() {
		// Does nothing without a valid session, which `initOpenidAndToken` sets from the login
		// response.
		if (mTencent != null && mTencent.isSessionValid()) {

			@SuppressLint("DefaultLocale")
			IUiListener listener = new IUiListener() {

				@Override
				public void onError(UiError e) {

				}

				@SuppressLint("HandlerLeak")
				@Override
				public void onComplete(final Object response) {
					Message msg = new Message();
					msg.obj = response;
					msg.what = 0;
					// The profile is posted to `qqHandler` first, and then the avatar is fetched
					// off the main thread, because `getbitmap` performs blocking network I/O.
					qqHandler.sendMessage(msg);
					new Thread() {

						@Override
						public void run() {
							JSONObject json = (JSONObject) response;
							// The presence of "figureurl" gates the download, but the URL read is
							// "figureurl_qq_2". If that key is missing, bitmap stays null and null
							// is still posted as message 1.
							if (json.has("figureurl")) {
								Bitmap bitmap = null;
								try {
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

				@Override
				public void onCancel() {

				}

			};
			mInfo = new UserInfo(this, mTencent.getQQToken());
			mInfo.getUserInfo(listener);

		}
	}

	private void updateLoginButton() {
		if (mTencent != null && mTencent.isSessionValid()) {
		}
	}

	public void initOpenidAndToken(JSONObject jsonObject) {
		try {
			String token = jsonObject.getString("access_token");
			String expires = jsonObject.getString("expires_in");
			String openId = jsonObject.getString("openid");
			// expires_in is in seconds, so it is multiplied by 1000 and added to the current time.
			// For example, "7776000" gives now plus 7,776,000,000 ms. A non-numeric value throws,
			// and the catch block then skips both saving and session setup.
			String time = (System.currentTimeMillis() + (Long.parseLong(expires) * 1000)) + "";
			saveshuju(token, time, openId);
			// The values are saved before this check, but they are applied to `mTencent` only when
			// all three strings are non-empty.
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(openId);
			}
		} catch (Exception e) {
		}
	}

	void saveshuju(String token, String expires, String openid) {
		// Stores the token, the absolute expiry in milliseconds (despite the parameter name) and
		// the open id in the private "wuxjay" preferences. `commit` writes synchronously.
		SharedPreferences sharedPreferences = getSharedPreferences("wuxjay", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("token", token);
		editor.putString("expires", expires);
		editor.putString("openid", openid);
		editor.commit();
	}

	/**
	 * Blocking download; it must not run on the main thread. It returns null on an `IOException`,
	 * and also when `BitmapFactory` cannot decode the stream.
	 */
	public static Bitmap getbitmap(String imageUri) {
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is offered to the Weibo SSO handler and to `CreditApp`, and request code
		// 11101 is also routed to the QQ SDK. Each consumer then checks which request codes apply
		// to it.
		if (null != mSsoHandler) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		CreditApp.onActivityResult(requestCode, resultCode, data);
		// QQ登录的请求码
		if (requestCode == 11101) {
			if (resultCode == RESULT_OK) {
				// Feeds the QQ login result into `loginListener`, which leads to
				// `initOpenidAndToken` and `updateUserInfo`.
				Tencent.handleResultData(data, loginListener);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void bindMicrblogPower(String idstr, String screenName, String location, String gender, String followersCount, String avatarLarge, String appType, String accountId)
			throws Exception {
		// The city comes from the application's `address` field, or is an empty string when no
		// address has been set.
		new MicroblogBindTask(this, idstr, screenName, location, gender, followersCount, avatarLarge, appType, accountId,
				((RedPeopleApp) getApplication()).address==null?"":((RedPeopleApp) getApplication()).address.city, handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
	}

	private void getWeiboData(String weiboToken, String uId, Handler mhandler) throws Exception {
		new MicroblogPushTask(this, weiboToken, uId, mhandler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
	}

}
