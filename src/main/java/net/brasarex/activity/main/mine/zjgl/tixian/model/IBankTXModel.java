/*
 * Declares the account-setting query and two withdrawal applications; BankTXModel implements each
 * as an asynchronous request whose result arrives through the passed callback.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.model;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IBankTXModel {
    void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback);
    void applyXsBankTixian(ResTixianBean resTixianBean,ResultCallback<ResTixianBean> callback);
    void applySyBankTixian(ResTixianBean resTixianBean,ResultCallback<ResTixianBean> callback);
}
