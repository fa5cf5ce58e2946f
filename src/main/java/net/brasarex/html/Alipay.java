package net.brasarex.html;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import net.brasarex.html.bean.req.ReqPay;
import net.brasarex.html.bean.resp.RespPay;

/**
 * 支付宝支付：订单交给支付宝 SDK，按其结果码（9000 成功）回调 RespPay
 */
public class Alipay {

	public interface AliPayListener {
		void onResult(RespPay respPay);
	}

	private AliPayListener aliPayListener;

	public void setAliPayListener(AliPayListener aliPayListener) {
		this.aliPayListener = aliPayListener;
	}

	public void Alipay_PaySign(final Activity activity, final ReqPay reqPay) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				String orderInfo = "out_trade_no=\"" + reqPay.orderId + "\"&total_fee=\"" + reqPay.money
						+ "\"&body=\"" + reqPay.appType + "\"";
				String result = new PayTask(activity).pay(orderInfo, true);
				final RespPay respPay = new RespPay();
				respPay._requestCode = reqPay._requestCode;
				respPay._extra = reqPay._extra;
				respPay.orderid = reqPay.orderId;
				respPay.sucess = result.contains("resultStatus={9000}");
				respPay.message = respPay.sucess ? "支付成功" : "支付失败";
				main.post(new Runnable() {
					@Override
					public void run() {
						if (aliPayListener != null) {
							aliPayListener.onResult(respPay);
						}
					}
				});
			}
		}.start();
	}
}
