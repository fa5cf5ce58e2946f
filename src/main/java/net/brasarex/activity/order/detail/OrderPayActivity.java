/*
 * Shows a created order's payment screen and pays it from the account balance, sending the user to
 * recharge when the balance falls short. init reads the order from the intent, collects its order
 * ids into charge, and either uses the order's usable amount or asks the presenter for the
 * balance, which arrives through setXiaofeiYue. Both paths enable the confirm button only when
 * balance minus total is not negative. A recharge result reaching orderRecharge starts Alipay or
 * WeChat according to payType; Alipay reports back through MyHandler, and a WeChat success
 * broadcast refreshes the balance.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.WeChat;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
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
import net.brasarex.utils.MaidianTools;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.zfb.PayResult;

public class OrderPayActivity extends BaseMvpActivity<IOrderPayView, OrderPayPresenter> implements IOrderPayView {
    /**
     * Shared by getOrderInfo and doAlipay, so both Alipay request forms carry the same partner and
     * seller values.
     */
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    public static final String SELLER = "pay@shop.example";
    /**
     * Intent extra key under which init expects a serializable RespCreateOrder; without it the
     * screen stays unfilled and charge stays null, so confirming does nothing.
     */
    public static final String KEY_INTENT_ORDER = "key.intent.order";
    @BindView(R.id.iv_left_ye)
    ImageView ivLeftYe;
    @BindView(R.id.iv_b_ye)
    ImageView ivBYe;
    @BindView(R.id.iv_right_ye)
    ImageView ivRightYe;
    @BindView(R.id.iv_platform)
    ImageView ivPlatform;
    @BindView(R.id.tv_taskname)
    TextView tvTaskname;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tips1)
    TextView tvTips1;
    @BindView(R.id.tv_yinfu)
    TextView tvYinfu;
    @BindView(R.id.tv_tips2)
    TextView tvTips2;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.fl_ye)
    FrameLayout flYe;
    @BindView(R.id.tv_tips3)
    TextView tvTips3;
    @BindView(R.id.tv_hasneed)
    TextView tvHasneed;
    @BindView(R.id.tv_chooseway)
    TextView tvChooseway;
    @BindView(R.id.iv_zfbcheck)
    ImageView ivZfbcheck;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.iv_wxcheck)
    ImageView ivWxcheck;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.iv_ybcheck)
    ImageView ivYbcheck;
    @BindView(R.id.ll_yb)
    LinearLayout llYb;
    @BindView(R.id.ll_zfways)
    LinearLayout llZfways;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * The view with id tv_recharge is bound as a layout; it is shown when the balance cannot cover
     * the total and opens RechargeActivity on click.
     */
    @BindView(R.id.tv_recharge)
    LinearLayout llRecharege;
    TextView tvRecharge;
    TextView tvTitle;

    @BindView(R.id.ll_chooseway)
    LinearLayout llChooseway;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    /**
     * The order being paid; setXiaofeiYue overwrites its usable amount, so later balance checks in
     * onClick see the refreshed figure.
     */
    private RespCreateOrder respCreateOrder;
    /**
     * Set to the last account of type 2 that setXiaofeiYue sees, even when that account has no
     * amount.
     */
    private AccountClassInfo xfAccount;
    /**
     * Toggled by the fl_ye click: 1 deducts the balance from the total when showing what is still
     * due, 0 shows the full total.
     */
    private Integer userNoMoney = 1;//1使用余额。0不使用余额
    /**
     * Stays 0 until a pay method row is tapped; with 0, orderRecharge starts neither payment.
     */
    private int payType = 0; //支付方式 1 支付宝；2 微信。
    /**
     * Holds the ids sent by orderPay; built once in init from either the order's id list or its
     * single id.
     */
    ResChargeBean charge;
    /**
     * Recharge transaction from the presenter; its transaction number becomes the out_trade_no for
     * both Alipay and WeChat.
     */
    private ResultOrderRecharge resultCharge;
    private final static int SDK_PAY_FLAG = 1;
    /**
     * Broadcast action the WeChat result is expected under; the receiver is registered for it in
     * init and removed in onDestroy.
     */
    public static final String WECHAT_ORDER_PAY = "net.brasarex.wechat.pay";
    private BroadcastReceiver wechatPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the RespPay stored under "obj"; a missing extra or a false sucess flag is
            // ignored, so only a successful payment refreshes the balance.
            RespPay respPay= (RespPay) intent.getSerializableExtra("obj");
            if (respPay!=null&&respPay.sucess){
                if (presenter!=null){
                    presenter.getLeaveMoney();
                }
            }
        }
    };
    /**
     * Created in init; receives the Alipay result from the worker thread started in
     * setAlipaySignInfo.
     */
    private MyHandler mHandler;
    @Override
    public OrderPayPresenter initPresenter() {
        return new OrderPayPresenter();
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void onBackPressed() {
        // Re-enables confirm, which orderPay disables while its request is pending.
        tvOk.setClickable(true);
        super.onBackPressed();
    }

    @Override
    protected void init() {
        // Views must be bound before the rest of init writes to them.
        ButterKnife.bind(context);
        mHandler=new MyHandler(OrderPayActivity.this);
        registerReceiver(wechatPayReceiver,new IntentFilter(WECHAT_ORDER_PAY));
        respCreateOrder = (RespCreateOrder) getIntent().getSerializableExtra(KEY_INTENT_ORDER);
        if (respCreateOrder!=null){

            charge = new ResChargeBean();
            // Orders holding several ids are paid together; otherwise the single order id is
            // wrapped in a one-item list, so charge always carries a list.
            if (!G.isListNullOrEmpty(respCreateOrder.getOrderIds())){
                charge.setOrderIds(respCreateOrder.getOrderIds());
            }else {
              List<Long> orderIds=new ArrayList<>();
            orderIds.add(respCreateOrder.getOrderId());
            charge.setOrderIds(orderIds);
            }
            tvOrderno.setText("订单号："+respCreateOrder.getOrderNo());
            if (respCreateOrder.getOrderDate()!=null)
                tvTime.setText(DUtils.getyMdHms(respCreateOrder.getOrderDate()));
            tvTaskname.setText(respCreateOrder.getOrderName());
            // From the order list the order's usable amount is not used; the balance is fetched
            // fresh and applied in setXiaofeiYue.
            if (getIntent().getBooleanExtra("fromorderlist", false)) {
                presenter.getLeaveMoney();
            } else {

                G.look("respCreateOrder.toString()=" + respCreateOrder.toString());
                if (respCreateOrder.getUsableAmt() != null) {

                    tvYe.setText("¥" + respCreateOrder.getUsableAmt().setScale(2, BigDecimal.ROUND_HALF_UP));
                    if (respCreateOrder.getTotOrderAmt() != null) {
                        tvYinfu.setText("应付：" + respCreateOrder.getTotOrderAmt().setScale(2, BigDecimal.ROUND_HALF_UP));
                        // The balance check: for example a usable amount of 30.00 against a total
                        // of 50.00 gives -20, so the recharge row shows and confirm is disabled;
                        // 60.00 gives 10 and enables it.
                        if (respCreateOrder.getUsableAmt().subtract(respCreateOrder.getTotOrderAmt()).floatValue() >= 0) {
                            llRecharege.setVisibility(View.GONE);
                            tvOk.setClickable(true);
                            tvOk.setTextColor(context.getResources().getColor(R.color.white));
                            tvOk.setBackground(context.getResources().getDrawable(R.drawable.red_btn));

                        } else {
                            llRecharege.setVisibility(View.VISIBLE);
                            tvOk.setClickable(false);
                            tvOk.setTextColor(context.getResources().getColor(R.color.black));
                            tvOk.setBackground(context.getResources().getDrawable(R.drawable.f2_btn));
                        }
                    }
                } else {
                    llRecharege.setVisibility(View.VISIBLE);
                    tvOk.setClickable(false);
                    tvOk.setTextColor(context.getResources().getColor(R.color.black));
                    tvOk.setBackground(context.getResources().getDrawable(R.drawable.f2_btn));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on init having run.
        unregisterReceiver(wechatPayReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
        // Any presenter error re-enables confirm so the user can retry.
        tvOk.setClickable(true);
    }


    @Override
    public void setXiaofeiYue(AccountInfo accountInfo) {
        // Only accounts of type 2 update the screen; with an empty or null list nothing changes
        // and confirm keeps its state from init.
        List<AccountClassInfo> accountClassInfos = accountInfo.getAccountClassInfos();
        if (!G.isListNullOrEmpty(accountClassInfos)) {
            for (AccountClassInfo accountClassInfo : accountClassInfos) {
                  // 只处理消费金账户（type 2）
                  if (accountClassInfo.getType()!=2)
                    continue;
                  xfAccount=accountClassInfo;
                if (accountClassInfo.getAmt() != null) {
                    // The amount goes through String.valueOf before BigDecimal so the decimal text
                    // is parsed rather than a binary fraction, then shown with two places rounded
                    // half up.
                    tvYe.setText("¥" + new BigDecimal(String.valueOf(accountClassInfo.getAmt())).setScale(2, BigDecimal.ROUND_HALF_UP));
                    if (respCreateOrder != null) {
                        if (respCreateOrder.getTotOrderAmt() != null) {
                            tvYinfu.setText("应付：" + respCreateOrder.getTotOrderAmt().setScale(2, BigDecimal.ROUND_HALF_UP));
                            // Stores the fetched balance in the order so the fl_ye toggle and
                            // confirm use it.
                            respCreateOrder.setUsableAmt(new BigDecimal(String.valueOf(accountClassInfo.getAmt())));
                            if (respCreateOrder.getUsableAmt().subtract(respCreateOrder.getTotOrderAmt()).floatValue() >= 0) {
                                llRecharege.setVisibility(View.GONE);
                                tvOk.setClickable(true);
                                tvOk.setTextColor(context.getResources().getColor(R.color.white));
                                tvOk.setBackground(context.getResources().getDrawable(R.drawable.red_btn));
                            } else {
                                llRecharege.setVisibility(View.VISIBLE);
                                tvOk.setClickable(false);
                                tvOk.setTextColor(context.getResources().getColor(R.color.black));
                                tvOk.setBackground(context.getResources().getDrawable(R.drawable.f2_btn));
                            }
                        }
                    }


                }
            }


        }


    }





    @Override
    public void setAlipaySignInfo(ResAlipayInfo info) {
        // A null sign result is ignored and confirm stays as it was.
        if (info != null) {
            try {
                // 订单
                String orderInfo = getOrderInfo("示例科技网络服务费", "示例科技网络服务费", "" + new BigDecimal(String.valueOf(resultCharge.getTotOrderAmt())).setScale(2, BigDecimal.ROUND_HALF_UP));

                // 对服务端返回的签名做URL编码
                String sign = URLEncoder.encode(info.getSignInfo(), "UTF-8");
                // The signature and its type are appended after the signed fields, giving
                // ...&sign="<encoded>"&sign_type="RSA".
                orderInfo += "&sign=" + "\"" + sign + "\"" + "&" + getSignType();
                final String payInfo = orderInfo;
                LogUtils.logd("payInfo:" + payInfo);
                // PayTask.pay blocks until the user finishes in the Alipay flow, so it runs on a
                // new thread and passes the raw result string to mHandler with what set to
                // SDK_PAY_FLAG.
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
                // 在子线程中调用支付接口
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

        // 商户网站唯一订单号
        if (resultCharge != null)
            orderInfo += "&out_trade_no=" + "\"" + resultCharge.getTranNumber() + "\"";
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

        // 未付款交易的超时时间：30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;
    }

    /**
     * Dispatches on the pay method chosen in onClick; any payType other than 1 or 2 only stores
     * the result.
     */
    @Override
    public void orderRecharge(ResultOrderRecharge resultCharge) {
        this.resultCharge = resultCharge;
        switch (payType) {
            case 1:
                doAlipay();
                break;
            case 2:
                doWXPay();
                break;
        }
    }

    private void doWXPay() {
        if (resultCharge != null) {
            ReqPay pay = new ReqPay();
            pay.outNo = resultCharge.getTranNumber();
            // The WeChat amount is in cents: 12.34 times 100 is 1234.00, and setScale(0) gives
            // 1234. setScale without a rounding mode throws ArithmeticException if the total has
            // more than two decimal places.
            pay.money = "" + new BigDecimal(String.valueOf(resultCharge.getTotOrderAmt().multiply(new BigDecimal(100)))).setScale(0);
            pay.payType = 1;
            new WeChat().WeChatStart(this, pay);

        }
    }

    /**
     * Fills the same fields getOrderInfo writes and sends them to the presenter for signing; the
     * signature comes back through setAlipaySignInfo.
     */
    private void doAlipay() {
        ResAlipayInfo info = new ResAlipayInfo();
        info.setPartner(PARTNER);
        info.setSeller_id(SELLER);
        /**
         * 商户网站唯一订单号
         */
        if (resultCharge != null)
            info.setOut_trade_no(resultCharge.getTranNumber());
        /**
         * 商品名称
         */
        info.setSubject("示例科技网络服务费");
        /**
         * 商品详情
         */
        info.setBody("示例科技网络服务费");
        /**
         * 商品金额
         */
        info.setTotal_fee("" + new BigDecimal(String.valueOf(resultCharge.getTotOrderAmt())).setScale(2, BigDecimal.ROUND_HALF_UP));
        /**
         * 服务器异步通知页面路径
         */
        info.setNotify_url(getNoticeUrl());

        /**
         * 服务接口名称
         * mobile.securitypay.pay
         */
        info.setService("mobile.securitypay.pay");
        /**
         * 支付类型
         */
        info.setPayment_type("1");
        /**
         * 参数编码， 固定值
         */
        info.set_input_charset("utf-8");
        /**
         * 未付款交易的超时时间：30分钟
         */
        info.setIt_b_pay("30m");

        /**
         * 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
         */
        info.setReturn_url("m.alipay.com");

        info.setSubject("示例科技网络服务费");

        info.setBody("示例科技网络服务费");


        presenter.alipaySign(info);

    }


    private String getNoticeUrl() {
        return RedContant.NOTICE_URL;
    }

    /**
     * Presenter callback after a successful balance payment; the screen closes and the order list
     * opens.
     */
    @Override
    public void orderPay(ResOrderPay resResult) {
        G.toast("支付成功");
        finish();
        G.startActivity(context,OrderListActivity.class);
    }

    @OnClick({R.id.iv_left_ye, R.id.iv_b_ye, R.id.iv_right_ye, R.id.fl_ye, R.id.ll_wx, R.id.ll_zfb, R.id.tv_ok, R.id.tv_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_ye:
                //点击余额
                if (userNoMoney == 1) {
                    ivBYe.setBackgroundResource(R.mipmap.btn_off);
                    ivLeftYe.setVisibility(View.VISIBLE);
                    ivRightYe.setVisibility(View.GONE);
                    userNoMoney = 0;
                    if (respCreateOrder != null) {
                        if (respCreateOrder.getTotOrderAmt() != null) {
                            String needPayText = "还需支付¥" + respCreateOrder.getTotOrderAmt().setScale(2, BigDecimal.ROUND_HALF_UP);
                            SpanablestyleUtils.setSpanableStyle(context, tvHasneed, needPayText, needPayText.indexOf("¥"), needPayText.length(), R.color.colorPrimary);
                            llChooseway.setVisibility(View.VISIBLE);

                            tvChooseway.setVisibility(View.VISIBLE);

                            tvHasneed.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Turning the balance on: if the balance covers the total, nothing is due and
                    // the chooser is hidden; otherwise the due amount is total minus balance.
                    ivBYe.setBackgroundResource(R.mipmap.btn_on);
                    ivLeftYe.setVisibility(View.GONE);
                    ivRightYe.setVisibility(View.VISIBLE);
                    userNoMoney = 1;
                    if (respCreateOrder != null) {
                        if (respCreateOrder.getUsableAmt() != null&&respCreateOrder.getTotOrderAmt()!=null) {

                            if(respCreateOrder.getUsableAmt().subtract(respCreateOrder.getTotOrderAmt()).floatValue()>=0){
                                // Characters 4 to 8 are the currency sign and "0.0", the same span
                                // the other branches get from indexOf of the sign to the end.
                                SpanablestyleUtils.setSpanableStyle(context, tvHasneed, "还需支付¥0.0", 4, 8, R.color.colorPrimary);
                                tvHasneed.setVisibility(View.VISIBLE);
                                llChooseway.setVisibility(View.GONE);

                                tvChooseway.setVisibility(View.INVISIBLE);

                                return;
                            }

                            // For example a total of 50.00 and balance 30.00 show "还需支付¥20.00",
                            // with the amount colored from the currency sign onward.
                            String needPayText = "还需支付¥" + respCreateOrder.getTotOrderAmt().subtract(respCreateOrder.getUsableAmt()).setScale(2, BigDecimal.ROUND_HALF_UP);
                            SpanablestyleUtils.setSpanableStyle(context, tvHasneed, needPayText, needPayText.indexOf("¥"), needPayText.length(), R.color.colorPrimary);
                            tvHasneed.setVisibility(View.VISIBLE);
                            llChooseway.setVisibility(View.VISIBLE);

                            tvChooseway.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case R.id.ll_zfb:
                payType = 1;
                ivZfbcheck.setBackgroundResource(R.mipmap.rd_s);
                ivWxcheck.setBackgroundResource(R.mipmap.rd_n);
                break;

            case R.id.ll_wx:
                payType = 2;
                ivZfbcheck.setBackgroundResource(R.mipmap.rd_n);
                ivWxcheck.setBackgroundResource(R.mipmap.rd_s);
                break;
            case R.id.tv_ok:
                // Records the confirm tap with the payorder1 event name before any check.
                MaidianTools.maidian("payorder1");

                if (respCreateOrder != null) {
                    // Confirm pays from the balance only when it covers the total; otherwise,
                    // including a missing usable amount, it opens RechargeActivity with the order.
                    if (respCreateOrder.getUsableAmt() !=null && respCreateOrder.getUsableAmt().subtract(respCreateOrder.getTotOrderAmt()).floatValue() >= 0) {
                        orderPay();
                    } else {
                        Intent intent = new Intent(context, RechargeActivity.class);
                        intent.putExtra("from", "orderpay");
                        intent.putExtra("order", respCreateOrder);
                        context.startActivity(intent);
                    }
                }
                break;
            case R.id.tv_recharge:
                // Opens recharge with the same extras as the confirm fallback, so RechargeActivity
                // receives the order either way.
                Intent rechargeIntent = new Intent(context, RechargeActivity.class);
                rechargeIntent.putExtra("from", "orderpay");
                rechargeIntent.putExtra("order", respCreateOrder);
                context.startActivity(rechargeIntent);
                break;
        }
    }

    /**
     * Pays every id in charge from the balance; confirm stays disabled until onErrorMsg,
     * onBackPressed or a failed Alipay result re-enables it.
     */
    private void orderPay() {
        if (charge != null) {
            ResOrderPay resOrderPay=new ResOrderPay();
            resOrderPay.setOrderIds(charge.getOrderIds());
            tvOk.setClickable(false);
            presenter.orderPay(resOrderPay);
        }
    }

    /**
     * 订单签名类型
     *
     * @return
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Static with a weak reference so pending pay results do not keep a closed screen alive; if
     * the activity is gone the result is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<OrderPayActivity> mActivity;

        public MyHandler(OrderPayActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderPayActivity theActivity = mActivity.get();
            if (msg.what == SDK_PAY_FLAG && theActivity != null) {

                G.look("msg.obj==" + msg.obj);

                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {


                    // After Alipay succeeds, the order is settled through the same balance payment
                    // used by confirm.
                    theActivity.orderPay();


                } else {
                    // Any other status lets the user press confirm again; 8000 gets a long toast
                    // and the rest a short failure toast.
                    theActivity.tvOk.setClickable(true);
                    // “8000”代表支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(theActivity, "支付结果确认中", Toast.LENGTH_LONG).show();
                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(theActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            super.handleMessage(msg);
        }
    }

}
