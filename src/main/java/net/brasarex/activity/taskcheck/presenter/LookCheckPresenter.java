/*
 * Loads one task's detail through ToCheckModel and passes it to the view for display, or passes on
 * the failure message. Each callback checks mvpView for null, so a reply that arrives with no view
 * attached is dropped.
 */
package net.brasarex.activity.taskcheck.presenter;

import net.brasarex.activity.taskcheck.model.ToCheckModel;
import net.brasarex.activity.taskcheck.view.IShowTaskView;
import net.brasarex.bean.ResTaskDetail;
import net.brasarex.bean.TaskInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class LookCheckPresenter extends MyBasePresenter<IShowTaskView>{

	private ToCheckModel model = new ToCheckModel();
	public void getTaskPicImage(ResTaskDetail detail) {
		model.getTaskDetail(detail, new ResultCallback<TaskInfo>() {

			@Override
			public void onSuccess(TaskInfo t, RespPageInfo info) {
				if (mvpView != null) {
					mvpView.setTaskPic(t);
				}
			}

			@Override
			public void onFail(String code, String msg) {
				if (mvpView != null) {
					mvpView.onErrorMsg(msg);
				}
			}
		});
		
	}

}
