/*
 * Implements both quick-check requests in the same way. The parameter is wrapped in a ReqBean
 * tagged with a server interface name and serialized with toString into a JSON request body. It is
 * then posted through NetAide's request service, using the bean's version name and interface name.
 * The reply reaches the caller only through its ResultCallback, wrapped in a RespWrapperCallback.
 */
package net.brasarex.activity.taskcheck.model;

import java.util.List;

import net.brasarex.bean.CheckPicInfo;
import net.brasarex.bean.ResCheckPicInfo;
import net.brasarex.bean.ResQuickCheckInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class QuickCheckModel implements IQuickCheckModel{

	@Override
	public void getCheckList(ResCheckPicInfo param, ResultCallback<List<CheckPicInfo>> callback) {
		ReqBean<ResCheckPicInfo>req = new ReqBean<>();
		req.setInterfacename("QueryAccountToAuditTaskPic");
		req.setParam(param);
		RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
		NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body)
				.enqueue(new RespWrapperCallback<>(callback));
	}

	@Override
	public void quickCheck(ResQuickCheckInfo param, ResultCallback<String> callback) {
		ReqBean<ResQuickCheckInfo>req = new ReqBean<>();
		// This is the batch interface; the single-task check in ToCheckModel posts a different
		// interface name.
		req.setInterfacename("BatchAuditAccountTask");
		req.setParam(param);
		RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
		NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body)
				.enqueue(new RespWrapperCallback<>(callback));
		
	}

	 
	
}
