/*
 * Sends the arrival-ticket write-off to the server. The request is wrapped in a ReqBean named
 * WriteOffArrivalTicket, turned into a JSON body through toString and posted asynchronously.
 * RespWrapperCallback turns the reply into calls on the given ResultCallback.
 */
package net.brasarex.activity.ddj.num.model;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqWriteOffArrivalTicket;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class DdjNumModel implements IDdjNumModel{
    /**
     * 核销到店券
     * @param reqWriteOffArrivalTicket
     * @param resultCallback
     */
    @Override
    public void WriteOffArrivalTicket(ReqWriteOffArrivalTicket reqWriteOffArrivalTicket, ResultCallback<String> resultCallback) {
        ReqBean reqBean = new ReqBean();
        // The interface name travels in the body and is also passed again as a post argument.
        reqBean.setInterfacename("WriteOffArrivalTicket");
        reqBean.setParam(reqWriteOffArrivalTicket);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());//参数
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(),body)
                .enqueue(new RespWrapperCallback(resultCallback));
    }
}
