/*
 * Posts the arrival-ticket write-off for the scan flow, built the same way as in the number-entry
 * flow: a ReqBean named WriteOffArrivalTicket carrying the request, turned into a JSON body
 * through toString and sent asynchronously with the reply routed to the callback.
 */
package net.brasarex.activity.ddj.scan.model;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqWriteOffArrivalTicket;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class DdjScanModel implements IDdjScanModel {
    @Override
    public void WriteOffArrivalTicket(ReqWriteOffArrivalTicket reqWriteOffArrivalTicket, ResultCallback<String> resultCallback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("WriteOffArrivalTicket");
        reqBean.setParam(reqWriteOffArrivalTicket);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());//参数
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(),body)
                .enqueue(new RespWrapperCallback(resultCallback));
    }
}
