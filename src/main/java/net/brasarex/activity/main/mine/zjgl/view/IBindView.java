/*
 * View contract, on top of IBaseView, through which the screen receives one AccountSettingDataBean
 * via setBindInfo.
 */
package net.brasarex.activity.main.mine.zjgl.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountSettingDataBean;

public interface IBindView extends IBaseView{
    void setBindInfo(AccountSettingDataBean accountSettingDataBean);
}
