/*
 * Sends the GetOrderInfo call for the given order: the ReqOrderId becomes the param of a ReqBean,
 * whose toString yields signed JSON that is posted under its version and interface name, with the
 * asynchronous result delivered through RespWrapperCallback to the caller's callback.
 */
package net.brasarex.network.common;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqOrderId;
import net.brasarex.network.resp.bean.RespOrderDetailInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class GetOrderInfoUtil {
	public static void getOrderInfo(ReqOrderId reqOrderId, ResultCallback<RespOrderDetailInfo> wrapperCallback){
		ReqBean<ReqOrderId> reqBean = new ReqBean<>();
		reqBean.setParam(reqOrderId);
		reqBean.setInterfacename("GetOrderInfo");
		RequestBody requestBody = RequestBody.create(NetAide.JSON, reqBean.toString());
		NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody)
				.enqueue(new RespWrapperCallback<>(wrapperCallback));
	}
}
