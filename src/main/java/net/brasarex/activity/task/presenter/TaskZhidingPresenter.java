/*
 * Drives the ITaskZhidingView screen by forwarding each request to IGetDetailTaskModel and routing
 * the ResultCallback reply back to the view. Every method except getTaskDetail first calls
 * NetAide.isNetworkAvailable() and returns at once when it is false. On success the view method
 * matching the action is called, and on failure the message goes to onErrorMsg. Where vLoading
 * opens a loading state, vMissLoad closes it on both paths. Each callback tests mvpView for null
 * first because the field may be empty when the reply arrives.
 */
package net.brasarex.activity.task.presenter;

import java.util.List;

import net.brasarex.activity.task.model.GetDetailTaskModel;
import net.brasarex.activity.task.model.IGetDetailTaskModel;
import net.brasarex.activity.task.view.ITaskZhidingView;
import net.brasarex.bean.TaskInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class TaskZhidingPresenter extends MyBasePresenter<ITaskZhidingView> {
	/**
	 * Single model shared by all five requests.
	 */
	private IGetDetailTaskModel model = new GetDetailTaskModel();

	/**
	 * Unlike the other requests, this one has no network check and opens loading immediately.
	 */
	public void getTaskDetail(long applyId, long taskId) {
		vLoading("", 0);// 显示loading
		model.getDetailTask(applyId, taskId, new ResultCallback<TaskInfo>() {

			// Here loading closes before the view gets the task, while in onFail it closes after
			// the error is passed on.
			@Override
			public void onSuccess(TaskInfo o, RespPageInfo pageInfo) {
				vMissLoad();// 隐藏loading
				if (mvpView != null) {
					mvpView.setTaskDetail(o);
				}

			}

			@Override
			public void onFail(String code, String msg) {
				if (mvpView != null) {
					mvpView.onErrorMsg(msg);

				}
				vMissLoad();// 隐藏loading

			}
		});
	}

	/**
	 * 取消认领
	 *
	 * @param taskId
	 */
	public void cancelTask(long taskId) {
		// The check comes before vLoading, so an early return never leaves a loading state that no
		// callback would close.
		if (!NetAide.isNetworkAvailable()) {
			G.toastCheckNetWork();
			return;
		}

		vLoading("", 0);
		model.cancelTask(taskId, new ResultCallback<TaskInfo>() {
			@Override
			public void onSuccess(TaskInfo data, RespPageInfo pageInfo) {
				if(mvpView != null){
					mvpView.cancelTask();
				}
				vMissLoad();
			}

			@Override
			public void onFail(String errorCode, String message) {
				if(mvpView != null){
					mvpView.onErrorMsg(message);
				}
				vMissLoad();
			}
		});
	}

	public void submitTask(long accTaskId, List<String> newPics, String editTasklink, String beizhuContent) {
		if (!NetAide.isNetworkAvailable()) {
			G.toastCheckNetWork();
			return;
		}
		vLoading("", 0);
		model.submitAccountTask(accTaskId, newPics, editTasklink, beizhuContent, new ResultCallback<TaskInfo>() {
			@Override
			public void onSuccess(TaskInfo data, RespPageInfo pageInfo) {
				if(mvpView != null){
					mvpView.submitTask();
				}
				vMissLoad();
			}

			@Override
			public void onFail(String errorCode, String message) {
				if(mvpView != null){
					mvpView.onErrorMsg(message);
				}
				vMissLoad();
			}
		});
	}

	public void resubmitTask(long accTaskId, List<String> newPics, String editTasklink, String beizhuContent) {
		if (!NetAide.isNetworkAvailable()) {
			G.toastCheckNetWork();
			return;
		}
		// No vLoading or vMissLoad wraps this request, so only reSubmitTask or onErrorMsg report
		// the outcome.
		model.resubmitAccountTask(accTaskId, newPics, editTasklink,  beizhuContent, new ResultCallback<TaskInfo>() {
			@Override
			public void onSuccess(TaskInfo data, RespPageInfo pageInfo) {
				if(mvpView != null){
					mvpView.reSubmitTask();
				}
			}

			@Override
			public void onFail(String errorCode, String message) {
				if(mvpView != null){
					mvpView.onErrorMsg(message);
				}
			}
		});
	}

	/**
	 * 完成指定单
	 */
	public void toFinishTask(long accTaskId) {
		if (!NetAide.isNetworkAvailable()) {
			G.toastCheckNetWork();
			return;
		}

		vLoading("", 0);
		// Finishing is requested through claimAppointTask.
		model.claimAppointTask(accTaskId, new ResultCallback<TaskInfo>() {

			@Override
			public void onSuccess(TaskInfo o, RespPageInfo pageInfo) {
				if(mvpView != null){
					mvpView.toFinishTask();
				}
				vMissLoad();
			}

			@Override
			public void onFail(String code, String msg) {
				if(mvpView != null){
					mvpView.onErrorMsg(msg);
				}
				vMissLoad();
			}
		});

	}
}
