/*
 * Fetches one page of statistics for an order through the OrderDataStatisties interface. It posts
 * a JSON body asynchronously and returns the parsed result to the callback.
 */
package net.brasarex.activity.main.popularize.qytc.model;

import net.brasarex.bean.FissionOrderStatistiesResult;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class LbtStatisticsModel implements ILbtStatisticsModel {

    @Override
    public void getStatisticsList(int pageIndex, long orderId, ResultCallback<FissionOrderStatistiesResult> callback) {
        RedRequestBody req = new RedRequestBody("OrderDataStatisties");
        req.setPageIndex(pageIndex);
        req.put("orderId",orderId);
        // orderType is fixed at 9 for every call; callers have no way to change it.
        req.put("orderType", 9);

        final RequestBody formBody = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name() , req.getInterfacename() , formBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
