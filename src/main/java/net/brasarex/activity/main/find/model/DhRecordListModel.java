/*
 * Fetches the user's exchange record list with the same ReqBean flow: the query DTO becomes the
 * param and the interface name is QueryAccountChargeRec. The JSON body is posted and the call
 * enqueued. The list of records reaches the caller asynchronously through the wrapped
 * ResultCallback.
 */
package net.brasarex.activity.main.find.model;

import java.util.List;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqQueryAccountChargeRecDto;
import net.brasarex.network.resp.bean.RespQueryAccountChargeRec;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class DhRecordListModel implements IDhRecordListModel {
    @Override
    public void QueryAccountChargeRec(ReqQueryAccountChargeRecDto reqQueryAccountChargeRecDto, ResultCallback<List<RespQueryAccountChargeRec>> respQueryAccountChargeRecResultCallback) {
        ReqBean<Object> req = new ReqBean<>();
        req.setParam(reqQueryAccountChargeRecDto);
        req.setInterfacename("QueryAccountChargeRec");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, req.toString());
        // The diamond lets the wrapper take its type from the callback, so it delivers a List of
        // RespQueryAccountChargeRec.
        NetAide.getRequestServes()
                .post(req.getV_name(), req.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(respQueryAccountChargeRecResultCallback));
    }
}
