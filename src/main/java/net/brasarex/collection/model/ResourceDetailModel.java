/*
 * Builds and posts server requests for resource details and for selecting account resources. The
 * three detail methods map a resource type code from 1 to 6 onto a remote interface name in a
 * RedRequestBody and add resId. They differ only in how resId is written and in the callback type
 * that receives the reply. selectRes and cancelselectRes both call SelectAccountRes with the same
 * list payload and tell the server the action through operType, 1 for select and 2 for cancel.
 * Each request is posted as NetAide.JSON and answered through RespWrapperCallback.
 */
package net.brasarex.collection.model;

import java.util.List;

import net.brasarex.activity.main.popularize.zmt.bean.SearchResBean;
import net.brasarex.activity.main.popularize.zmt.bean.SearchWXGZHBean;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.QQZoneInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ZMedaiSianInfoBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqSearchLiveBroadcastInfo;
import net.brasarex.network.req.bean.ReqSearchMicroblogInfo;
import net.brasarex.network.req.bean.ReqSearchNewsMediaInfo;
import net.brasarex.network.req.bean.ReqSearchQQZoneInfo;
import net.brasarex.network.req.bean.ReqSearchWeChatFriendsInfo;
import net.brasarex.network.req.bean.ReqSearchWeChatPubNumInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.search.ISearchModel;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceDetailModel implements IResourceDetailModel, ISearchModel {
    @Override
    public void getResourceDetail(int resType, long resId, ResultCallback<ZMediaInfoBean> callback) {
        // Starts as null and is set only by a matching case. The code after the switch assumes
        // resType is one of 1 to 6; for example, 3 selects GetQQZoneInfo.
        RedRequestBody requestBody = null;
        switch (resType) {
            case 1:
                requestBody = new RedRequestBody("GetWeChatFriendsInfo");
                break;
            case 2:
                requestBody = new RedRequestBody("GetMicroblogInfo");
                break;
            case 3:
                requestBody = new RedRequestBody("GetQQZoneInfo");
                break;
            case 4:
                requestBody = new RedRequestBody("GetWeChatPubNumInfo");
                break;
            case 5:
                requestBody = new RedRequestBody("GetLiveBroadcastInfo");
                break;
            case 6:
                requestBody = new RedRequestBody("GetNewsMediaInfo");
                break;
        }

        // resId is passed to put as a long here, while the QQZone and Sina variants pass its
        // decimal string.
        requestBody.put("resId", resId);
        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes().post(requestBody.getV_name(),
                requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void getQQzoneZmtDetails(int resType, long resId, ResultCallback<QQZoneInfoBean> callback) {
        // Same type-to-interface table as getResourceDetail. A code of 2 here still calls
        // GetMicroblogInfo, but the reply goes to a callback typed for QQZoneInfoBean.
        RedRequestBody requestBody = null;
        switch (resType) {
            case 1:
                requestBody = new RedRequestBody("GetWeChatFriendsInfo");
                break;
            case 2:
                requestBody = new RedRequestBody("GetMicroblogInfo");
                break;
            case 3:
                requestBody = new RedRequestBody("GetQQZoneInfo");
                break;
            case 4:
                requestBody = new RedRequestBody("GetWeChatPubNumInfo");
                break;
            case 5:
                requestBody = new RedRequestBody("GetLiveBroadcastInfo");
                break;
            case 6:
                requestBody = new RedRequestBody("GetNewsMediaInfo");
                break;
        }

        // The string concatenation turns the long into decimal text, so 1024 is sent as "1024".
        requestBody.put("resId", "" + resId);
        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes().post(requestBody.getV_name(),
                requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));

    }

    @Override
    public void getSinaZmtDetails(int resType, long resId, ResultCallback<ZMedaiSianInfoBean> callback) {
        // Third copy of the same table, so any change to the type codes must be made in all three
        // methods.
        RedRequestBody requestBody = null;
        switch (resType) {
            case 1:
                requestBody = new RedRequestBody("GetWeChatFriendsInfo");
                break;
            case 2:
                requestBody = new RedRequestBody("GetMicroblogInfo");
                break;
            case 3:
                requestBody = new RedRequestBody("GetQQZoneInfo");
                break;
            case 4:
                requestBody = new RedRequestBody("GetWeChatPubNumInfo");
                break;
            case 5:
                requestBody = new RedRequestBody("GetLiveBroadcastInfo");
                break;
            case 6:
                requestBody = new RedRequestBody("GetNewsMediaInfo");
                break;
        }
        // As in getQQzoneZmtDetails, resId is sent as decimal text.
        requestBody.put("resId", "" + resId);
        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes().post(requestBody.getV_name(),
                requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void SearchWeChatFriendsInfo(ReqSearchWeChatFriendsInfo reqSearchWeChatFriendsInfo, ResultCallback<List<SearchResBean>> callback) {
    }

    @Override
    public void SearchMicroblogInfo(ReqSearchMicroblogInfo reqSearchMicroblogInfo, ResultCallback<List<SearchResBean>> callback) {
    }

    @Override
    public void SearchQQZoneInfo(ReqSearchQQZoneInfo reqSearchQQZoneInfo, ResultCallback<List<SearchResBean>> callback) {
    }

    @Override
    public void SearchWeChatPubNumInfo(ReqSearchWeChatPubNumInfo reqSearchWeChatPubNumInfo, ResultCallback<List<SearchWXGZHBean>> callback) {
    }

    @Override
    public void SearchLiveBroadcastInfo(ReqSearchLiveBroadcastInfo reqSearchLiveBroadcastInfo, ResultCallback<List<SearchResBean>> callback) {
    }

    @Override
    public void SearchNewsMediaInfo(ReqSearchNewsMediaInfo reqSearchNewsMediaInfo, ResultCallback<List<SearchResBean>> callback) {
    }

    @Override
    public void selectRes(List<AccountResInfo> accountResInfos, ResultCallback<List<AccountResInfo>> callback) {
        // Select and cancel share the SelectAccountRes interface, and only operType tells them
        // apart.
        RedRequestBody requestBody = new RedRequestBody("SelectAccountRes");
        // If the guard rejects the list, no accountResInfos key is added and the request carries
        // only operType.
        if (!G.isListNullOrEmpty(accountResInfos)) {
            JSONArray jsonArray = new JSONArray();
            for (AccountResInfo accountResInfo : accountResInfos) {
                // Each item becomes one object holding just resId and resType, such as
                // {"resId":7,"resType":2}. No other AccountResInfo fields are sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("resId", accountResInfo.getResId());
                    jsonObject.put("resType", accountResInfo.getResType());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    // If a put throws, the exception is printed and that item is left out of the
                    // array while the loop continues. The server can then receive fewer entries
                    // than the list holds.
                    e.printStackTrace();
                }
            }
            requestBody.put("accountResInfos", jsonArray);
        }
        // operType 1 marks a selection, and cancelselectRes sends 2 with an identical payload.
        requestBody.put("operType", 1);
        // The body is built only after every key is put, because toString captures the request as
        // it stands at this point.
        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes().post(requestBody.getV_name(),
                requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void cancelselectRes(List<AccountResInfo> accountResInfos, ResultCallback<List<AccountResInfo>> callback) {
        // Same payload construction as selectRes, so keep the two in step if the item fields
        // change.
        RedRequestBody requestBody = new RedRequestBody("SelectAccountRes");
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
            requestBody.put("accountResInfos", jsonArray);
        }
        // operType 2 is the only difference from the request that selectRes builds.
        requestBody.put("operType", 2);

        RequestBody body = RequestBody.create(NetAide.JSON, requestBody.toString());
        NetAide.getRequestServes().post(requestBody.getV_name(),
                requestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void collectRes(long resId, int resType, ResultCallback<SearchResBean> callback) {
    }

    @Override
    public void cancelCollectRes(long resId, int resType, ResultCallback<SearchResBean> callback) {

    }
}
