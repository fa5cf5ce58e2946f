package net.brasarex.html;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;

import net.brasarex.RedPeopleApp;
import net.brasarex.html.bean.req.ReqPay;

/**
 * 微信支付：把订单交给微信（结果由微信支付回调页处理）
 */
public class WeChat {

	public void WeChatStart(Activity activity, ReqPay reqPay) {
		PayReq req = new PayReq();
		req.prepayId = reqPay.orderId;
		req.extData = reqPay._extra;
		RedPeopleApp.api.sendReq(req);
	}
}
