/*
 * Contract for loading one page of filtered tasks and for setting one task's hidden flag; both
 * report through callbacks.
 */
package net.brasarex.activity.task.model;

import java.util.List;

import net.brasarex.bean.TaskInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ITaskListModel {
    void getTaskList(int pageIndex,TaskInfo taskInfo, ResultCallback<List<TaskInfo>> taskInfoListRespWrapperCallback);
    void showHiderTask(TaskInfo taskInfo, ResultCallback<TaskInfo> taskInfoListRespWrapperCallback);
}
