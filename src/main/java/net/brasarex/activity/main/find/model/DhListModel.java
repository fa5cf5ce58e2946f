/*
 * Sends the two top-up calls: fetching the fare and data-flow options, and placing an exchange.
 * Each method wraps its argument as the param of a ReqBean tagged with an interface name. It
 * serialises that bean through toString as a JSON body and posts it with the bean's version and
 * interface names. The call is enqueued, so it returns at once, and the result arrives later
 * through the ResultCallback wrapped in RespWrapperCallback.
 */
package net.brasarex.activity.main.find.model;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqChargeTelFareFlow;
import net.brasarex.network.req.bean.ReqGetTelFareFlowChargeInfo;
import net.brasarex.network.resp.bean.RespChargeTelFareFlow;
import net.brasarex.network.resp.bean.RespGetTelFareFlowChargeInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class DhListModel implements IDhListModel {
    @Override
    public void GetTelFareFlowChargeInfo(ReqGetTelFareFlowChargeInfo reqGetTelFareFlowChargeInfo,ResultCallback<RespGetTelFareFlowChargeInfo> respGetTelFareFlowChargeInfoResultCallback) {
        // The interface name chosen here is what the post call routes on, so it has to be set
        // before getInterfacename is read below.
        ReqBean<Object> req = new ReqBean<>();
        req.setParam(reqGetTelFareFlowChargeInfo);
        req.setInterfacename("GetTelFareFlowChargeInfo");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes()
                .post(req.getV_name(), req.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<RespGetTelFareFlowChargeInfo>(respGetTelFareFlowChargeInfoResultCallback));

    }

    @Override
    public void ChargeTelFareFlow(ReqChargeTelFareFlow reqChargeTelFareFlow, ResultCallback<RespChargeTelFareFlow> respChargeTelFareFlowResultCallback) {
        ReqBean<ReqChargeTelFareFlow> req = new ReqBean<>();
        req.setParam(reqChargeTelFareFlow);
        req.setInterfacename("ChargeTelFareFlow");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, req.toString());
        // Enqueue returns before the server answers; the exchange outcome is known only when the
        // callback fires.
        NetAide.getRequestServes()
                .post(req.getV_name(), req.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<RespChargeTelFareFlow>(respChargeTelFareFlowResultCallback));
    }
}
