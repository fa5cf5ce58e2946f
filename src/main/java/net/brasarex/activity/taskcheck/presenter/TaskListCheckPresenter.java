/*
 * Requests one page of order tasks to check and passes the list and the total page count to the
 * view, or passes the error message on failure. vLoading is called before the request, and
 * vMissLoad is called in both callbacks.
 */
package net.brasarex.activity.taskcheck.presenter;

import java.util.List;

import net.brasarex.activity.taskcheck.model.ITaskCheckModel;
import net.brasarex.activity.taskcheck.model.TaskCheckModel;
import net.brasarex.activity.taskcheck.view.ITaskCheckView;
import net.brasarex.bean.OrderTaskCheckInfo;
import net.brasarex.bean.ResQueryTaskCheckInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class TaskListCheckPresenter extends MyBasePresenter<ITaskCheckView>{

	private ITaskCheckModel model = new TaskCheckModel();
	
	public void getCheckList(ResQueryTaskCheckInfo param) {
		vLoading("", 0L);
		model.getCheckList(param, new ResultCallback<List<OrderTaskCheckInfo>>() {

			@Override
			public void onSuccess(List<OrderTaskCheckInfo> t, RespPageInfo info) {
				vMissLoad();
				// A success without page info shows nothing, because the view call needs the page
				// count.
				if (mvpView != null && info != null) {
					mvpView.loadTaskCheckList(t, info.getPageCount());
				}
			}

			@Override
			public void onFail(String code, String msg) {
				vMissLoad();
				if (mvpView != null) {
					mvpView.onErrorMsg(msg);
				}
			}
		});
		
	}

}
