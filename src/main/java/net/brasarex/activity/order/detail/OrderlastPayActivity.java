/*
 * Runs the payment screen for an order passed in the launching intent. It shows how much of the
 * total the balance covers, lets the user switch the balance on or off, and lets the user pick
 * Alipay (payType 1) or WeChat (payType 2). If the balance covers the total, confirming calls
 * orderPay directly. Otherwise orderRecharge asks OrderPayPresenter for a recharge record, and the
 * reply starts the chosen payment. Alipay results come back through MyHandler and WeChat results
 * through a broadcast, and a success on either path ends in orderPay, then the order list.
 */
package net.brasarex.activity.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.WeChat;
import net.brasarex.activity.order.detail.presenter.OrderPayPresenter;
import net.brasarex.activity.order.detail.view.IOrderPayView;
import net.brasarex.activity.order.list.OrderListActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.ReqPay;
import net.brasarex.bean.ResAlipayInfo;
import net.brasarex.bean.ResChargeBean;
import net.brasarex.bean.ResOrderPay;
import net.brasarex.bean.RespPay;
import net.brasarex.bean.ResultOrderRecharge;
import net.brasarex.common.LogUtils;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.zfb.PayResult;

public class OrderlastPayActivity extends BaseMvpActivity<IOrderPayView, OrderPayPresenter> implements IOrderPayView{

	public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	public static final String SELLER = "pay@seller.example";
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Intent extra key under which the RespCreateOrder being paid is passed.
	 */
	public static final String KEY_INTENT_ORDER = "key.intent.order";
	public static final String WECHAT_ORDER_PAY="net.brasarex.wechat.pay";

	ImageView ivPlatform;
	TextView tvTaskname;
	TextView tvTime;
	TextView tvOrderno;
	FrameLayout flYe;
	ImageView ivLeftYe;
	ImageView ivRightYe;
	TextView tvTips1;
	TextView tvTips2;
	TextView tvYe;
	TextView tvYinfu;
	TextView tvHasneed;
	ImageView ivZfbcheck;
	LinearLayout llZfb;
	ImageView ivWxcheck;
	LinearLayout llWx;
	TextView tvOk;
	LinearLayout llYb;
	ImageView ivYbcheck;
	ImageView ivBYe;
	TextView tvChooseway;
	LinearLayout llChooseway;
	LinearLayout llPwd;
	LinearLayout llZfways;
	TextView tvTitle;

	/**
	 * 1 means the balance is applied, which is the starting state, and 0 means it is switched off;
	 * onClick toggles it and orderRecharge sends it as the use-balance flag.
	 */
	private Integer userNoMoney=1;
	/**
	 * Stays 0 until a method is picked in onClick; 1 selects Alipay and 2 WeChat, and
	 * orderRecharge refuses to submit while it is 0.
	 */
	private int payType = 0;
	private AccountClassInfo xfAccount;

	private RespCreateOrder respCreateOrder;
	private ResultOrderRecharge resultCharge;

	private MyHandler mHandler;

	/**
	 * Static, and holds the activity only through a WeakReference, so a pending pay result does
	 * not keep a destroyed activity alive; messages posted from the pay thread are handled on the
	 * looper of the thread that created it in init.
	 */
	private static class MyHandler extends Handler {
		private WeakReference<OrderlastPayActivity> mActivity;

		public MyHandler(OrderlastPayActivity activity) {
			mActivity = new WeakReference<OrderlastPayActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			OrderlastPayActivity theActivity = mActivity.get();
			switch (msg.what) {
				case SDK_PAY_FLAG:
					// When the activity has already been collected, this case falls through to
					// default and the result is dropped.
					if(theActivity!=null) {
						G.look("msg.obj==" + msg.obj);
						PayResult payResult = new PayResult((String) msg.obj);
						// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
						payResult.getResult();
						String resultStatus = payResult.getResultStatus();
						// 判断resultStatus 为9000则代表支付成功
						if (TextUtils.equals(resultStatus, "9000")) {
							// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
							theActivity.orderPay();
						} else {
							// Any non-success status re-enables the confirm button so the user can
							// try again.
							theActivity.tvOk.setClickable(true);
							// 判断resultStatus 为非9000则代表可能支付失败
							if (TextUtils.equals(resultStatus, "8000")) {
								Toast.makeText(theActivity, "支付结果确认中", Toast.LENGTH_LONG).show();

							} else {
								// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
								Toast.makeText(theActivity, "支付失败", Toast.LENGTH_SHORT).show();

							}
						}
						break;
					}

				default:
					break;
			}
			super.handleMessage(msg);
		}
	}

