/*
 * Requests one page of reader statistics for an order from the FissionReadDataStatisties
 * interface. A RedRequestBody collects the page index, order id and optional sharer id, is
 * serialised to JSON and posted asynchronously, and RespWrapperCallback passes the parsed list to
 * the callback.
 */
package net.brasarex.activity.main.popularize.qytc.model;

import java.util.List;

import net.brasarex.bean.OrderStatistiesForReader;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

public class IntentionReaderModel implements IIntentionReaderModel {

    @Override
    public void getIntentionReadList(int pageIndex, long orderId, String shareOpenId,
                                     ResultCallback<List<OrderStatistiesForReader>> callback) {
        RedRequestBody req = new RedRequestBody("FissionReadDataStatisties");
        req.setPageIndex(pageIndex);
        req.put("orderId",orderId);
        // When the sharer id is empty by G.isEmpty, the key is left out entirely and the request
        // is not narrowed to one sharer.
        if (!G.isEmpty(shareOpenId)) {
            req.put("sharerOpenId", shareOpenId);
        }

        // Serialised only after every put, so all keys are in the body.
        final RequestBody formBody = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes()
                .post(req.getV_name() , req.getInterfacename() , formBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
