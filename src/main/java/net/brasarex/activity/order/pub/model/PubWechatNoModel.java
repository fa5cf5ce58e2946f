/*
 * Builds JSON request bodies for WeChat public-account article orders and posts them, using the
 * same sequence as the live-broadcast model: fill a RedRequestBody named after the server
 * operation from an OrderInfo, serialize it with NetAide.JSON, post it, and route the reply to the
 * ResultCallback through RespWrapperCallback. The create and modify calls send article content,
 * dates, contact details, and per-resource account and price data. The modify call also identifies
 * the order, its task definition, and the article. The detail lookups send only the order id, and
 * no state is shared between calls.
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

public class PubWechatNoModel implements IPubWechatNoModel {

	@Override
	public void createPubWechatNo(OrderInfo order, ResultCallback<RespCreateOrder> callback) {
		// The operation name passed here also provides the v_name and interface name used when
		// posting.
		RedRequestBody body = new RedRequestBody("CreateAppointResWeChatPubNumArticleOrder");
		// A null or empty picture list leaves the picUrls key out of the body.
		if (!G.isListNullOrEmpty(order.getPicUrls())) {
			JSONArray imgUrls = new JSONArray();
			for (String s : order.getPicUrls()) {
				imgUrls.put(s);
			}
			body.put("picUrls", imgUrls);
		}
		body.put("linkUrl", order.getLinkUrl());
		body.put("title", order.getTitle());
		body.put("content", order.getContent());
		body.put("spreadType", order.getSpreadType());
		body.put("taskPosition", order.getTaskPosition());
		
		// Start and end both get the literal ":00" appended to the string from
		// DateUtils.dateForString.
		body.put("startDate", DateUtils.dateForString(order.getStartDate())+":00");
		body.put("endDate", DateUtils.dateForString(order.getEndDate())+":00");
		body.put("canPlatformModifyCopy", order.isCanPlatformModifyCopy());
		body.put("spreadDemand", order.getSpreadDemand());
		body.put("contactMan", order.getContactMan());
		body.put("contactTel", order.getContactTel());
        // One JSON object is built per ResourceInfo, in list order; the key is omitted when the
        // list is null or empty.
        if (!G.isListNullOrEmpty(order.getResources())) {
            JSONArray resources = new JSONArray();
            for (ResourceInfo resourceInfo : order.getResources()) {
				JSONObject res = new JSONObject();
				try {
					res.put("type", resourceInfo.getType());
					res.put("accountId", resourceInfo.getAccountId());
					res.put("appointResId", resourceInfo.getAppointResId());
					
					// The price text from String.valueOf becomes the BigDecimal, so a double 0.1
					// is sent as 0.1 exactly; non-numeric text raises NumberFormatException, which
					// is not caught here.
					res.put("costPrice", new BigDecimal(String.valueOf(resourceInfo.getCostPrice())));
					res.put("showPrice", new BigDecimal(String.valueOf(resourceInfo.getShowPrice())));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				resources.put(res);
			}
            body.put("resources", resources);
		}
		RequestBody req = RequestBody.create(NetAide.JSON, body.toString());
		// The call is enqueued and the method returns at once; the result arrives only through the
		// wrapped callback.
		NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), req)
				.enqueue(new RespWrapperCallback<RespCreateOrder>(callback));
	}

	@Override
	public void getOrderDetail(OrderInfo order, ResultCallback<OrderInfo> callback) {
		// Sends only orderId; the server reply is delivered as an OrderInfo.
		RedRequestBody body = new RedRequestBody("GetOrderInfo");
		body.put("orderId", order.getOrderId());
		RequestBody req = RequestBody.create(NetAide.JSON, body.toString());
		NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), req)
				.enqueue(new RespWrapperCallback<OrderInfo>(callback));
	}

	@Override
	public void getAccountResourcesDetail(OrderInfo order, ResultCallback<ArrayList<RespQuerySelectedRes>> callback) {
		// Same request as getOrderDetail, under GetOrderResInfo, returning a list of
		// RespQuerySelectedRes.
		RedRequestBody body = new RedRequestBody("GetOrderResInfo");
		body.put("orderId", order.getOrderId());
		RequestBody req = RequestBody.create(NetAide.JSON, body.toString());
		NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), req)
				.enqueue(new RespWrapperCallback<ArrayList<RespQuerySelectedRes>>(callback));
	}

	@Override
	public void upadteOrder(OrderInfo order, ResultCallback<OrderInfo> callback) {
		RedRequestBody body = new RedRequestBody("ModifyAppointResWeChatPubNumArticleOrder");
		body.put("orderId", order.getOrderId());
		if (order != null && order.getOrderTaskDefines() != null){
			// defineId is turned into a string by concatenating it with "".
			body.put("defineId",  order.getOrderTaskDefines().getDefineId()+"");
		}
		
		// articleId is only sent when the task definition holds WeChat article info.
		if (order != null && order.getOrderTaskDefines() != null && order.getOrderTaskDefines().getWeChatPubNumArticleInfo() != null){
			body.put("articleId", order.getOrderTaskDefines().getWeChatPubNumArticleInfo().getArticleId());
		}
		
		if (!G.isListNullOrEmpty(order.getPicUrls())) {
			JSONArray imgUrls = new JSONArray();
			for (String s : order.getPicUrls()) {
				imgUrls.put(s);
			}
			body.put("picUrls", imgUrls);
		}
		body.put("linkUrl", order.getLinkUrl());
		body.put("title", order.getTitle());
		body.put("content", order.getContent());
		body.put("spreadType", order.getSpreadType());
		body.put("taskPosition", order.getTaskPosition());
		
		body.put("startDate", DateUtils.dateForString(order.getStartDate())+":00");
		body.put("endDate", DateUtils.dateForString(order.getEndDate())+":00");
		body.put("canPlatformModifyCopy", order.isCanPlatformModifyCopy());
		body.put("spreadDemand", order.getSpreadDemand());
		body.put("contactMan", order.getContactMan());
		body.put("contactTel", order.getContactTel());
		// Unlike modify on the live model, each resource here keeps its type, account, and price
		// fields.
		if (!G.isListNullOrEmpty(order.getResources())) {
			JSONArray resources = new JSONArray();
			for (ResourceInfo resourceInfo : order.getResources()) {
				JSONObject res = new JSONObject();
				try {
					res.put("type", resourceInfo.getType());
					res.put("accountId", resourceInfo.getAccountId());
					res.put("appointResId", resourceInfo.getAppointResId());

					// Prices are put as the getters return them, without the BigDecimal conversion
					// that createPubWechatNo applies.
					res.put("costPrice", resourceInfo.getCostPrice());
					res.put("showPrice",  resourceInfo.getShowPrice());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				resources.put(res);
			}
			body.put("resources", resources);
		}
		RequestBody req = RequestBody.create(NetAide.JSON, body.toString());
		NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), req)
		.enqueue(new RespWrapperCallback<OrderInfo>(callback));
	}

}
