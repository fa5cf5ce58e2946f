/*
 * Receives WeChat Pay results and reports a successful payment as a broadcast within this app.
 * Incoming intents go to the WeChat API, which calls onResp. On ERR_OK, the comma-separated
 * extData becomes a RespPay that is sent to either the recharge action or the pay action. Any
 * other code just closes the activity.
 */
package net.brasarex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.brasarex.bean.RespPay;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public static final String BRASAREX_WX_PAY_APPID = "YOUR_WECHAT_APP_ID";

	public static final String BRASAREX_WX_PAY_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

	public static final String BRASAREX_WX_PAY_PARTNER_KEY = "YOUR_WECHAT_PARTNER_KEY";

	private IWXAPI api;

	/**
	 * Stays null until a successful payment arrives, so until then onKeyDown never consumes Back.
	 */
	private PayResp pay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, BRASAREX_WX_PAY_APPID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * 按键处理事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (pay != null && (pay.extData.toString().equals("订单") || pay.extData.toString()
				.equals("订单SDK")) && keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	/**
	 * 微信支付结果处理
	 */
	@Override
	public void onResp(BaseResp baseResp) {
		// 响应后不能为空
		if (baseResp != null && baseResp instanceof PayResp) {
			switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				RespPay respPay = new RespPay();
				pay = (PayResp) baseResp;
				// Example: extData "2,7,abc" gives request code 7, extra "abc" and the recharge
				// action.
				String[] ext = pay.extData.toString().split(",");
				if (ext.length > 1) {
					// A non-numeric second field makes parseInt throw NumberFormatException.
					respPay._requestCode = Integer.parseInt(ext[1].toString().trim());
				}
				if (ext.length > 2) {
					respPay._extra = ext[2].toString();
				} else {
					respPay._extra = "";
				}

				Intent intent;
				// split returns at least one element, so ext[0] exists even when there is no
				// comma.
				if ("2".equals(ext[0].trim())) {

					// 用户下单充值
					intent = new Intent("net.brasarex.wechat.recharge");
					respPay.message = "充值成功";

				} else {

					intent = new Intent("net.brasarex.wechat.pay");
					respPay.message = "支付成功";
				}

				intent.putExtra("obj", respPay);
				// Restricts delivery to receivers in this app's package.
				intent.setPackage(getPackageName());
				respPay.sucess = true;
				sendBroadcast(intent);

				// 停止页面
				finish();
				break;
			default:
				finish();
				return;
			}
		}
	}
}
