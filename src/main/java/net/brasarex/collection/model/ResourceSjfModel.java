/*
 * Posts two account requests: GetAccountSocialScore with accountId, and DeleteFriendImpressionInfo
 * with friendImpressionId. Each builds a RedRequestBody named for the remote interface and adds
 * its single id as a long. It then posts the string form as NetAide.JSON and delivers the reply to
 * the callback through RespWrapperCallback, returning before the reply arrives.
 */
package net.brasarex.collection.model;

import net.brasarex.bean.FriendImpressions;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.SjfBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class ResourceSjfModel implements IResourceSjfModel {

    @Override
    public void getSjfInfo(long accountId, ResultCallback<SjfBean> callback) {
        RedRequestBody requestBody = new RedRequestBody("GetAccountSocialScore");
        requestBody.put("accountId", accountId);
        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes().post(requestBody.getV_name(),
                requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void deleteFriendsImpression(long friendImpressionId, ResultCallback<FriendImpressions> callback) {
        RedRequestBody requestBody = new RedRequestBody("DeleteFriendImpressionInfo");
        // The delete is answered with a FriendImpressions bean rather than a status string.
        requestBody.put("friendImpressionId", friendImpressionId);
        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes().post(requestBody.getV_name(),
                requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

}
