/*
 * Extends IBaseView with four setters through which the view receives a long id, a FpInfo object,
 * an AccountSettingDataBean with bank details and a list of dictionary entries.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.FpInfo;

public interface ICompanySyView extends IBaseView {
    void setTxId(long txId);
    void setFpInfo(FpInfo fpInfo);
    void setBankInfo(AccountSettingDataBean bean);
    void setConfig(List<DictionaryDataInfoBean> list);
}
