/*
 * Loads pages of tasks and toggles a task's visibility for an ITaskListView through TaskListModel.
 * getTaskList sends only page 1 to setNewData and appends every other page with addData. showHide
 * sends the toggle and, on success, hands back the caller's TaskInfo rather than the one returned
 * by the model. Both methods clear loading before touching the view.
 */
package net.brasarex.activity.task.presenter;

import java.util.List;

import net.brasarex.activity.task.model.ITaskListModel;
import net.brasarex.activity.task.model.TaskListModel;
import net.brasarex.activity.task.view.ITaskListView;
import net.brasarex.bean.TaskInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class TaskListPresenter extends MyBasePresenter<ITaskListView> {
    private ITaskListModel model;

    public TaskListPresenter() {
        // The model is created in the constructor, so it exists before any request method runs.
        model = new TaskListModel();
    }

    //获取任务列表
    public void getTaskList(final int page, TaskInfo taskInfo) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            if (mvpView != null) {
                mvpView.noNetWork();
            }
            return;
        }
        vLoading("", 0);
        model.getTaskList(page, taskInfo, new ResultCallback<List<TaskInfo>>() {
            @Override
            public void onSuccess(List<TaskInfo> list, RespPageInfo respPageInfo) {
                vMissLoad();
                // Example: page 1 calls setNewData with the list, and page 2 or 3 calls addData; a
                // page of 0 or below is not checked and also goes to addData.
                if (page == 1) {
                    if (mvpView != null) {
                        mvpView.setNewData(list);
                    }
                } else {
                    if (mvpView != null) {
                        mvpView.addData(list);
                    }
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

    //显示/隐藏任务
    public void showHide(final TaskInfo taskInfo) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        // The callback's info is not passed on; showHide gets the same taskInfo the caller passed
        // in, which the anonymous callback can capture because the parameter is final.
        model.showHiderTask(taskInfo, new ResultCallback<TaskInfo>() {
            @Override
            public void onSuccess(TaskInfo info, RespPageInfo respPageInfo) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.showHide(taskInfo);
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
