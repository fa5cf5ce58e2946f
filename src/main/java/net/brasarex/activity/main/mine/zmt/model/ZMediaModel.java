/*
 * Builds a paged JSON request for account resources and sends it asynchronously, handing the
 * parsed media list to the caller's callback.
 */
package net.brasarex.activity.main.mine.zmt.model;

import java.util.List;

import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class ZMediaModel implements IZMediaModel {

    @Override
    public void getMediaList(int pageIndex, ResultCallback<List<ZMediaInfoBean>> callback) {
        // The request targets the QueryAccountResources interface with resType 0, and mode and
        // direction are fixed at 1, so only the page index changes between calls.
        RedRequestBody body = new RedRequestBody("QueryAccountResources");
        body.put("resType", "0");
        body.setPageIndex(pageIndex);
        body.setMode(1);
        body.setDirection(1);
        RequestBody requestBody = RequestBody
                .create(NetAide.JSON, body.toString());
        // The call is enqueued rather than executed, so this method returns at once, and the
        // result reaches the caller's callback through the RespWrapperCallback wrapping it.
        NetAide.getRequestServes().post(body.getV_name(),body.getInterfacename(),requestBody).enqueue(new RespWrapperCallback<List<ZMediaInfoBean>>(callback));
    }

}
