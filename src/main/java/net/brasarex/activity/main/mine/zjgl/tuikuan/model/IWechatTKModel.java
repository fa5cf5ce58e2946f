/*
 * Contract for a model that loads account settings and sends a refund request, answering each
 * through the given ResultCallback.
 */
package net.brasarex.activity.main.mine.zjgl.tuikuan.model;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IWechatTKModel {

    void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback);

    void applyWechatTuikuan(ResTixianBean bean, ResultCallback<ResTixianBean> callback);

}
