/*
 * Contract for writing off an arrival ticket asynchronously, with the server reply delivered as a
 * string through the callback.
 */
package net.brasarex.activity.ddj.scan.model;

import net.brasarex.network.req.bean.ReqWriteOffArrivalTicket;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IDdjScanModel {
    /**
     * 核销到店券
     */
    void WriteOffArrivalTicket(ReqWriteOffArrivalTicket reqWriteOffArrivalTicket, ResultCallback<String> resultCallback);
}
