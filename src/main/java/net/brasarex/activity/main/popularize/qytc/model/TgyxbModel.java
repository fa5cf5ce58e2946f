/*
 * Submits a package cooperation form. The DTO is wrapped in a ReqBean under the
 * SubmitPackageCooperation interface name and sent as an asynchronous JSON POST, and the response
 * is relayed to a string callback.
 */
package net.brasarex.activity.main.popularize.qytc.model;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqSubmitPackageCooperationDto;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class TgyxbModel implements ITgyxbModel {

    @Override
    public void SubmitPackageCooperation(ReqSubmitPackageCooperationDto param,
                                         ResultCallback<String> callback) {
        ReqBean<ReqSubmitPackageCooperationDto> req = new ReqBean<>();
        req.setParam(param);
        req.setInterfacename("SubmitPackageCooperation");
        // The body is serialised only after param and the interface name are set; that name is
        // also passed to post alongside getV_name().
        final RequestBody formBody = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes()
                .post(req.getV_name() , req.getInterfacename() , formBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
