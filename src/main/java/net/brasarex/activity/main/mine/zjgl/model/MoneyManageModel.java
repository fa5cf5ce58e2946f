/*
 * Loads the two data sets behind the fund-management screen. Each method builds a RedRequestBody
 * carrying only an interface name (GetUserFundAccountInfo or GetAccountSettingData), serializes it
 * to JSON and enqueues a post through NetAide. The parsed bean reaches the callback later.
 */
package net.brasarex.activity.main.mine.zjgl.model;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class MoneyManageModel implements IMoneyManageModel {

    @Override
    public void getZjInfo(User userBean, ResultCallback<AccountInfo> callback) {
        RedRequestBody body = new RedRequestBody("GetUserFundAccountInfo");
        RequestBody requestBody = RequestBody.create(NetAide.JSON,body.toString());

        NetAide.getRequestServes().
                post(body.getV_name(),body.getInterfacename(),requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback) {
        // This builds the same request as BindModel.getAccountSettingData, so both screens receive
        // the same data shape.
        RedRequestBody body = new RedRequestBody("GetAccountSettingData");
        RequestBody requestBody = RequestBody.create(NetAide.JSON,body.toString());

        NetAide.getRequestServes().
                post(body.getV_name(),body.getInterfacename(),requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

}
