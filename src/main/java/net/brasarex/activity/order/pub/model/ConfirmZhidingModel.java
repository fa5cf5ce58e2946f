/*
 * Builds JSON requests for appointed-resource share orders and posts them to the server. Orders
 * can be text, link or video, chosen by binType, and the model can create one, update one, read
 * its details, or read its resource list. Each method fills a RedRequestBody named after the
 * remote interface, serializes it, and posts it through NetAide. The caller's ResultCallback is
 * wrapped in a RespWrapperCallback, so results arrive asynchronously once the call completes.
 */
package net.brasarex.activity.order.pub.model;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ResourceInfo;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmZhidingModel implements IConfirmZhidingModel {


    @Override
    public void createZhidingOrder(OrderInfo orderInfo, ResultCallback<RespCreateOrder> callback) {
        // binType 1, 2 and 3 pick the text, link and video interfaces. Any other value leaves body
        // null, so the shared puts below throw a NullPointerException, which means callers must
        // pass 1 to 3.
        RedRequestBody body = null;
        switch (orderInfo.getBinType()) {
            case 1://文字
                body = new RedRequestBody("CreateAppointResShareTextOrder");
                body.put("context", orderInfo.getContext());
                // The picUrls key is left out entirely when there are no pictures.
                if (!G.isListNullOrEmpty(orderInfo.getPicUrls())) {
                    JSONArray picurlarray = new JSONArray();
                    for (String urlstr : orderInfo.getPicUrls()) {
                        picurlarray.put(urlstr);
                    }
                    body.put("picUrls", picurlarray);
                }
                break;
            case 2://链接
                body = new RedRequestBody("CreateAppointResShareLinkOrder");
                body.put("title", orderInfo.getTitle());
                body.put("linkUrl", orderInfo.getLinkUrl());
                // iconUrl is sent only when it is not empty.
                if (!G.isEmpty(orderInfo.getIconUrl())) {
                    body.put("iconUrl", orderInfo.getIconUrl());
                }
                break;
            case 3://视频
                body = new RedRequestBody("CreateAppointResShareVideoOrder");
                body.put("title", orderInfo.getTitle());
                body.put("videoUrl", orderInfo.getVideoUrl());
                break;
        }

        // ":00" is added to the string DateUtils produces, for both the start and end date.
        body.put("startDate", DateUtils.dateForString(orderInfo.getStartDate()) + ":00");
        body.put("endDate", DateUtils.dateForString(orderInfo.getEndDate()) + ":00");
        body.put("canPlatformModifyCopy", orderInfo.isCanPlatformModifyCopy());
        body.put("spreadDemand", orderInfo.getSpreadDemand());
        // Concatenating with "" always sends a string, so a null contact name becomes the text
        // "null".
        body.put("contactMan", orderInfo.getContactMan() + "");
        body.put("contactTel", orderInfo.getContactTel());
        // The resources array is left out when no resources are chosen.
        if (!G.isListNullOrEmpty(orderInfo.getResources())) {
            JSONArray resArray = new JSONArray();
            for (ResourceInfo res : orderInfo.getResources()) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("type", res.getType());
                    obj.put("accountId", res.getAccountId());
                    obj.put("appointResId", res.getAppointResId());
                    // The price goes through String.valueOf, so the JSON decimal keeps the printed
                    // digits; a binary double such as 0.1 would otherwise expand into a long
                    // fraction.
                    obj.put("costPrice", new BigDecimal(String.valueOf(res.getCostPrice())));
                    obj.put("showPrice", new BigDecimal(String.valueOf(res.getShowPrice())));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resArray.put(obj);
            }
            body.put("resources", resArray);
        }

        // The same body provides the JSON text, the version name and the interface name used in
        // the post.
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<RespCreateOrder>(callback));
    }

    @Override
    public void getOrderDetail(OrderInfo orderInfo, ResultCallback<OrderInfo> callback) {
        // Only the orderId is sent; the server's reply is parsed into an OrderInfo.
        RedRequestBody body = new RedRequestBody("GetOrderInfo");
        body.put("orderId", orderInfo.getOrderId());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<OrderInfo>(callback));
    }

    @Override
    public void getAccountResourcesDetail(OrderInfo orderInfo, ResultCallback<ArrayList<RespQuerySelectedRes>> callback) {
        // Asks for the resources attached to the order, returned as a list of
        // RespQuerySelectedRes.
        RedRequestBody body = new RedRequestBody("GetOrderResInfo");
        body.put("orderId", orderInfo.getOrderId());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<ArrayList<RespQuerySelectedRes>>(callback));
    }

    @Override
    public void upadteOrder(OrderInfo orderInfo, ResultCallback<OrderInfo> callback) {
        // Uses the same binType switch as createZhidingOrder, with the Modify interfaces. It also
        // sends the id of the existing share content, and it sends no resources array.
        RedRequestBody body = null;
        switch (orderInfo.getBinType()) {
            case 1://文字
                body = new RedRequestBody("ModifyAppointResShareTextOrder");
                body.put("context", orderInfo.getContext());
                if (!G.isListNullOrEmpty(orderInfo.getPicUrls())) {
                    JSONArray picurlarray = new JSONArray();
                    for (String urlstr : orderInfo.getPicUrls()) {
                        picurlarray.put(urlstr);
                    }
                    body.put("picUrls", picurlarray);
                }
                // The share content id is sent only when the order's task defines carry text info;
                // otherwise the key is omitted.
                if (orderInfo != null && orderInfo.getOrderTaskDefines() != null && orderInfo.getOrderTaskDefines().getShareTextInfo() != null) {
                    body.put("shareTextId", orderInfo.getOrderTaskDefines().getShareTextInfo().getShareTextId());
                }
                break;
            case 2://链接
                body = new RedRequestBody("ModifyAppointResShareLinkOrder");
                body.put("title", orderInfo.getTitle());
                body.put("linkUrl", orderInfo.getLinkUrl());
                if (!G.isEmpty(orderInfo.getIconUrl())) {
                    body.put("iconUrl", orderInfo.getIconUrl());
                }
                if (orderInfo != null && orderInfo.getOrderTaskDefines() != null && orderInfo.getOrderTaskDefines().getShareLinkInfo() != null) {
                    body.put("shareLinkId", orderInfo.getOrderTaskDefines().getShareLinkInfo().getShareLinkId());
                }
                break;
            case 3://视频
                body = new RedRequestBody("ModifyAppointResShareVideoOrder");
                body.put("title", orderInfo.getTitle());
                body.put("videoUrl", orderInfo.getVideoUrl());
                if (orderInfo != null && orderInfo.getOrderTaskDefines() != null && orderInfo.getOrderTaskDefines().getShareVideoInfo() != null) {
                    body.put("shareVideoId", orderInfo.getOrderTaskDefines().getShareVideoInfo().getShareVideoId());
                }
                break;
        }

        // Here the orderId is sent as a string, while the two query methods put it unconverted.
        body.put("orderId", orderInfo.getOrderId() + "");
        // defineId is included only when the order has task defines.
        if (orderInfo != null && orderInfo.getOrderTaskDefines() != null) {
            body.put("defineId", orderInfo.getOrderTaskDefines().getDefineId());
        }
        body.put("orderName", orderInfo.getOrderName());
        body.put("startDate", DateUtils.dateForString(orderInfo.getStartDate()) + ":00");
        body.put("endDate", DateUtils.dateForString(orderInfo.getEndDate()) + ":00");
        body.put("canPlatformModifyCopy", orderInfo.isCanPlatformModifyCopy());
        body.put("spreadDemand", orderInfo.getSpreadDemand());
        body.put("contactMan", orderInfo.getContactMan() + "");
        body.put("contactTel", orderInfo.getContactTel());

        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<OrderInfo>(callback));
    }
}
