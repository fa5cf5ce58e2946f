/*
 * Contract for fetching global POIs for a request, reporting the list or a failure through a
 * callback.
 */
package net.brasarex.activity.poi.model;

import java.util.List;

import net.brasarex.network.req.bean.ReqGetGlobalPoi;
import net.brasarex.network.resp.bean.RespGlobalPoi;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ISelectPoiModel {
    void getPoi(ReqGetGlobalPoi reqObj, ResultCallback<List<RespGlobalPoi>> callback);
}
