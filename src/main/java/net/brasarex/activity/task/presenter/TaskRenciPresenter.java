/*
 * Backs a task screen through one TaskZhidingModel: it loads task details, submits or resubmits
 * proof for an account task, fetches a merchant sub-order and claims a task. Every method calls
 * vLoading before its model call and vMissLoad in both callbacks. Offline checks guard every
 * method except getOrderDetail. Failures go to the view's onErrorMsg, except in getTaskDetail,
 * which passes the message to G.toast instead.
 */
package net.brasarex.activity.task.presenter;

import java.util.List;

import net.brasarex.activity.task.model.TaskZhidingModel;
import net.brasarex.activity.task.view.ITaskRenciView;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class TaskRenciPresenter extends MyBasePresenter<ITaskRenciView> {
    private TaskZhidingModel model = new TaskZhidingModel();

    public void getTaskDetail(long taskId, long userId) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        // The view gets taskInfo even if it is null; only mvpView is checked.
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
                // Unlike the other methods here, a failure is not sent to the view; only G.toast
                // receives the message, so the view gets no error callback.
                G.toast(msg);
                vMissLoad();
            }
        });

    }

    //提交任务
    public void submitTask(long accountTaskId, List<String> taskProofPicPath, String reserveCode, String dialCode) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        // taskProofPicPath, reserveCode and dialCode go to the model as given; none is checked for
        // null or empty here.
        model.submitAccountTask(accountTaskId, taskProofPicPath, reserveCode, dialCode, new ResultCallback<TaskInfo>() {
            @Override
            public void onSuccess(TaskInfo taskInfo, RespPageInfo respPageInfo) {
                if (mvpView != null) {
                    mvpView.submitTask();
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


    public void resubmitTask(long accountTaskId, List<String> taskProofPicPath, String reserveCode, String dialCode) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        // Same flow as submitTask, but through resubmitAccountTask, and success is reported with
        // reSubmitTask instead of submitTask, so the view can tell the two apart.
        model.resubmitAccountTask(accountTaskId, taskProofPicPath, reserveCode, dialCode, new ResultCallback<TaskInfo>() {
            @Override
            public void onSuccess(TaskInfo taskInfo, RespPageInfo respPageInfo) {
                if (mvpView != null) {
                    mvpView.reSubmitTask();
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

    //获取商家子单信息
    public void getOrderDetail(OrderInfo orderInfo) {
        vLoading("", 0);
        // The callback parameter orderInfo shadows the method's orderInfo, so setOrderInfo
        // receives the model's result, not the argument.
        model.getOrderDetail(orderInfo, new ResultCallback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo, RespPageInfo respPageInfo) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.setOrderInfo(orderInfo);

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
        // Same claim call as TaskLiebianPresenter.toFinishTask: 2 and 0 are passed as given, and a
        // null taskInfo skips the view but still clears loading.
        model.claimNoZhidingAppointTask(2, taskId, userId, 0, new ResultCallback<TaskInfo>() {
            @Override
            public void onSuccess(TaskInfo taskInfo, RespPageInfo respPageInfo) {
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
