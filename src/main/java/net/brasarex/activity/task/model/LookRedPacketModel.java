/*
 * Lists red packets for a scan-take order query by sending the whole ResLookRedPacket as the
 * request parameter, then passing the parsed list to the callback.
 */
package net.brasarex.activity.task.model;

import java.util.List;

import net.brasarex.bean.ResLookRedPacket;
import net.brasarex.bean.ScanTakeAccountRedPackage;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class LookRedPacketModel implements ILookRedPacketModel {
    @Override
    public void lookRedPacket(ResLookRedPacket lookRedPacket,ResultCallback<List<ScanTakeAccountRedPackage>> result) {
        // A ReqBean carries the query object as its param instead of having fields put one by one
        // as a RedRequestBody does. The request body is the text that reqBean.toString() returns.
        ReqBean<ResLookRedPacket> reqBean =new ReqBean<ResLookRedPacket>();
        reqBean.setInterfacename("GetScanTakeOrderRedPackageList");
        reqBean.setParam(lookRedPacket);

        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(),reqBean.getInterfacename(),body).enqueue(new RespWrapperCallback<List<ScanTakeAccountRedPackage>>(result));

    }
}
