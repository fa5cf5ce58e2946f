/*
 * Contract for loading one page of an order's share statistics, handing the result back through
 * the callback.
 */
package net.brasarex.activity.main.popularize.qytc.model;

import net.brasarex.bean.FissionOrderStatistiesResult;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ILbtStatisticsModel {

    void getStatisticsList(int pageIndex,long orderId,
                           ResultCallback<FissionOrderStatistiesResult> callback);
}