	/**
	 * Listens for the WECHAT_ORDER_PAY action; only an "obj" extra holding a RespPay with sucess
	 * set leads to orderPay, and any other result does nothing here.
	 */
	private BroadcastReceiver wechatPayReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			RespPay wechatPay=(RespPay)intent.getSerializableExtra("obj");
			if (wechatPay!=null&&wechatPay.sucess){
				orderPay();
			}
		}
	};

	@Override
	protected int getlayouts() {
		return R.layout.activity_order_pay;
	}

	@Override
	protected void init() {
		ButterKnife.bind(context);
		mHandler=new MyHandler(this);
		// Registered here and unregistered in onDestroy, so these two calls must stay paired.
		registerReceiver(wechatPayReceiver, new IntentFilter(WECHAT_ORDER_PAY));
		respCreateOrder = (RespCreateOrder) getIntent().getSerializableExtra(KEY_INTENT_ORDER);
		if (respCreateOrder != null) {
			tvOrderno.setText("订单号：" + respCreateOrder.getOrderNo());
			if (respCreateOrder.getOrderDate()!=null)
				tvTime.setText(DUtils.getyMdHms(respCreateOrder.getOrderDate()));
			tvTaskname.setText(respCreateOrder.getOrderName());
			// When the screen is opened from the order list, the order's own usable amount is
			// ignored; the balance is requested from the presenter instead, and setXiaofeiYue
			// redraws the amounts.
			if (getIntent().getBooleanExtra("fromorderlist",false)){
				presenter.getLeaveMoney();
			}else {
				G.look("respCreateOrder.toString()="+respCreateOrder.toString());
				if (respCreateOrder.getUsableAmt() != null) {
					tvYe.setText("¥" + respCreateOrder.getUsableAmt().setScale(2, BigDecimal.ROUND_HALF_UP));
					/* 应付费用 */
					if (respCreateOrder.getTotOrderAmt() != null) {
						tvYinfu.setText("应付：" + respCreateOrder.getTotOrderAmt().setScale(2, BigDecimal.ROUND_HALF_UP));

							// Remaining due is total minus usable balance; for example, total
							// 50.00 and balance 30.00 give 20.00, shown as 还需支付¥20.00 with the
							// method chooser visible. A negative result means the balance covers
							// everything, so ¥0.0 is shown and the chooser hidden; exactly zero
							// takes the else branch and shows ¥0.00.
							BigDecimal Overage = respCreateOrder.getTotOrderAmt().subtract(respCreateOrder.getUsableAmt());
							if (Overage.floatValue() < 0) {
								String strTips = "还需支付¥0.0";
								// Characters 4 to 8 of 还需支付¥0.0 are ¥0.0, the part that gets the
								// highlight color.
								SpanablestyleUtils.setSpanableStyle(context, tvHasneed, strTips, 4, 8, R.color.colorPrimary);
								tvChooseway.setVisibility(View.INVISIBLE);
								llChooseway.setVisibility(View.GONE);
								tvHasneed.setVisibility(View.VISIBLE);
							} else {
								String strTips = "还需支付¥" + respCreateOrder.getTotOrderAmt().subtract(respCreateOrder.getUsableAmt()).setScale(2, BigDecimal.ROUND_HALF_UP);
								SpanablestyleUtils.setSpanableStyle(context, tvHasneed, strTips, strTips.indexOf("¥"), strTips.length(), R.color.colorPrimary);
								tvChooseway.setVisibility(View.VISIBLE);
								llChooseway.setVisibility(View.VISIBLE);
								tvHasneed.setVisibility(View.VISIBLE);
							}

					}
				} else if (respCreateOrder.getTotOrderAmt() != null) {
					String strTips = "还需支付¥" + respCreateOrder.getTotOrderAmt().setScale(2, BigDecimal.ROUND_HALF_UP);
					SpanablestyleUtils.setSpanableStyle(context, tvHasneed, strTips, strTips.indexOf("¥"), strTips.length(), R.color.colorPrimary);
					tvChooseway.setVisibility(View.VISIBLE);
					llChooseway.setVisibility(View.VISIBLE);
					tvHasneed.setVisibility(View.VISIBLE);
				}

			}

		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(wechatPayReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void noNetWork() {

	}

	@Override
	public void onSuccess() {

	}

	@Override
	public void onErrorMsg(String msg) {
		// Shared failure path for presenter errors and for setAlipaySignInfo; it re-enables the
		// confirm button that orderRecharge and orderPay disable.
		G.toast(msg);
		tvOk.setClickable(true);
	}

	@Override
	public void isEmpty() {

	}

	@Override
	public void setXiaofeiYue(AccountInfo accountInfo) {
		// Takes the account class with type 2 as the spendable balance; if several have type 2,
		// the last one wins.
		List<AccountClassInfo> accountClassInfos = accountInfo.getAccountClassInfos();
		if (!G.isListNullOrEmpty(accountClassInfos)) {
			for (AccountClassInfo c : accountClassInfos) {
				if (c.getType() == 2) {
					this.xfAccount = c;
					if (c.getAmt() != null) {
						tvYe.setText("¥" + new BigDecimal(c.getAmt() + "").setScale(2, BigDecimal.ROUND_HALF_UP));
						if (respCreateOrder != null && respCreateOrder.getTotOrderAmt() != null) {
							tvYinfu.setText("应付：" + respCreateOrder.getTotOrderAmt().setScale(2, BigDecimal.ROUND_HALF_UP));
							// Overwrites the order's usable amount with this balance, so the fl_ye
							// toggle and the tv_ok check afterwards compare against the fetched
							// value.
							respCreateOrder.setUsableAmt(new BigDecimal(c.getAmt()+""));
								// Here the difference is balance minus total, the reverse of init,
								// so a positive value means fully covered; for example, balance
								// 80.00 and total 50.00 give 30.00, and ¥0.0 is shown.
								BigDecimal Overage = respCreateOrder.getUsableAmt().subtract(respCreateOrder.getTotOrderAmt());
								if (Overage.floatValue() > 0) {
									String strTips = "还需支付¥0.0";
									SpanablestyleUtils.setSpanableStyle(context, tvHasneed, strTips, 4, 8, R.color.colorPrimary);
									tvChooseway.setVisibility(View.INVISIBLE);
									llChooseway.setVisibility(View.GONE);
									tvHasneed.setVisibility(View.VISIBLE);
								} else {
									String strTips = "还需支付¥" + respCreateOrder.getTotOrderAmt().subtract(respCreateOrder.getUsableAmt()).setScale(2, BigDecimal.ROUND_HALF_UP);
									SpanablestyleUtils.setSpanableStyle(context, tvHasneed, strTips, strTips.indexOf("¥"), strTips.length(), R.color.colorPrimary);
									tvChooseway.setVisibility(View.VISIBLE);
									llChooseway.setVisibility(View.VISIBLE);
									tvHasneed.setVisibility(View.VISIBLE);
								}

						}

					}


				}
			}

		}

	}


	@Override
	public void setAlipaySignInfo(ResAlipayInfo alipayInfo) {
		if (alipayInfo != null) {
			try{
				// Relies on resultCharge set by orderRecharge; the price is the recharge total at
				// two decimals, so 12.5 becomes 12.50.
				String orderInfo = getOrderInfo("示例科技网络服务费", "示例科技网络服务费", new BigDecimal(String.valueOf(resultCharge.getTotOrderAmt())).setScale(2, BigDecimal.ROUND_HALF_UP) + "");

				// 对订单做RSA 签名
				String sign = "\"" + URLEncoder.encode(alipayInfo.getSignInfo(), "UTF-8") + "\"";
				// 仅需对sign 做URL编码
				final String payInfo = orderInfo + "&sign=" + sign +"&"+getSignType();
				LogUtils.logd("payInfo:"+payInfo);
				// 完整的符合支付宝参数规范的订单信息
				Runnable payRunnable = new Runnable() {

					@Override
					public void run() {
						// 构造PayTask 对象
						PayTask alipay = new PayTask(OrderlastPayActivity.this.context);
						// 调用支付接口，获取支付结果
						String result = alipay.pay(payInfo, true);
                        Log.i("msp", result.toString());
						Message msg = new Message();
						msg.what = SDK_PAY_FLAG;
						msg.obj = result;
						mHandler.sendMessage(msg);
					}
				};

				// 必须异步调用
				Thread payThread = new Thread(payRunnable);
				payThread.start();
			} catch (Exception e) {
				e.printStackTrace();
				onErrorMsg("支付失败");
			}

		}

	}
	/**
	 * create the order info. 创建订单信息
	 */
	public String getOrderInfo(String subject, String body, String price) {



		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
		//商户订单号

		if(resultCharge!=null) {
			// out_trade_no is only added when a recharge record exists; every value is wrapped in
			// double quotes and the key=value pairs are joined with &.
			String orderNumber = resultCharge.getTranNumber();
			orderInfo += "&out_trade_no=" + "\"" + orderNumber + "\"";
		}

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + getNoticeUrl() + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}
	/**
	 * get the sign type we use. 获取签名方式
	 */
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	@Override
	public void orderRecharge(ResultOrderRecharge charge) {
		this.resultCharge=charge;
		// Receives the presenter's recharge reply; payType picks the channel, and any other value
		// only stores the record.
		switch (payType){
			case 1:
				doAlipay();
				break;
			case 2:
				doWXPay();
				break;
		}
	}
	private void doWXPay(){
		if(this.resultCharge!=null){
			ReqPay reqPay=new ReqPay();
			reqPay.outNo=resultCharge.getTranNumber();
			// Converts the amount to cents: 12.34 times 100 is 1234.00, and setScale(0) makes it
			// "1234".
			reqPay.money=new BigDecimal(String.valueOf(resultCharge.getTotOrderAmt().multiply(new BigDecimal(100)))).setScale(0)+"";
			reqPay.payType=1;
			// A WeChat success reaches orderPay through wechatPayReceiver rather than through this
			// call.
			new WeChat().WeChatStart(this,reqPay);
		}
	}
	private void doAlipay(){
		// Holds the same values that getOrderInfo writes into the order string, with the same
		// two-decimal total, and is handed to the presenter's alipaySign.
		ResAlipayInfo alipayInfo=new ResAlipayInfo();
		alipayInfo.setPartner(PARTNER);
		alipayInfo.setSeller_id(SELLER);
		if(resultCharge!=null){
			alipayInfo.setOut_trade_no(resultCharge.getTranNumber());
		}
		alipayInfo.setSubject("示例科技网络服务费");
		alipayInfo.setBody("示例科技网络服务费");
		alipayInfo.setTotal_fee(new BigDecimal(String.valueOf(this.resultCharge.getTotOrderAmt())).setScale(2,BigDecimal.ROUND_HALF_UP)+"");
		alipayInfo.setNotify_url(getNoticeUrl());
		alipayInfo.setService("mobile.securitypay.pay");
		alipayInfo.setPayment_type("1");
		alipayInfo.set_input_charset("utf-8");
		alipayInfo.setIt_b_pay("30m");
		alipayInfo.setReturn_url("m.alipay.com");
		presenter.alipaySign(alipayInfo);
	}

	private String getNoticeUrl(){
		String base=RedContant.NOTICE_URL;
		return base;
	}
	@Override
	public void orderPay(ResOrderPay orderPay) {

		// Presenter's reply to orderPay: the screen closes and the order list opens.
		G.toast("支付成功");
		finish();
		G.startActivity(context, OrderListActivity.class);
	}
	@Override
	public OrderPayPresenter initPresenter() {
		return new OrderPayPresenter();
	}

	/**
	 * Built on each tv_ok press; orderRecharge and orderPay both read it, so neither payment path
	 * can proceed before a press.
	 */
	ResChargeBean charge;
	public void onClick(View v) {
		switch (v.getId()){
			// Toggles the balance: switching it off shows the full total as due, and switching it
			// back on recomputes the remainder from the usable amount.
			case R.id.fl_ye://余额支付
				if(userNoMoney==1){
					ivBYe.setBackgroundResource(R.mipmap.btn_off);
					ivLeftYe.setVisibility(View.VISIBLE);
					ivRightYe.setVisibility(View.GONE);
					userNoMoney=0;
					if (respCreateOrder!=null&&respCreateOrder.getTotOrderAmt()!=null){
						String strTips = "还需支付¥" + respCreateOrder.getTotOrderAmt().setScale(2, BigDecimal.ROUND_HALF_UP);
						SpanablestyleUtils.setSpanableStyle(context, tvHasneed, strTips, strTips.indexOf("¥"), strTips.length(), R.color.colorPrimary);
						llChooseway.setVisibility(View.VISIBLE);
						tvChooseway.setVisibility(View.VISIBLE);
						tvHasneed.setVisibility(View.VISIBLE);
					}
				}else {
					ivBYe.setBackgroundResource(R.mipmap.btn_on);
					ivLeftYe.setVisibility(View.GONE);
					ivRightYe.setVisibility(View.VISIBLE);
					userNoMoney=1;
					if (respCreateOrder!=null&&respCreateOrder.getUsableAmt()!=null&&respCreateOrder.getTotOrderAmt()!=null){
						BigDecimal Overage = respCreateOrder.getUsableAmt().subtract(respCreateOrder.getTotOrderAmt());
						if (Overage.floatValue() > 0) {
							String strTips = "还需支付¥0.0";
							SpanablestyleUtils.setSpanableStyle(context, tvHasneed, strTips, 4, 8, R.color.colorPrimary);
							tvHasneed.setVisibility(View.VISIBLE);
							llChooseway.setVisibility(View.GONE);
							tvChooseway.setVisibility(View.INVISIBLE);
						} else {
							String strTips = "还需支付¥" + respCreateOrder.getTotOrderAmt().subtract(respCreateOrder.getUsableAmt()).setScale(2, BigDecimal.ROUND_HALF_UP);
							SpanablestyleUtils.setSpanableStyle(context, tvHasneed, strTips, strTips.indexOf("¥"), strTips.length(), R.color.colorPrimary);
							tvHasneed.setVisibility(View.VISIBLE);
							llChooseway.setVisibility(View.VISIBLE);
							tvChooseway.setVisibility(View.VISIBLE);
						}

					}
				}
				break;
			case R.id.ll_zfb://支付宝支付
				payType=1;
				ivZfbcheck.setBackgroundResource(R.mipmap.rd_s);
				ivWxcheck.setBackgroundResource(R.mipmap.rd_n);
				break;
			case R.id.ll_wx://微信支付
				payType=2;
				ivZfbcheck.setBackgroundResource(R.mipmap.rd_n);
				ivWxcheck.setBackgroundResource(R.mipmap.rd_s);
				break;
			case R.id.tv_ok:
				if(respCreateOrder!=null) {
					charge = new ResChargeBean();
					// Falls back to the single order id when the order has no id list.
					if (!G.isListNullOrEmpty(respCreateOrder.getOrderIds())){
						charge.setOrderIds(respCreateOrder.getOrderIds());
					}else {
						List<Long> longs = new ArrayList<>();
						longs.add(respCreateOrder.getOrderId());
						charge.setOrderIds(longs);
					}
					if (userNoMoney==1){
						// With the balance on and covering the total (balance 50.00 and total
						// 50.00 give 0, which passes >= 0), the order is paid directly without a
						// payment method; otherwise a recharge is requested.
						if (respCreateOrder.getUsableAmt()!=null&&respCreateOrder.getUsableAmt().subtract(respCreateOrder.getTotOrderAmt()).floatValue()>=0){
							orderPay();
						}else {
							orderRecharge();
						}
					}else {
						orderRecharge();
					}
				}
				break;
		}
	}

	private void orderRecharge(){
		if (payType==0){
			G.toast("请选择付款方式");
			return;
		}
		charge.setPayType(payType);
		// Sent with the method, so the request reflects the current state of the balance toggle.
		charge.setUseBalanceFlag(userNoMoney);
		// Stays disabled until an error, a failed payment, resume or back re-enables it, so a
		// second tap cannot submit the same request twice.
		tvOk.setClickable(false);
		presenter.orderRecharge(charge);
	}

	private void orderPay(){
		// Does nothing when tv_ok was never pressed, since charge carries the order ids to pay.
		if (charge!=null){
			ResOrderPay resOrderPay = new ResOrderPay();
			resOrderPay.setOrderIds(charge.getOrderIds());
			tvOk.setClickable(false);
			presenter.orderPay(resOrderPay);
		}
	}

	@Override
	protected void onResume() {
		// Re-enables the button whenever the activity returns to the foreground, since a payment
		// flow can leave it disabled.
		tvOk.setClickable(true);
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		tvOk.setClickable(true);
		super.onBackPressed();
	}
}
