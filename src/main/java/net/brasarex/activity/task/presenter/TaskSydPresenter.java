/*
 * Loads one task's details for an ITaskSydView with TaskZhidingModel.getDetailTask, skipping the
 * request when offline. The result or the failure message goes to the view. vMissLoad is called
 * last in both callbacks, after the view update.
 */
package net.brasarex.activity.task.presenter;

import net.brasarex.activity.task.model.TaskZhidingModel;
import net.brasarex.activity.task.view.ITaskSydView;
import net.brasarex.bean.TaskInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class TaskSydPresenter extends MyBasePresenter<ITaskSydView> {
    private TaskZhidingModel model = new TaskZhidingModel();

    public void getTaskDetail(long taskId, long userId) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        // With no view attached the response is dropped, but loading is still cleared.
        model.getDetailTask(taskId, userId, new ResultCallback<TaskInfo>() {
            @Override
            public void onSuccess(TaskInfo taskInfo, RespPageInfo respPageInfo) {
                if (mvpView != null) {
                    mvpView.setTaskDetail(taskInfo);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });

    }

}
