/*
 * Contract for requesting the list of package definitions. The implementation here sends only
 * whether the request object is null, and the list comes back through the callback.
 */
package net.brasarex.activity.main.popularize.qytc.model;

import java.util.List;

import net.brasarex.network.req.bean.ReqGetPackageInfoRequestType;
import net.brasarex.network.resp.bean.RespPackageDefineInfoDto;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IQytcModel {

    void  GetPackageInfo(ReqGetPackageInfoRequestType param,
                         ResultCallback<List<RespPackageDefineInfoDto>> callback);
}
