/*
 * Implements ISearchModel by posting JSON requests through NetAide's request service and enqueuing
 * them. Each method returns at once, and the outcome reaches the caller's ResultCallback through a
 * RespWrapperCallback. The six searches wrap their request object in a ReqBean named after the
 * server interface. The other four build a RedRequestBody keyed by interface name and add fields
 * one by one. Collect and cancel share one interface, as do select and cancel, and each pair
 * differs only in operType: 1 adds, 2 removes. No state is kept between calls.
 */
package net.brasarex.search;

import java.util.List;

import net.brasarex.activity.main.popularize.zmt.bean.SearchResBean;
import net.brasarex.activity.main.popularize.zmt.bean.SearchWXGZHBean;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqSearchLiveBroadcastInfo;
import net.brasarex.network.req.bean.ReqSearchMicroblogInfo;
import net.brasarex.network.req.bean.ReqSearchNewsMediaInfo;
import net.brasarex.network.req.bean.ReqSearchQQZoneInfo;
import net.brasarex.network.req.bean.ReqSearchWeChatFriendsInfo;
import net.brasarex.network.req.bean.ReqSearchWeChatPubNumInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchModel implements ISearchModel {

    /**
     * 按条件搜索微信好友
     */
    @Override
    public void SearchWeChatFriendsInfo(ReqSearchWeChatFriendsInfo info, ResultCallback<List<SearchResBean>> resultCallback) {
        // The ReqBean carries the interface name and the request object. Its toString() yields the
        // JSON body, and getV_name() and getInterfacename() supply the post arguments, so the
        // interface name must be set before either is read.
        ReqBean<ReqSearchWeChatFriendsInfo> reqBean = new ReqBean<>();
        reqBean.setInterfacename("SearchWeChatFriendsInfo");
        reqBean.setParam(info);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        // enqueue sends the call asynchronously; RespWrapperCallback receives the response and
        // passes the result on to resultCallback.
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }

    /**
     * 按条件搜索微博
     */
    @Override
    public void SearchMicroblogInfo(ReqSearchMicroblogInfo info, ResultCallback<List<SearchResBean>> resultCallback) {
        ReqBean<ReqSearchMicroblogInfo> reqBean = new ReqBean<>();
        // Same flow as the WeChat friends search; only the interface name and request type change.
        reqBean.setInterfacename("SearchMicroblogInfo");
        reqBean.setParam(info);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }

    /**
     * 按条件搜索qq空间
     */
    @Override
    public void SearchQQZoneInfo(ReqSearchQQZoneInfo info, ResultCallback<List<SearchResBean>> resultCallback) {
        ReqBean<ReqSearchQQZoneInfo> reqBean = new ReqBean<>();
        // Only the interface name and request type differ from the other searches.
        reqBean.setInterfacename("SearchQQZoneInfo");
        reqBean.setParam(info);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }

    /**
     * 按条件搜索直播
     */
    @Override
    public void SearchLiveBroadcastInfo(ReqSearchLiveBroadcastInfo info, ResultCallback<List<SearchResBean>> resultCallback) {
        ReqBean<ReqSearchLiveBroadcastInfo> reqBean = new ReqBean<>();
        reqBean.setInterfacename("SearchLiveBroadcastInfo");
        reqBean.setParam(info);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }

    /**
     * 按条件搜索新闻
     */
    @Override
    public void SearchNewsMediaInfo(ReqSearchNewsMediaInfo info, ResultCallback<List<SearchResBean>> resultCallback) {
        ReqBean<ReqSearchNewsMediaInfo> reqBean = new ReqBean<>();
        reqBean.setInterfacename("SearchNewsMediaInfo");
        reqBean.setParam(info);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }

    /**
     * 按条件搜索微信公众号
     */
    @Override
    public void SearchWeChatPubNumInfo(ReqSearchWeChatPubNumInfo info, ResultCallback<List<SearchWXGZHBean>> resultCallback) {
        ReqBean<ReqSearchWeChatPubNumInfo> reqBean = new ReqBean<>();
        // Same flow as the other searches, but the callback is typed for SearchWXGZHBean results
        // rather than SearchResBean.
        reqBean.setInterfacename("SearchWeChatPubNumInfo");
        reqBean.setParam(info);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }

    /**
     * 收藏
     */
    @Override
    public void collectRes(long resId, int resType, ResultCallback<SearchResBean> resultCallback) {
        // RedRequestBody is built around the interface name and holds the fields added with put;
        // its toString() gives the JSON body.
        RedRequestBody redRequestBody = new RedRequestBody("CollectAccountResource");
        redRequestBody.put("resType", resType);
        redRequestBody.put("resId", resId);
        // operType 1 marks the resource as collected; cancelCollectRes sends the same interface
        // and fields with operType 2.
        redRequestBody.put("operType", 1);
        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }

    /**
     * 取消收藏
     */
    @Override
    public void cancelCollectRes(long resId, int resType, ResultCallback<SearchResBean> resultCallback) {
        RedRequestBody redRequestBody = new RedRequestBody("CollectAccountResource");
        redRequestBody.put("resType", resType);
        redRequestBody.put("resId", resId);
        // Only this value separates un-collecting from collectRes.
        redRequestBody.put("operType", 2);
        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }


    /**
     * 加入投放篮
     */
    @Override
    public void selectRes(List<AccountResInfo> accountResInfos, ResultCallback<List<AccountResInfo>> resultCallback) {
        RedRequestBody redRequestBody = new RedRequestBody("SelectAccountRes");
        // A null or empty list skips the accountResInfos field entirely, yet the request is still
        // posted with only operType.
        if (!G.isListNullOrEmpty(accountResInfos)) {
            JSONArray jsonArray = new JSONArray();
            for (AccountResInfo accountResInfo : accountResInfos) {
                JSONObject jsonObject = new JSONObject();
                // The object is added to the array only after both puts succeed, so an item whose
                // put throws is logged and left out while the loop goes on. With three items and a
                // failure on the second, the array holds two.
                try {
                    jsonObject.put("resId", accountResInfo.getResId());
                    jsonObject.put("resType", accountResInfo.getResType());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The whole array goes in as a single field, one {resId, resType} object per kept
            // item.
            redRequestBody.put("accountResInfos", jsonArray);
        }

        // operType 1 adds the listed resources to the basket; cancelselectRes sends the same
        // interface with 2.
        redRequestBody.put("operType", 1);
        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }


    /**
     * 取消投放篮
     */
    @Override
    public void cancelselectRes(List<AccountResInfo> accountResInfos, ResultCallback<List<AccountResInfo>> resultCallback) {
        RedRequestBody redRequestBody = new RedRequestBody("SelectAccountRes");
        // Builds the same accountResInfos array as selectRes, skipping empty input and failed
        // items in the same way.
        if (!G.isListNullOrEmpty(accountResInfos)) {
            JSONArray jsonArray = new JSONArray();
            for (AccountResInfo accountResInfo : accountResInfos) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("resId", accountResInfo.getResId());
                    jsonObject.put("resType", accountResInfo.getResType());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            redRequestBody.put("accountResInfos", jsonArray);
        }
        // operType 2 removes the listed resources instead of adding them.
        redRequestBody.put("operType", 2);
        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));
    }
}
