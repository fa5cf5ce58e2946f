/*
 * Fetches one push message's details by posting a JSON request named GetAccountPushMsgInfo,
 * carrying the code and push-task id, and passing the response to the caller's callback.
 */
package net.brasarex.activity.main.mine.message.model;

import net.brasarex.bean.AccountPushMsgInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class MessageAboutPddModel implements IMessageAboutPddModel {
	/**
	 * 获取消息详情接口
	 * 
	 * @param callback
	 */
	@Override
	public void getMessageDetail(String code, long msgPushTaskId, ResultCallback<AccountPushMsgInfo> callback) {
		RedRequestBody red_request_body = new RedRequestBody("GetAccountPushMsgInfo");
		red_request_body.put("code", code);
		red_request_body.put("msgPushTaskId", msgPushTaskId);
	    // The body is serialised from the request object here, so both fields must be put before
	    // this line or they are not sent.
	    RequestBody requestBody = RequestBody.create(NetAide.JSON, red_request_body.toString());
	    // The post is queued asynchronously, and the response goes to a RespWrapperCallback
	    // wrapped around the caller's callback.
	    NetAide.getRequestServes().post(red_request_body.getV_name(),red_request_body.getInterfacename(), requestBody)
	    		.enqueue(new RespWrapperCallback<AccountPushMsgInfo>(callback));
	}

}
