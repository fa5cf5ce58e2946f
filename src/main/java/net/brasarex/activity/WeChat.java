package net.brasarex.activity;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;

import net.brasarex.RedPeopleApp;
import net.brasarex.bean.ReqPay;

/**
 * 微信支付：把支付流水交给微信（结果由wxapi.WXPayEntryActivity处理）
 */
public class WeChat {

	public void WeChatStart(Activity activity, ReqPay reqPay) {
		PayReq req = new PayReq();
		req.prepayId = reqPay.outNo;
		req.extData = String.valueOf(reqPay.payType);
		RedPeopleApp.api.sendReq(req);
	}
}
