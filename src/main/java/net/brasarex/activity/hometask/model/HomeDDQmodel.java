/*
 * Sends a merchant-store lookup to the server and returns the result through a callback. The
 * caller's ResStoreInfo is wrapped in a ReqBean for the GetMerchantStoreArrivalTicketInfo
 * interface, then posted as JSON. The parsed HomeStoreInfo, or a failure, reaches the listener
 * asynchronously. Task calls are inherited from GetDetailTaskModel.
 */
package net.brasarex.activity.hometask.model;

import net.brasarex.activity.task.model.GetDetailTaskModel;
import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.bean.ResStoreInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class HomeDDQmodel extends GetDetailTaskModel implements IHomeDDQmodel {
    @Override
    public void getMerchantStoreInfo(ResStoreInfo params, ResultCallback<HomeStoreInfo> listener) {
        ReqBean<ResStoreInfo> reqBean = new ReqBean<>();
        reqBean.setInterfacename("GetMerchantStoreArrivalTicketInfo");
        reqBean.setParam(params);
        // The request body is exactly the ReqBean's toString text, sent with NetAide.JSON as its
        // media type.
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        // The call is enqueued, so this method returns before any response arrives; the outcome
        // reaches listener only through RespWrapperCallback.
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<HomeStoreInfo>(listener));
    }
}
