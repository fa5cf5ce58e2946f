/*
 * Contract for fetching one page of per-reader statistics for an order, optionally narrowed to one
 * sharer, delivered through a callback.
 */
package net.brasarex.activity.main.popularize.qytc.model;

import java.util.List;

import net.brasarex.bean.OrderStatistiesForReader;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IIntentionReaderModel {

    void  getIntentionReadList(int pageIndex, long orderId,
                               String shareOpenId, ResultCallback<List<OrderStatistiesForReader>> callback);
}
