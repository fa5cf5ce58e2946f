/*
 * Result callbacks for OrderPayPresenter, one per request: balance, recharge, Alipay signing and
 * payment. Failures arrive through onErrorMsg instead.
 */
package net.brasarex.activity.order.detail.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.ResAlipayInfo;
import net.brasarex.bean.ResOrderPay;
import net.brasarex.bean.ResultOrderRecharge;

public interface IOrderPayView extends IBaseView {

    void setXiaofeiYue(AccountInfo data);
    void orderRecharge(ResultOrderRecharge data);
    void setAlipaySignInfo(ResAlipayInfo data);
    void orderPay(ResOrderPay data);
}
