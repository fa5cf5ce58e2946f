/*
 * Contract for fetching account settings and submitting a refund from a bean; both results are
 * delivered to a ResultCallback, not returned.
 */
package net.brasarex.activity.main.mine.zjgl.tuikuan.model;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IBankTKModel {

    void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback);

    void applyBankTuikuan(ResTixianBean bean, ResultCallback<ResTixianBean> callback);


}
