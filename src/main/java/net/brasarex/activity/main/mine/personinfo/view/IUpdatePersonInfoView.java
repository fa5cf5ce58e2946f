/*
 * View contract for a person-info screen: a presenter supplies three lists of
 * DictionaryDataInfoBean through setConfig and an AccountSettingDataBean through setRzStatus.
 */
package net.brasarex.activity.main.mine.personinfo.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.DictionaryDataInfoBean;

public interface IUpdatePersonInfoView extends IBaseView {
    void setConfig(List<DictionaryDataInfoBean> beans, List<DictionaryDataInfoBean> beans2, List<DictionaryDataInfoBean> beans3);
    void setRzStatus(AccountSettingDataBean accountSettingDataBean);
}
