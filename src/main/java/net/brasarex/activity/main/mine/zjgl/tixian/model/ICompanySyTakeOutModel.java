/*
 * Declares five callback-based requests: a dictionary lookup, the invoice info, a take-out
 * application, an invoice application and the account settings. CompanySyTakeOutModel implements
 * them, and every method returns void and reports only through its callback.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.model;

import java.util.List;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.FpInfo;
import net.brasarex.bean.ResFpdgzhInfo;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ICompanySyTakeOutModel {
    void getConfig(ResultCallback<List<DictionaryDataInfoBean>> callback);
    void getFpInfo(ResultCallback<FpInfo> callback);
    void applysyTixian(ResTixianBean resTixianBean,ResultCallback<ResTixianBean> callback);
    void applyFpdgzh(ResFpdgzhInfo info,ResultCallback<ResFpdgzhInfo> callback);
    void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback);
}
