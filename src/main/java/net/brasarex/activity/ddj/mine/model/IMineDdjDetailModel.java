/*
 * Contract for MineDdjDetailModel: fetch one RespArrivalTicketDetail for a
 * ReqGetArrivalTicketDetail, delivered through the callback instead of a return value.
 */
package net.brasarex.activity.ddj.mine.model;

import net.brasarex.network.req.bean.ReqGetArrivalTicketDetail;
import net.brasarex.network.resp.bean.RespArrivalTicketDetail;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IMineDdjDetailModel {
    void getDetail(ReqGetArrivalTicketDetail bean, ResultCallback<RespArrivalTicketDetail> callback);
}
