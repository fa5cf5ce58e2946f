/*
 * Fetches account setting data by posting a GetAccountSettingData request that carries only the
 * interface name, and delivers the parsed AccountSettingDataBean to the caller's callback.
 */
package net.brasarex.activity.main.mine.zjgl.model;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class BindModel implements IBindModel {

    @Override
    public void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback) {
        RedRequestBody body = new RedRequestBody("GetAccountSettingData");
        RequestBody requestBody = RequestBody.create(NetAide.JSON,body.toString());

        // The call is enqueued, so the method returns before the reply arrives and the callback
        // runs later.
        NetAide.getRequestServes().
                post(body.getV_name(),body.getInterfacename(),requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
