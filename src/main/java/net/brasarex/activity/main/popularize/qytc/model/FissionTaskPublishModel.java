/*
 * Sends a create-order request. The given DTO is wrapped in a ReqBean named CreateOrder,
 * serialised to JSON and posted asynchronously, and RespWrapperCallback relays the outcome to the
 * caller's callback.
 */
package net.brasarex.activity.main.popularize.qytc.model;

import net.brasarex.bean.CreateFissionOrderResponseDTO;
import net.brasarex.bean.CreateOrderRequestDTO;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class FissionTaskPublishModel implements IFissionTaskPublishModel {

    @Override
    public void submitTask(CreateOrderRequestDTO param, ResultCallback<CreateFissionOrderResponseDTO> callback) {
        ReqBean<CreateOrderRequestDTO> req = new ReqBean<>();
        req.setInterfacename("CreateOrder");
        req.setParam(param);
        // The JSON comes from req.toString(), so the interface name and param must already be set
        // at this point.
        final RequestBody formBody = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name() , req.getInterfacename() , formBody)
                .enqueue(new RespWrapperCallback<CreateFissionOrderResponseDTO>(callback));
    }
}
