/*
 * Declares the account-setting query, the invoice-info query and the invoice application;
 * FpdgzhModel implements them, and each answers only through its callback.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.model;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.FpInfo;
import net.brasarex.bean.ResFpdgzhInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IfpdgzhModel {
    void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback);
    void getFpInfo(ResultCallback<FpInfo> callback);
    void applyFpdgzh(ResFpdgzhInfo info,ResultCallback<ResFpdgzhInfo> callback);
}
