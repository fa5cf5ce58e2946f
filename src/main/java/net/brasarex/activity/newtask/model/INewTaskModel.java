/*
 * Contract for task data access: loading a task list, binding WeChat profile data and reporting a
 * task change. Each is answered through a ResultCallback rather than a return value.
 */
package net.brasarex.activity.newtask.model;

import java.util.List;

import net.brasarex.bean.TaskBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface INewTaskModel {

    void getTask(int tasktype, ResultCallback<List<TaskBean>> mHandler);

    void bindWeixin(ZMediaInfoBean uid, ResultCallback<ZMediaInfoBean> mhanlder);

    void changeTask(int tasktype, TaskBean taskBean, ResultCallback<TaskBean> mHandler);


}
