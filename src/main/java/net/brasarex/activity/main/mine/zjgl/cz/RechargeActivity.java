/*
 * Screen where the user picks a recharge amount and a payment channel, then pays through Alipay or
 * WeChat. The confirm button checks the amount and asks the presenter to start a recharge. When
 * getRechargeInfo receives the recharge record, zhifu dispatches on rechargeType. For Alipay,
 * doAlipay sends the order fields off for signing, startAlipayPay runs the SDK on a worker thread,
 * and MyHandler handles the result on the thread that ran init. For WeChat, the result arrives as
 * a broadcast caught by wechatPayReceiver. On success both paths end the same way, driven by the
 * from extra.
 */
package net.brasarex.activity.main.mine.zjgl.cz;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.unionpay.UPPayAssistEx;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.URLEncoder;

import net.brasarex.R;
import net.brasarex.activity.WeChat;
import net.brasarex.activity.main.mine.zjgl.cz.prestener.CZPresenter;
import net.brasarex.activity.main.mine.zjgl.cz.view.ICZView;
import net.brasarex.activity.main.mine.zjgl.fp.FPMainActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.RechargeInfoBean;
import net.brasarex.bean.ReqPay;
import net.brasarex.bean.ResAlipayInfo;
import net.brasarex.bean.RespPay;
import net.brasarex.bean.TaocanBean;
import net.brasarex.common.LogUtils;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.zfb.PayResult;

public class RechargeActivity extends BaseMvpActivity<ICZView,CZPresenter> implements ICZView{

	/**
	 * Action that wechatPayReceiver listens for; the receiver is registered in init and
	 * unregistered in onDestroy.
	 */
	public static final String WECHAT_RECHARGE = "net.brasarex.wechat.recharge";
	public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";//合作者身份ID
	public static final String SELLER = "pay@merchant.example";//卖家帐号
	
	/**
	 * Tags Alipay results posted from the pay thread, so MyHandler can tell them apart from other
	 * messages.
	 */
	private static final int SDK_PAY_FLAG = 1;
	// 旧版充值成功页用：当前的充值页和所选的支付方式
	public static RechargeActivity instance;
	/**
	 * Set to "Alipay" or "WeChat" by doAlipay and doWXPay just before each payment starts; static,
	 * so every instance shares the value.
	 */
	public static String strRecharge = "";
	

	/**
	 * View fields are filled by RechargeActivity_ViewBinding and are null again after its unbind.
	 */
	LinearLayout llJe;
	TextView tvTips3;
	TextView tvTitle;
	ImageView ivFpgl;
	TextView tv500;
	TextView tv1000;
	TextView tv2000;
	TextView tv5000;
	EditText editJe;
	ImageView ivZfbcheck;
	LinearLayout llZfb;
	ImageView ivWxcheck;
	LinearLayout llWx;
	ImageView ivYbcheck;
	LinearLayout llYb;
	ImageView ivCjcheck;
	LinearLayout llCj;
	TextView tvOk;
	TextView tvTips1;
	TextView tvTips2;

	/**
	 * Null until getRechargeInfo stores it; doAlipay and getOrderInfo leave out the trade number
	 * while it is null, and doWXPay reads the trade number directly.
	 */
	private RechargeInfoBean recharge;//充值信息

    @Override
    public void onSuccess() {

    }

    /**
     * Ends the WeChat flow the same way the Alipay success branch of MyHandler does. With
     * "orderpay" it rebroadcasts a successful RespPay on net.brasarex.wechat.pay and finishes.
     * With any other non-null from it submits the package and stays open until taocanSubmit
     * finishes it. With no from it simply finishes.
     */
    private BroadcastReceiver wechatPayReceiver = new BroadcastReceiver() {
	    @Override public void onReceive(Context context, Intent intent) {
	    	if (from !=null ){
		    	if ("orderpay".equals(from)){
				    RespPay pay = new RespPay();
				    pay.sucess = true;
				    Intent rintent = new Intent("net.brasarex.wechat.pay");
				    rintent.putExtra("obj",pay);
				    context.sendBroadcast(rintent);
				    finish();
			    }else{
				    taoCanSubmit();
			    }
		    }else{
		    	finish();
		    }


	    }
    };
    /**
     * Selected channel: 1 is the default and the Alipay row, 2 is the WeChat row, and 3 and 5 come
     * from the remaining two rows; zhifu acts on 1 and 2.
     */
    private int rechargeType = 1;


    /**
     * Closes the screen; this is the end of the package branch started by taoCanSubmit.
     */
    @Override
    public void taocanSubmit() {
		finish();
	    }

