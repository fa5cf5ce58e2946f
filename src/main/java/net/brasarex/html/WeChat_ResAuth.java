package net.brasarex.html;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.brasarex.RedPeopleApp;
import net.brasarex.html.bean.req.ReqThridAuth;

/**
 * 微信授权：向微信发授权请求（结果由微信回调页处理）
 */
public class WeChat_ResAuth {

	public void WeChat_ResAuth_Check(Activity activity, ReqThridAuth reqThridAuth) {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_auth";
		RedPeopleApp.api.sendReq(req);
	}
}
