package net.brasarex.html;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import net.brasarex.html.bean.BaseParam;
import net.brasarex.html.bean.resp.RespThridAuth;

/**
 * 微博登录：页面请求（"obj"）由微博 SDK 授权，结果（uid）以 "obj" 返回 MainHtmlActivity。
 */
public class loging_microblog extends Activity implements WeiboAuthListener {

	private BaseParam req;
	private SsoHandler mSsoHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		req = (BaseParam) getIntent().getSerializableExtra("obj");
		mSsoHandler = new SsoHandler(this, new AuthInfo(this, "WEIBO_APP_KEY", "http://www.weibo-redirect.example", "email"));
		mSsoHandler.authorize(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
	}

	private void back(boolean sucess, String message, String id) {
		RespThridAuth resp = new RespThridAuth();
		resp._requestCode = req._requestCode;
		resp._extra = req._extra;
		resp.sucess = sucess;
		resp.message = message;
		resp.idstr = id;
		Intent data = new Intent();
		data.putExtra("obj", resp);
		setResult(sucess ? RESULT_OK : RESULT_CANCELED, data);
		finish();
	}

	@Override
	public void onComplete(Bundle values) {
		Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
		if (token.isSessionValid()) {
			back(true, "微博登录成功", token.getUid());
		} else {
			back(false, "微博登录失败", null);
		}
	}

	@Override
	public void onCancel() {
		back(false, "微博登录取消", null);
	}

	@Override
	public void onWeiboException(WeiboException e) {
		back(false, "微博登录失败", null);
	}
}
