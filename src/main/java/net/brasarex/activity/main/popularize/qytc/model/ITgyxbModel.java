/*
 * Contract for submitting a package cooperation form, with the server's string result returned
 * through the given callback.
 */
package net.brasarex.activity.main.popularize.qytc.model;

import net.brasarex.network.req.bean.ReqSubmitPackageCooperationDto;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ITgyxbModel {

    void SubmitPackageCooperation(ReqSubmitPackageCooperationDto param,
                                  ResultCallback<String> callback);
}
