/*
 * Requests package definitions from the GetPackageInfo interface and passes the returned list to
 * the callback. The request is posted asynchronously as JSON built by RedRequestBody.
 */
package net.brasarex.activity.main.popularize.qytc.model;

import java.util.List;

import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqGetPackageInfoRequestType;
import net.brasarex.network.resp.bean.RespPackageDefineInfoDto;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class QytcModel  implements IQytcModel {

    @Override
    public void GetPackageInfo(ReqGetPackageInfoRequestType param, ResultCallback<List<RespPackageDefineInfoDto>> callback) {
        RedRequestBody req = new RedRequestBody("GetPackageInfo");
        // Only whether param is null is sent. Null gives newOrOld 0, and any non-null object gives
        // 1, whatever its fields hold.
        req.put("newOrOld",param==null?0:1);
        final RequestBody formBody = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes()
                .post(req.getV_name() , req.getInterfacename() , formBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
