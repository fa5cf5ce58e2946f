/*
 * Extends QuickCheckModel, so it also offers the picture list and the batch check. It adds two
 * single-task requests: fetching one task's detail, and submitting a check result for one task.
 * Both follow the same build, serialize and post steps, and the reply is delivered through the
 * given callback.
 */
package net.brasarex.activity.taskcheck.model;

import net.brasarex.bean.ResCheckInfo;
import net.brasarex.bean.ResTaskDetail;
import net.brasarex.bean.TaskInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class ToCheckModel extends QuickCheckModel{

	public void getTaskDetail(ResTaskDetail detail,
			ResultCallback<TaskInfo> resultCallback) {
		ReqBean<ResTaskDetail>req = new ReqBean<>();
		req.setInterfacename("GetAccountTaskDetail");
		req.setParam(detail);
		RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
		NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body)
				.enqueue(new RespWrapperCallback<>(resultCallback));
	}

	/**
	 * Posts AuditAccountTask for a single task, unlike the inherited quickCheck, which posts the
	 * batch interface.
	 */
	public void audioTask(ResCheckInfo param, ResultCallback<String> callback) {
		ReqBean<ResCheckInfo>req = new ReqBean<>();
		req.setInterfacename("AuditAccountTask");
		req.setParam(param);
		RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
		NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body)
				.enqueue(new RespWrapperCallback<>(callback));
		
	}

	

}
