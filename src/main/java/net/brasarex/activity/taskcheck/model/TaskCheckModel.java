/*
 * Posts a QueryOrderTask request built from the query parameter and hands the reply, a list of
 * order tasks, to the caller's callback through RespWrapperCallback.
 */
package net.brasarex.activity.taskcheck.model;

import java.util.List;

import net.brasarex.bean.OrderTaskCheckInfo;
import net.brasarex.bean.ResQueryTaskCheckInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class TaskCheckModel implements ITaskCheckModel{
	@Override
	public void getCheckList(ResQueryTaskCheckInfo param,ResultCallback<List<OrderTaskCheckInfo>> callback) {
		ReqBean<ResQueryTaskCheckInfo>req = new ReqBean<>();
		// The interface name is set before the body is built, because toString serializes the
		// whole bean; the same name is also passed separately to post.
		req.setInterfacename("QueryOrderTask");
		req.setParam(param);
		RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
		NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body)
				.enqueue(new RespWrapperCallback<>(callback));
	}

}
