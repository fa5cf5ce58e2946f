/*
 * Declares three callback-based requests: the account-setting query and two withdrawal
 * applications, which AlipayTXModel sends under different interface names.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.model;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IAlipayTXModel {
    void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback);
    void applyXsAlipayTixian(ResTixianBean resTixianBean,ResultCallback<ResTixianBean> callback);
    void applySyAlipayTixian(ResTixianBean resTixianBean,ResultCallback<ResTixianBean> callback);
}
