/*
 * Contract for submitting an invoice qualification application; the callback receives the response
 * bean.
 */
package net.brasarex.activity.main.mine.zjgl.fp.zz.model;

import net.brasarex.bean.FpApplyInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IZZApplyModel {
    void applyFPzz(FpApplyInfoBean bean, ResultCallback<FpApplyInfoBean> cb);
}
