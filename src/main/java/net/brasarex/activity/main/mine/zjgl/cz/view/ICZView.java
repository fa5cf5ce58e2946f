/*
 * Callbacks the payment presenter uses to deliver results and errors, and getters that supply the
 * recharge amount and pay type.
 */
package net.brasarex.activity.main.mine.zjgl.cz.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.RechargeInfoBean;
import net.brasarex.bean.ResAlipayInfo;

public interface ICZView extends IBaseView {
    void getRechargeInfo(RechargeInfoBean resBean);
    void startAlipayPay(ResAlipayInfo resBean);
    void taocanSubmit();
    float getRechargeAmt();
    int getPayType();
}
