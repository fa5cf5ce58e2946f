/*
 * Contract that FPPresenter calls through; each method takes a bean and reports its outcome
 * through a callback.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq.model;

import net.brasarex.bean.FpInfoBean;
import net.brasarex.bean.NewAddressBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IFPModel {
    //申请开票
    void addFp(FpInfoBean b, ResultCallback<FpInfoBean> e);

    //地址
    void addAddress(NewAddressBean bean, ResultCallback<NewAddressBean> e);
}
