/*
 * Declares two account calls, fetching an account's social score and deleting one friend
 * impression by id, each answered through a ResultCallback.
 */
package net.brasarex.collection.model;

import net.brasarex.bean.FriendImpressions;
import net.brasarex.bean.SjfBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IResourceSjfModel {

    /**
     * 获取账号社交分
     */
    void getSjfInfo(long accountId,
                    ResultCallback<SjfBean> callback);

    /**
     * 删除朋友印象
     */
    void deleteFriendsImpression(long friendImpressionId,
                                 ResultCallback<FriendImpressions> callback);
}
