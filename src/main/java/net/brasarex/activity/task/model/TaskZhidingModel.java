/*
 * Adds a store lookup and an order lookup to the inherited task requests. getMerchantStoreInfo
 * sends the whole ResStoreInfo through a ReqBean, while getOrderDetail sends only the order id
 * through a RedRequestBody. Both post JSON through NetAide's request service and deliver the
 * parsed reply to the callback asynchronously.
 */
package net.brasarex.activity.task.model;

import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ResStoreInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class TaskZhidingModel extends GetDetailTaskModel {

    /**
     * resStoreInfo travels as the ReqBean param, and the reply is parsed as one HomeStoreInfo.
     */
    public void getMerchantStoreInfo( ResStoreInfo resStoreInfo, ResultCallback<HomeStoreInfo> homeStoreInfoListRespWrapperCallback){
        ReqBean<ResStoreInfo> resStoreInfoReqBean=new ReqBean<>();
        resStoreInfoReqBean.setInterfacename("GetMerchantStoreArrivalTicketInfo");
        resStoreInfoReqBean.setParam(resStoreInfo);

        RequestBody body = RequestBody.create(NetAide.JSON, resStoreInfoReqBean.toString());
        NetAide.getRequestServes().post(resStoreInfoReqBean.getV_name(),resStoreInfoReqBean.getInterfacename(),body).enqueue(new RespWrapperCallback<HomeStoreInfo>(homeStoreInfoListRespWrapperCallback));

    }

    /**
     * Only orderInfo.getOrderId() is read, so the other fields of orderInfo do not affect the
     * request; the reply is parsed into an OrderInfo.
     */
    public void getOrderDetail(OrderInfo orderInfo,ResultCallback<OrderInfo> orderInfoResultCallback) {
        RedRequestBody redRequestBody =new RedRequestBody("GetOrderInfo");
        redRequestBody.put("orderId",orderInfo.getOrderId());

        RequestBody body = RequestBody.create(NetAide.JSON,redRequestBody.toString());

        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<OrderInfo>(orderInfoResultCallback));
    }
}
