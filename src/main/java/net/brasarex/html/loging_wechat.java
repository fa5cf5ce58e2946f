package net.brasarex.html;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.brasarex.RedPeopleApp;
import net.brasarex.html.bean.req.ReqThridLogin;

/**
 * 微信登录：向微信发授权请求（结果由微信回调页处理）
 */
public class loging_wechat {

	public void loging_wechat_check(Activity activity, ReqThridLogin reqThridLogin) {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_login";
		RedPeopleApp.api.sendReq(req);
	}
}