    @Override
    public float getRechargeAmt() {
     // Blank text or a missing field yields 0, which onClick reports as no amount chosen;
     // otherwise the trimmed text goes through Float.valueOf, which throws NumberFormatException
     // on text that is not a number.
     if (editJe !=null && editJe.getText().toString() != null) {
	     String text = editJe.getText().toString().trim();
	     if (text.isEmpty()) {
	     	return 0.00f;
	     }
	     return Float.valueOf(text);
     }else{
     	return 0.00f;
    }
    }

    @Override
    public int getPayType() {
        return rechargeType;
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_recharge;
    }

    /**
     * Caller's intent extra: null means a plain top-up, "orderpay" means paying an existing order,
     * and any other value means buying a package.
     */
    private String from;
    private RespCreateOrder respCreateOrder;
    //套餐信息
	float amt;
	/**
	 * Records the package name from RedContant, the amount fixed in init and the current epoch
	 * milliseconds as a string, then hands the record to the presenter.
	 */
	private void taoCanSubmit() {
		TaocanBean bean = new TaocanBean();
		bean.setPackageName(RedContant.taocanName);
		bean.setPayAmt(amt);
		bean.setPayTime(""+System.currentTimeMillis());
		presenter.taocanSubmit(bean);
	}

    @Override
    protected void onResume() {
     // tv_ok disables the button while a request runs; coming back to the screen makes it
     // pressable again.
     tvOk.setClickable(true);
        super.onResume();
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void onErrorMsg(String message) {
	    // Any reported error also re-enables the confirm button, so the user can try again.
	    G.toast(message);
	    tvOk.setClickable(true);
    }

    @Override public void noNetWork() { }

    @Override public void isEmpty() { }

    @Override protected void init() {
	    // The receiver and handler are set up here, before any payment can start and post to them.
	    ButterKnife.bind(context);
		registerReceiver(wechatPayReceiver,new IntentFilter(WECHAT_RECHARGE));
		mHandler = new MyHandler(this);
		editJe.setSelection(editJe.getText().toString().length());
		from = getIntent().getStringExtra("from");
	    // When a caller supplies from, the amount is fixed: the amount row is hidden and the field
	    // and preset buttons are disabled.
	    if (from != null){
			llJe.setVisibility(View.GONE);
		    editJe.setEnabled(false);
		    tv500.setEnabled(false);
		    tv1000.setEnabled(false);
		    tv2000.setEnabled(false);
		    tv5000.setEnabled(false);
		    tv500.setBackgroundResource(R.drawable.white_rd4_btn);
		     tv500.setTextColor(context.getResources().getColor(R.color.color4a));
		    if ("orderpay".equals(from)){
			    respCreateOrder = (RespCreateOrder) getIntent().getSerializableExtra("order");
			    if (respCreateOrder != null){
				    if (respCreateOrder.getTotOrderAmt()!=null) {
					    amt = respCreateOrder.getTotOrderAmt().floatValue();
				    }
			    }
		    }else{
			    amt = getIntent().getFloatExtra("amt",0);
		    }
		    // Amounts below the 10000 minimum are raised to it, so the check in onClick passes;
		    // for example, amt 2500 fills 10000. amt itself stays 2500, so taoCanSubmit reports
		    // 2500 while the payment uses the field.
		    if (amt < 10000){
		    	editJe.setText("10000");
		    }else{
		    	editJe.setText(""+ MoneyUtils.save2Money(amt));
		    }
	    }
	   
    }

    @Override
    protected void onDestroy() {
	    unregisterReceiver(wechatPayReceiver);
	    // Cleared only while the reference still points here, so an older instance being destroyed
	    // does not erase a newer one.
	    if (instance == this) {
		    instance = null;
	    }
        super.onDestroy();
    }

    @Override
    public CZPresenter initPresenter() {
        return new CZPresenter();
    }

    @Override
    public void getRechargeInfo(RechargeInfoBean recharge) {
	    this.recharge = recharge;
	    // Starts the chosen payment before re-enabling confirm, because the record needed by zhifu
	    // has just been stored.
	    zhifu();
	    tvOk.setClickable(true);
    }

	private void zhifu() {
		    switch (rechargeType){
			    case 1:
				    doAlipay();
				    break;
			    case 2:
				    doWXPay();
				    break;
		    }
    }

    @Override
    public void startAlipayPay(ResAlipayInfo info) {
	    if (info == null){
		    return;
	    }
		try {
			//仅需对sign 做URL编码
			String signStr = info.getSignInfo();
		    // The price is the float amount as text; for example, 10000 becomes "10000.0", the
		    // same text doAlipay sets as total_fee.
		    String infoStr = getOrderInfo("星河科技网络服务费","星河科技网络服务费",""+getRechargeAmt());
			String payInfo = infoStr + "&sign=" + "\"" + URLEncoder.encode(signStr, "UTF-8") + "\"&" + getSignType();
			LogUtils.logd("binpayInfo:"+payInfo);
			G.look("binpayInfo:"+payInfo);
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					// 构造PayTask 对象
					PayTask alipay = new PayTask(context);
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
		}
    }

    /**
     * One handler serves every bound clickable view. A preset amount button resets all four styles
     * with resumecz, highlights itself and copies its label without 元 into the field; for example,
     * the label "500元" gives "500". A channel row clears all check marks with resumeiv, marks its
     * own and sets rechargeType.
     */
    public void onClick(View view) {
	    switch (view.getId()) {
		    case R.id.iv_fpgl:
			    G.startActivity(context, FPMainActivity.class);
			    break;
		    case R.id.tv_500:
			    resumecz();
			    tv500.setBackgroundResource(R.drawable.blackgrey_rd4_btn);
			    tv500.setTextColor(context.getResources().getColor(R.color.white));
			    editJe.setText(tv500.getText().toString().replace("元",""));
			    editJe.setSelection(editJe.getText().toString().length());
			    break;
		    case R.id.tv_1000:
			    resumecz();
			    tv1000.setBackgroundResource(R.drawable.blackgrey_rd4_btn);
			    tv1000.setTextColor(context.getResources().getColor(R.color.white));
			    editJe.setText(tv1000.getText().toString().replace("元",""));
			    editJe.setSelection(editJe.getText().toString().length());
			    break;
		    case R.id.tv_2000:
			    resumecz();
			    tv2000.setBackgroundResource(R.drawable.blackgrey_rd4_btn);
			    tv2000.setTextColor(context.getResources().getColor(R.color.white));
			    editJe.setText(tv2000.getText().toString().replace("元",""));
			    editJe.setSelection(editJe.getText().toString().length());
			    break;
		    case R.id.tv_5000:
			    resumecz();
			    tv5000.setBackgroundResource(R.drawable.blackgrey_rd4_btn);
			    tv5000.setTextColor(context.getResources().getColor(R.color.white));
			    editJe.setText(tv5000.getText().toString().replace("元",""));
			    editJe.setSelection(editJe.getText().toString().length());
			    break;
		    case R.id.ll_zfb:
			    resumeiv();
			    ivZfbcheck.setBackgroundResource(R.mipmap.rd_s);
				    rechargeType = 1;
			    break;
		    case R.id.ll_wx:
			    resumeiv();
			    ivWxcheck.setBackgroundResource(R.mipmap.rd_s);
			    rechargeType = 2;
			    break;
		    case R.id.ll_yb:
			    resumeiv();
			    ivYbcheck.setBackgroundResource(R.mipmap.rd_s);
			    rechargeType = 3;
			    break;
		    case R.id.ll_cj:
			    resumeiv();
			    ivCjcheck.setBackgroundResource(R.mipmap.rd_s);
			    rechargeType = 5;
			    break;
		    case R.id.tv_ok:
		    	// The checks run in order: blank (0) first, then the 10000 minimum, then the
		    	// 10000000 maximum. For example, a field of 5000 set by a preset button stops at
		    	// the minimum check.
		    	if (getRechargeAmt() == 0){
		    		onErrorMsg("请选择充值金额");
		    		return;
			    }
			    if (getRechargeAmt() < 10000){
		    		G.toast("充值金额不能低于10000");
		    		return;
			    }
			    if (getRechargeAmt() > 10000000){
			    	G.toast("充值金额不能多于10000000");
			    	return;
			    }
			    if (NetAide.isNetworkAvailable()){
	                    // Stays disabled until onErrorMsg, getRechargeInfo or onResume re-enables
	                    // it, so a second tap cannot send another request while one is pending.
	                    tvOk.setClickable(false);
				    presenter.rechargeMoney();
			    }else{
			    	G.toastCheckNetWork();
			    }
			    break;
	    }
    }

	private void doYlPay() {
		UPPayAssistEx.startPay(context, null, null, "111",
				"01");
	}

	private void doWXPay() {
		ReqPay pay = new ReqPay();
		pay.outNo = recharge.getTranNumber();
		pay.payType = 2;
		strRecharge = "WeChat";
		// The amount is sent in fen as a whole number; for example, 10000 × 100 = 1000000.0, which
		// becomes "1000000".
		pay.money = ""+ new BigDecimal(String.valueOf(getRechargeAmt()*100)).setScale(0);
		new WeChat().WeChatStart(this,pay);
    }

    /**
     * Fills the same fields that getOrderInfo writes as text and sends them to the presenter for
     * signing; the signed result comes back through startAlipayPay.
     */
    private void doAlipay() {
	    strRecharge = "Alipay";
	    ResAlipayInfo info = new ResAlipayInfo();
	    info.setPartner(PARTNER);
	    info.setSeller_id(SELLER);
	    if (recharge!=null){
	    info.setOut_trade_no(recharge.getTranNumber());
	    }
	    info.setSubject("星河科技网络服务费");
	    info.setBody("星河科技网络服务费");
	    info.setTotal_fee(""+getRechargeAmt());
	    info.setNotify_url(getNoticeUrl());
	    info.setService("mobile.securitypay.pay");
	    info.setPayment_type("1");
	    info.set_input_charset("utf-8");
	    info.setIt_b_pay("30m");
	    info.setReturn_url("m.alipay.com");
	    presenter.getAlipaySignInfo(info);

    }

	/**
	 * create the order info. 创建订单信息
	 *
	 */
	public String getOrderInfo(String subject, String body, String price) {

		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

		// Without a recharge record the out_trade_no pair is left out entirely rather than sent
		// empty.
		if (null!=recharge)
		{
			// 商户网站唯一订单号
			orderInfo += "&out_trade_no=" + "\"" + recharge.getTranNumber() + "\"";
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

		// Every value is written as key="value", and the pairs are joined with &.
		return orderInfo;
	}

	private String getNoticeUrl()
	{
		return RedContant.NOTICE_URL;
	}

	    /**
	     * Resets all four marks so only the mark set next by onClick stays selected.
	     */
	    private void resumeiv() {
		    ivZfbcheck.setBackgroundResource(R.mipmap.rd_n);
		    ivWxcheck.setBackgroundResource(R.mipmap.rd_n);
		    ivYbcheck.setBackgroundResource(R.mipmap.rd_n);
		    ivCjcheck.setBackgroundResource(R.mipmap.rd_n);

	    }

	    /**
	     * Resets all four preset buttons to the unselected style before onClick highlights one.
	     */
	    private void resumecz() {
		    tv1000.setBackgroundResource(R.drawable.white_rd4_btn);
		    tv500.setBackgroundResource(R.drawable.white_rd4_btn);
		    tv2000.setBackgroundResource(R.drawable.white_rd4_btn);
		    tv5000.setBackgroundResource(R.drawable.white_rd4_btn);
		    tv500.setTextColor(context.getResources().getColor(R.color.color4a));
		    tv1000.setTextColor(context.getResources().getColor(R.color.color4a));
		    tv2000.setTextColor(context.getResources().getColor(R.color.color4a));
		    tv5000.setTextColor(context.getResources().getColor(R.color.color4a));
	    }

	    /**
	     * startAlipayPay appends this pair last, after the sign pair.
	     */
	    public String getSignType() {
		return "sign_type=\"RSA\"";
	}

 //支付宝返回信息
	private MyHandler mHandler;
	/**
	 * Holds the activity weakly, so a pay result still queued does not keep a closed screen alive;
	 * a result arriving after the activity is collected is ignored.
	 */
	private static class MyHandler extends Handler {
		private WeakReference<RechargeActivity> mActivity;

		public MyHandler(RechargeActivity activity) {
			mActivity = new WeakReference<RechargeActivity>(activity);
		}

		@Override public void handleMessage(Message msg) {
			RechargeActivity activity = this.mActivity.get();
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					if (activity != null) {
						G.look("msg.obj=="+msg.obj);
					    // PayResult parses the raw SDK string into a status and a result.
					    PayResult payResult = new PayResult((String) msg.obj);
						// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
						String resultInfo = payResult.getResult();

						String resultStatus = payResult.getResultStatus();

						// 判断resultStatus 为“9000”则代表支付成功
						if (TextUtils.equals(resultStatus, "9000")) {
							G.toast(activity, "支付成功");
							// Same three-way ending as wechatPayReceiver, read from the activity's
							// from field.
							if (this.mActivity.get() !=null && this.mActivity.get().from != null){
								if ("orderpay".equals(this.mActivity.get().from)) {
									RespPay pay = new RespPay();
									pay.sucess = true;
									Intent intent = new Intent("net.brasarex.wechat.pay");
									intent.putExtra("obj", pay);
									activity.context.sendBroadcast(intent);
									activity.finish();
								} else {
									activity.taoCanSubmit();
								}
						    }else{
						    activity.finish();
						    }
						} else {
							// resultStatus 为非“9000”则代表可能支付失败
							// “8000”代表支付结果还在等待确认，最终交易是否成功以服务端异步通知为准
							if (TextUtils.equals(resultStatus, "8000")) {
								// Neither the pending branch nor the failure branch finishes the
								// screen, so the user stays on it.
								Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_LONG).show();

							} else {
								// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
								Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

							}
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
}
