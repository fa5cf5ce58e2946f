/*
 * Sends the favorite-resource query and the account-resource delete to the server. Each method
 * wraps its typed request in a ReqBean, names the remote interface, posts the bean's string form
 * with NetAide.JSON as media type, and passes the reply to its callback through
 * RespWrapperCallback.
 */
package net.brasarex.collection.model;

import java.util.List;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.ReqDeleteAccountResourceRequestType;
import net.brasarex.network.resp.bean.ReqQueryAccountFavoriteResourceRequestType;
import net.brasarex.network.resp.bean.RespAccountFavoriteResourceDto;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class ColletionModel implements ICollectionModel {
    @Override
    public void QueryAccountFavoriteResource(ReqQueryAccountFavoriteResourceRequestType requestType, ResultCallback<List<RespAccountFavoriteResourceDto>> callback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setParam(requestType);
        // The name must be set before the post, because getInterfacename is read as post's second
        // argument. The call is enqueued, so this method returns before any reply arrives.
        reqBean.setInterfacename("QueryAccountFavoriteResource");
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void DeleteAccountResource(ReqDeleteAccountResourceRequestType requestType, ResultCallback<String> stringResultCallback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setParam(requestType);
        // Same steps as the query, but the reply goes to a String callback.
        reqBean.setInterfacename("DeleteAccountResource");
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(stringResultCallback));
    }
}
