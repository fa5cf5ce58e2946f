/*
 * Declares the account-setting query and one withdrawal application, which WechatTXModel sends
 * asynchronously and answers through the given callback.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.model;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IWechatTXModel {
    void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback);
    void applyWechatTixian(ResTixianBean resTixianBean,ResultCallback<ResTixianBean> callback);
}
