/*
 * Builds and sends the server requests behind the message list screen: two paged list queries and
 * two mark-as-read calls. Each method names an interface in a RedRequestBody, fills its fields,
 * serialises it to a JSON body, and posts it using the body's version and interface names. Results
 * return asynchronously through a RespWrapperCallback around the caller's callback. The class
 * holds no fields, so nothing is shared between calls and they may be made in any order.
 */
package net.brasarex.activity.main.mine.message.model;

import net.brasarex.bean.AccountPushMsgInfo;
import net.brasarex.bean.AccountSystemNoticeInfo;
import net.brasarex.bean.QueryAccountPushMsgResult;
import net.brasarex.bean.QueryAccountSystemNoticeResult;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class MessageListModel implements IGetMessageModel {

	@Override
	public void getSystemList(int index,AccountSystemNoticeInfo info, ResultCallback<QueryAccountSystemNoticeResult> callback) {
		RedRequestBody red_request_body = new RedRequestBody("QueryAccountSystemNotice");
		// The page index comes straight from the caller. The presenter treats index 1 as the first
		// page and replaces the shown list, and appends the results for any other index.
		red_request_body.setPageIndex(index);
		// The system list sends mode 1 and the personal list sends mode 2, while both send
		// direction 2.
		red_request_body.setMode(1);
		red_request_body.setDirection(2);
	    RequestBody requestBody = RequestBody.create(NetAide.JSON, red_request_body.toString());

	    NetAide.getRequestServes().post(red_request_body.getV_name(),red_request_body.getInterfacename(), requestBody)
	    		.enqueue(new RespWrapperCallback<QueryAccountSystemNoticeResult>(callback));
	}

	@Override
	public void getMineList(int index,AccountPushMsgInfo info, ResultCallback<QueryAccountPushMsgResult> callback) {
		RedRequestBody red_request_body = new RedRequestBody("QueryAccountPushMsg");
		red_request_body.setPageIndex(index);
		red_request_body.setMode(2);
		red_request_body.setDirection(2);
		RequestBody requestBody = RequestBody.create(NetAide.JSON, red_request_body.toString());
	    NetAide.getRequestServes().post(red_request_body.getV_name(),red_request_body.getInterfacename(), requestBody)
	    		.enqueue(new RespWrapperCallback<QueryAccountPushMsgResult>(callback));
	}

	@Override
	public void setSystemNoticeRead(long systemNoticeId, ResultCallback<Object> callback) {
		RedRequestBody red_request_body = new RedRequestBody("ReadSystemNotice");
		red_request_body.put("systemNoticeId", systemNoticeId);
		RequestBody requestBody = RequestBody.create(NetAide.JSON, red_request_body.toString());
	    NetAide.getRequestServes().post(red_request_body.getV_name(),red_request_body.getInterfacename(), requestBody)
	    		.enqueue(new RespWrapperCallback<Object>(callback));
	}

	@Override
	public void setPushMessageRead(long pushTaskId, ResultCallback<Object> callback) {
		RedRequestBody red_request_body = new RedRequestBody("ReadPushMessage");
		// This uses the same field name as the detail request in MessageAboutPddModel, so the same
		// push-task id identifies the message in both calls.
		red_request_body.put("msgPushTaskId", pushTaskId);
		RequestBody requestBody = RequestBody.create(NetAide.JSON, red_request_body.toString());

	    NetAide.getRequestServes().post(red_request_body.getV_name(),red_request_body.getInterfacename(), requestBody)
	    		.enqueue(new RespWrapperCallback<Object>(callback));
	}

}
