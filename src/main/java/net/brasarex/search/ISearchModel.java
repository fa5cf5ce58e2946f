/*
 * Declares the search and resource-marking operations of the search feature. Each takes its
 * request data plus a ResultCallback and returns nothing, so results arrive only through the
 * callback. Six searches target different platforms and yield SearchResBean lists, except the
 * WeChat public account search, which yields SearchWXGZHBean. The collect pair takes a resource id
 * and type and yields one SearchResBean. The select pair takes a list of AccountResInfo and yields
 * such a list.
 */
package net.brasarex.search;

import java.util.List;

import net.brasarex.activity.main.popularize.zmt.bean.SearchResBean;
import net.brasarex.activity.main.popularize.zmt.bean.SearchWXGZHBean;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.network.req.bean.ReqSearchLiveBroadcastInfo;
import net.brasarex.network.req.bean.ReqSearchMicroblogInfo;
import net.brasarex.network.req.bean.ReqSearchNewsMediaInfo;
import net.brasarex.network.req.bean.ReqSearchQQZoneInfo;
import net.brasarex.network.req.bean.ReqSearchWeChatFriendsInfo;
import net.brasarex.network.req.bean.ReqSearchWeChatPubNumInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ISearchModel {
    void SearchWeChatFriendsInfo(ReqSearchWeChatFriendsInfo info, ResultCallback<List<SearchResBean>> resultCallback);

    void SearchMicroblogInfo(ReqSearchMicroblogInfo info, ResultCallback<List<SearchResBean>> resultCallback);

    void SearchQQZoneInfo(ReqSearchQQZoneInfo info, ResultCallback<List<SearchResBean>> resultCallback);

    void SearchLiveBroadcastInfo(ReqSearchLiveBroadcastInfo info, ResultCallback<List<SearchResBean>> resultCallback);

    void SearchNewsMediaInfo(ReqSearchNewsMediaInfo info, ResultCallback<List<SearchResBean>> resultCallback);

    void SearchWeChatPubNumInfo(ReqSearchWeChatPubNumInfo info, ResultCallback<List<SearchWXGZHBean>> resultCallback);

    /**
     * resId and resType together identify the resource being collected or uncollected.
     */
    void collectRes(long resId, int resType, ResultCallback<SearchResBean> resultCallback);

    void cancelCollectRes(long resId, int resType, ResultCallback<SearchResBean> resultCallback);

    void selectRes(List<AccountResInfo> accountResInfos, ResultCallback<List<AccountResInfo>> resultCallback);

    void cancelselectRes(List<AccountResInfo> accountResInfos, ResultCallback<List<AccountResInfo>> resultCallback);
}
