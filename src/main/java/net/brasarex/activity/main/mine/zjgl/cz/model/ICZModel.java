/*
 * Contract for the three payment requests that CZPresenter calls; each reports its outcome
 * asynchronously through the supplied ResultCallback.
 */
package net.brasarex.activity.main.mine.zjgl.cz.model;

import net.brasarex.bean.RechargeInfoBean;
import net.brasarex.bean.ResAlipayInfo;
import net.brasarex.bean.TaocanBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ICZModel {
    void rechargeMoney(RechargeInfoBean reqBean, ResultCallback<RechargeInfoBean> callback);
    void getAlipayInfo(ResAlipayInfo reqBean, ResultCallback<ResAlipayInfo> callback);
    void taocanSubmit(TaocanBean reqBean, ResultCallback<TaocanBean> callback);
}
