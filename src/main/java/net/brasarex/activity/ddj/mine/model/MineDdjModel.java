/*
 * Fetches list rows from the QueryAccountArrivalTicket interface for the request bean it is given,
 * which carries page, sort and status settings. The bean is wrapped in a ReqBean, serialised by
 * toString into a JSON body, and posted with the v_name and interface name. RespWrapperCallback
 * passes the resulting list of RespQueryAccountArrivalTicket on to the callback.
 */
package net.brasarex.activity.ddj.mine.model;

import java.util.List;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqQueryAccountArrivalTicket;
import net.brasarex.network.resp.bean.RespQueryAccountArrivalTicket;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class MineDdjModel implements IMineDdjModel {
    @Override
    public void getDdjList(ReqQueryAccountArrivalTicket reqQueryAccountArrivalTicket, ResultCallback<List<RespQueryAccountArrivalTicket>> callback) {
        ReqBean<ReqQueryAccountArrivalTicket> detailBean = new ReqBean<>();
        detailBean.setInterfacename("QueryAccountArrivalTicket");
        detailBean.setParam(reqQueryAccountArrivalTicket);
        RequestBody body = RequestBody.create(NetAide.JSON, detailBean.toString());
        NetAide.getRequestServes().post(detailBean.getV_name(), detailBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<List<RespQueryAccountArrivalTicket>>(callback));
    }
}
