/*
 * Contract for MineDdjModel: request RespQueryAccountArrivalTicket rows for the page, sort and
 * status carried by the request bean.
 */
package net.brasarex.activity.ddj.mine.model;

import java.util.List;

import net.brasarex.network.req.bean.ReqQueryAccountArrivalTicket;
import net.brasarex.network.resp.bean.RespQueryAccountArrivalTicket;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IMineDdjModel {
    void getDdjList(ReqQueryAccountArrivalTicket bean, ResultCallback<List<RespQueryAccountArrivalTicket>> callback);
}
