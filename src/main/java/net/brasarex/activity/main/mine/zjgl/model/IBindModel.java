/*
 * Declares a single call that loads account setting data asynchronously.
 */
package net.brasarex.activity.main.mine.zjgl.model;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IBindModel {
    void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback);


}
