/*
 * Fetches one record's detail from the GetArrivalTicketDetail interface. The request bean goes
 * inside a ReqBean, is turned into a JSON body by ReqBean.toString, and is posted with the bean's
 * v_name and interface name. RespWrapperCallback, typed to RespArrivalTicketDetail, adapts the
 * response to the caller's ResultCallback.
 */
package net.brasarex.activity.ddj.mine.model;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetArrivalTicketDetail;
import net.brasarex.network.resp.bean.RespArrivalTicketDetail;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class MineDdjDetailModel implements IMineDdjDetailModel {
    @Override
    public void getDetail(ReqGetArrivalTicketDetail reqGetArrivalTicketDetail, ResultCallback<RespArrivalTicketDetail> callback) {
        ReqBean<ReqGetArrivalTicketDetail> detailBean = new ReqBean<>();
        detailBean.setInterfacename("GetArrivalTicketDetail");
        detailBean.setParam(reqGetArrivalTicketDetail);
        RequestBody body = RequestBody.create(NetAide.JSON, detailBean.toString());
        NetAide.getRequestServes().post(detailBean.getV_name(), detailBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<RespArrivalTicketDetail>(callback));
    }
}
