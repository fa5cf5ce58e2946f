/*
 * Drives a task detail screen and task claiming for an ITaskLiebianView, both through
 * GetDetailTaskModel. getTaskDetail fetches a LiebianOrder for a task and account. toFinishTask
 * claims the task and passes the resulting account task id to the view. Each request is bracketed
 * by vLoading and vMissLoad.
 */
package net.brasarex.activity.task.presenter;

import net.brasarex.activity.task.model.GetDetailTaskModel;
import net.brasarex.activity.task.model.IGetDetailTaskModel;
import net.brasarex.activity.task.view.ITaskLiebianView;
import net.brasarex.bean.LiebianOrder;
import net.brasarex.bean.TaskInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class TaskLiebianPresenter extends MyBasePresenter<ITaskLiebianView> {
    private IGetDetailTaskModel model = new GetDetailTaskModel();

    /**
     * 获取裂变任务详情
     *
     * @param taskId
     * @param accountId
     */
    public void getTaskDetail(long taskId, long accountId) {
        vLoading("", 0);
        model.getLiebianTask(taskId, accountId, new ResultCallback<LiebianOrder>() {
            @Override
            public void onSuccess(LiebianOrder liebianOrder, RespPageInfo respPageInfo) {
                // On success loading is cleared before setTaskDetail; on failure it is cleared
                // after onErrorMsg.
                vMissLoad();

                if (mvpView != null) {
                    mvpView.setTaskDetail(liebianOrder);
                }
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

    /**
     * 领取任务
     *
     * @param taskId
     * @param userId
     */
    public void toFinishTask(long taskId, long userId) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        // The literals 2 and 0 are passed to claimNoZhidingAppointTask as given; their meaning is
        // set by the model.
        model.claimNoZhidingAppointTask(2, taskId, userId, 0, new ResultCallback<TaskInfo>() {
            @Override
            public void onSuccess(TaskInfo taskInfo, RespPageInfo respPageInfo) {
                // A null taskInfo skips the view call but still reaches vMissLoad, so loading is
                // cleared while the view gets neither toFinishTask nor an error.
                if (mvpView != null&&taskInfo!=null) {
                    G.look("taskInfo.getAccountTaskId()="+taskInfo.getAccountTaskId());
                    mvpView.toFinishTask(taskInfo.getAccountTaskId());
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
