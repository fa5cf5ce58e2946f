/*
 * Builds JSON request bodies for live-broadcast orders and posts them. Every method follows the
 * same path: a RedRequestBody named after the server operation is filled from an OrderInfo,
 * serialized with NetAide.JSON, posted with the body's v_name and interface name, and the reply
 * reaches the caller's ResultCallback through a RespWrapperCallback. Creating and modifying an
 * order send largely the same order fields, but modifying also sends the order and task-definition
 * ids and a reduced record for each resource. The detail lookups send only the order id, and the
 * class holds no fields, so its calls need no particular order.
 */
package net.brasarex.activity.order.pub.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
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

public class PubLiveModel implements IPubLiveModel {

	@Override
	public void createLiveOrder(OrderInfo order, ResultCallback<RespCreateOrder> callback) {
		// The constructor argument names the server operation; the same body later supplies
		// getV_name and getInterfacename for the post.
		RedRequestBody body = new RedRequestBody("CreateAppointResLiveBroadcastOrder");
		body.put("broadcastMode",order.getBroadcastMode());
		body.put("spreadName",order.getSpreadName());
		body.put("taskDemand",order.getTaskDemand());
		body.put("broadcastTimes",order.getBroadcastTimes());
		body.put("broadcastGames",order.getBroadcastGames());
		// picUrls is left out entirely when the list is null or empty, so the server sees no key
		// rather than an empty array.
		if (!G.isListNullOrEmpty(order.getPicUrls())) {
			JSONArray imgUrls = new JSONArray();
			for (String s : order.getPicUrls()) {
				imgUrls.put(s);
			}
			body.put("picUrls", imgUrls);
		}
		// The literal ":00" is appended to each string from DateUtils.dateForString; start and end
		// are formatted the same way.
		body.put("startDate", DateUtils.dateForString(order.getStartDate())+":00");
		body.put("endDate", DateUtils.dateForString(order.getEndDate())+":00");
		body.put("canPlatformModifyCopy", order.isCanPlatformModifyCopy());
		body.put("spreadDemand", order.getSpreadDemand());
		body.put("contactMan", order.getContactMan());
		body.put("contactTel", order.getContactTel());
		G.look("order.getResources="+order.getResources());
        // resources, like picUrls, is only sent when the list has entries; each ResourceInfo
        // becomes one JSON object in list order.
        if (!G.isListNullOrEmpty(order.getResources())) {
            JSONArray resources = new JSONArray();
            for (ResourceInfo resourceInfo : order.getResources()) {
            	JSONObject res = new JSONObject();
				try {
					res.put("type", resourceInfo.getType());
					res.put("accountId", resourceInfo.getAccountId());
					res.put("appointResId", resourceInfo.getAppointResId());
					
					// Going through String.valueOf gives the decimal text of the price, so a
					// double 0.1 becomes BigDecimal 0.1 rather than the long binary expansion the
					// double constructor would give; text that is not a number throws
					// NumberFormatException, which the JSONException catch does not handle.
					res.put("costPrice", new BigDecimal(String.valueOf(resourceInfo.getCostPrice())));
					res.put("showPrice", new BigDecimal(String.valueOf(resourceInfo.getShowPrice())));
					res.put("broadcastGames", resourceInfo.getBroadcastGames());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				resources.put(res);
			}
            body.put("resources", resources);
		}
		// The whole body is serialized once here; anything put into it after this line would not
		// be sent.
		RequestBody req = RequestBody.create(NetAide.JSON, body.toString());
		// enqueue receives the caller's callback wrapped in RespWrapperCallback, and the method
		// returns without waiting for the reply.
		NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), req)
				.enqueue(new RespWrapperCallback<RespCreateOrder>(callback));
	}

	@Override
    public void getLiveWay(ResultCallback<List<DictionaryDataInfoBean>> callback) {
        RedRequestBody body = new RedRequestBody("GetDictionaryData");
        // Asks for dictionary entries of the single type code 22 under parentID "0" and delivers
        // them as a list.
        body.put("parentID", "0");
        JSONArray types = new JSONArray();
        types.put(22);
        body.put("types", types);
        RequestBody req = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), req)
                .enqueue(new RespWrapperCallback<List<DictionaryDataInfoBean>>(callback));
    }
    

	@Override
	public void getOrderDetail(OrderInfo order, ResultCallback<OrderInfo> callback) {
		// Only orderId is sent; the full OrderInfo comes back through the callback.
		RedRequestBody body = new RedRequestBody("GetOrderInfo");
		body.put("orderId", order.getOrderId());
		RequestBody req = RequestBody.create(NetAide.JSON, body.toString());
		NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), req)
				.enqueue(new RespWrapperCallback<OrderInfo>(callback));
	}

	@Override
	public void getAccountResourcesDetail(OrderInfo order, ResultCallback<ArrayList<RespQuerySelectedRes>> callback) {
		// Same request shape as getOrderDetail, but the GetOrderResInfo reply is a list of
		// RespQuerySelectedRes.
		RedRequestBody body = new RedRequestBody("GetOrderResInfo");
		body.put("orderId", order.getOrderId());
		RequestBody req = RequestBody.create(NetAide.JSON, body.toString());
		NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), req)
				.enqueue(new RespWrapperCallback<ArrayList<RespQuerySelectedRes>>(callback));
	}

	@Override
	public void upadteOrder(OrderInfo order, ResultCallback<OrderInfo> callback) {
		// Modify sends the same order fields as create except broadcastTimes, plus the identifiers
		// below.
		RedRequestBody body = new RedRequestBody("ModifyAppointResLiveBroadcastOrder");
		body.put("orderId", order.getOrderId());
		if (order != null && order.getOrderTaskDefines() != null){
			// Concatenating with "" sends defineId as a string.
			body.put("defineId",  order.getOrderTaskDefines().getDefineId()+"");
		}
		
		// liveBroadcastId is only sent when the task definition carries live-broadcast info.
		if (order != null && order.getOrderTaskDefines() != null && order.getOrderTaskDefines().getLiveBroadcastInfo() != null){
			body.put("liveBroadcastId", order.getOrderTaskDefines().getLiveBroadcastInfo().getLiveBroadcastId());
		}
		
		body.put("broadcastMode",order.getBroadcastMode());
		body.put("spreadName",order.getSpreadName());
		body.put("taskDemand",order.getTaskDemand());
		body.put("broadcastGames",order.getBroadcastGames());
		if (!G.isListNullOrEmpty(order.getPicUrls())) {
			JSONArray imgUrls = new JSONArray();
			for (String s : order.getPicUrls()) {
				imgUrls.put(s);
			}
			body.put("picUrls", imgUrls);
		}
		body.put("startDate", DateUtils.dateForString(order.getStartDate())+":00");
		body.put("endDate", DateUtils.dateForString(order.getEndDate())+":00");
		body.put("canPlatformModifyCopy", order.isCanPlatformModifyCopy());
		body.put("spreadDemand", order.getSpreadDemand());
		body.put("contactMan", order.getContactMan());
		body.put("contactTel", order.getContactTel());
		if (!G.isListNullOrEmpty(order.getResources())) {
			JSONArray resources = new JSONArray();
			for (ResourceInfo resourceInfo : order.getResources()) {
				JSONObject res = new JSONObject();
				try {
					// Each resource here carries only its orderAppointResId and broadcastGames,
					// not the type, account, or price fields sent on create.
					res.put("orderAppointResId", resourceInfo.getOrderAppointResId());
					res.put("broadcastGames", resourceInfo.getBroadcastGames());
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
