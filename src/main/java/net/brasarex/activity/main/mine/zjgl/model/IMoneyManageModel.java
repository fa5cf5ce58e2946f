/*
 * Declares the fund-management data calls, the user's fund account info and the account setting
 * data, each delivered through a callback.
 */
package net.brasarex.activity.main.mine.zjgl.model;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IMoneyManageModel {
    void getZjInfo(User userBean, ResultCallback<AccountInfo> callback);

    void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback);
}
