/*
 * Extends IBaseView with one callback that receives an AccountSettingDataBean holding bank
 * details.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountSettingDataBean;

public interface IBankTXView extends IBaseView {
    void setBankInfo(AccountSettingDataBean bean);
}
