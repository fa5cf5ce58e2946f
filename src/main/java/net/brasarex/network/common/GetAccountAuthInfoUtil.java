/*
 * Sends the GetAccountAuthInfo call with an empty-string param: ReqBean.toString turns the request
 * into signed JSON, which is posted under the bean's version name and interface name, and the
 * result reaches the caller's callback asynchronously through RespWrapperCallback.
 */
package net.brasarex.network.common;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespAccountAuthInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class GetAccountAuthInfoUtil {
	public static void getOrderInfo(ResultCallback<RespAccountAuthInfo> wrapperCallback){
		ReqBean<String> reqBean = new ReqBean<>();
		reqBean.setParam("");
		reqBean.setInterfacename("GetAccountAuthInfo");
		RequestBody requestBody = RequestBody.create(NetAide.JSON, reqBean.toString());
		NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody)
				.enqueue(new RespWrapperCallback<>(wrapperCallback));
	}
}
