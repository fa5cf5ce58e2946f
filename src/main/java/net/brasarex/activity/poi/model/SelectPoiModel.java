/*
 * Fetches global POIs by wrapping the request object in a generic envelope named for the remote
 * interface, sending it as a JSON body and posting it asynchronously. Replies reach the caller's
 * callback through a response wrapper.
 */
package net.brasarex.activity.poi.model;

import java.util.List;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetGlobalPoi;
import net.brasarex.network.resp.bean.RespGlobalPoi;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class SelectPoiModel implements ISelectPoiModel{
    @Override
    public void getPoi(ReqGetGlobalPoi reqObj, ResultCallback<List<RespGlobalPoi>> callback) {
        ReqBean req = new ReqBean();
        req.setInterfacename("GetGlobalPoi");
        req.setParam(reqObj);
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        // The version name and interface name taken from the envelope pick the remote endpoint.
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));
    }
}
