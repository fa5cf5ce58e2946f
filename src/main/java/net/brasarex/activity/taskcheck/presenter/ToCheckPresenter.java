/*
 * Drives the single-task check screen through ToCheckModel. checkTask submits one task's check
 * result and reports either success or the failure message. getTaskPicImage loads the task detail
 * for display. The two requests share no state, and each callback skips the view when mvpView is
 * null.
 */
package net.brasarex.activity.taskcheck.presenter;

import net.brasarex.activity.taskcheck.model.ToCheckModel;
import net.brasarex.activity.taskcheck.view.IToCheckView;
import net.brasarex.bean.ResCheckInfo;
import net.brasarex.bean.ResTaskDetail;
import net.brasarex.bean.TaskInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class ToCheckPresenter extends MyBasePresenter<IToCheckView>{

	private ToCheckModel model = new ToCheckModel();
	
	public void checkTask(ResCheckInfo param) {
		// Uses the single-task request, not the batch quickCheck that QuickCheckPresenter calls.
		model.audioTask(param, new ResultCallback<String>() {

			@Override
			public void onSuccess(String t, RespPageInfo info) {
				if (mvpView != null) {
					mvpView.checkSuccess();
				}
			}

			@Override
			public void onFail(String code, String msg) {
				if (mvpView != null) {
					mvpView.checkFail(msg);
				}				
			}
		});
		
	}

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
