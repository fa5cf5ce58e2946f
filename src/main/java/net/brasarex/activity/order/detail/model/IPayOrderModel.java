/*
 * Payment operations for an order: reading the fund account, recharging, getting pay-sign data and
 * paying. Each method returns nothing and reports its result only through the given callback.
 */
package net.brasarex.activity.order.detail.model;

import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.ResAlipayInfo;
import net.brasarex.bean.ResChargeBean;
import net.brasarex.bean.ResOrderPay;
import net.brasarex.bean.ResultOrderRecharge;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 订单支付接口
 */
public interface IPayOrderModel {
    void getMoneyInfo(ResultCallback<AccountInfo> callback);

    void rechargeMoney(ResChargeBean bean, ResultCallback<ResultOrderRecharge> callback);

    void getAlipayInfo(ResAlipayInfo info, ResultCallback<ResAlipayInfo> callback);

    void payOrder(ResOrderPay pay, ResultCallback<ResOrderPay> callback);
}
