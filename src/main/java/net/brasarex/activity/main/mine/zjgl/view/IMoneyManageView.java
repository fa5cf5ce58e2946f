/*
 * View contract, on top of IBaseView, for a screen that is given an AccountInfo through setZJinfo
 * and an AccountSettingDataBean through setBindInfo.
 */
package net.brasarex.activity.main.mine.zjgl.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.AccountSettingDataBean;

public interface IMoneyManageView extends IBaseView {
    //设置数据
    void setZJinfo(AccountInfo accountInfo);

    void setBindInfo(AccountSettingDataBean accountSettingDataBean);
}
