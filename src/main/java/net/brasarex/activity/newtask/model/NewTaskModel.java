/*
 * Carries out the task data calls as JSON posts to the server. Each method names a remote
 * interface in a RedRequestBody and adds its parameters. It then wraps the body's string form in a
 * JSON RequestBody and posts it with the body's v_name and interface name. The call is enqueued
 * with a RespWrapperCallback around the caller's ResultCallback, so results reach the caller
 * later, not as a return value.
 */
package net.brasarex.activity.newtask.model;

import java.util.List;

import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.TaskBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class NewTaskModel implements INewTaskModel {
    @Override
    public void getTask(int tasktype, ResultCallback<List<TaskBean>> mHandler) {
        RedRequestBody redRequestBody;
        // tasktype 1 asks for newcomer tasks; every other value, not only 2, falls through to the
        // daily list.
        if (tasktype == 1) {
            redRequestBody = new RedRequestBody("GetNewUserTask");
        } else {
            redRequestBody = new RedRequestBody("GetUserDayTask");
        }
        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(mHandler));
    }

    @Override
    public void bindWeixin(ZMediaInfoBean zMediaInfoBean, ResultCallback<ZMediaInfoBean> mhanlder) {
        RedRequestBody redRequestBody = new RedRequestBody("BindWeChatFriends");
        // fansCount is always sent as 0, and weChatId carries the bean's union id.
        redRequestBody.put("fansCount", 0);
        redRequestBody.put("weChatId", zMediaInfoBean.getUnionid());
        redRequestBody.put("nickname", zMediaInfoBean.getNickname());
        redRequestBody.put("icon", zMediaInfoBean.getIcon());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(mhanlder));
    }

    @Override
    public void changeTask(int tasktype, TaskBean taskBean, ResultCallback<TaskBean> mHandler) {
        RedRequestBody redRequestBody;
        // The status sent is whatever the bean holds at call time, so a status change must be made
        // on the bean before this call for it to reach the server. As in getTask, any tasktype but
        // 1 takes the daily path.
        if (tasktype == 1) {
            redRequestBody = new RedRequestBody("EditNewUserTaskFinish");
            redRequestBody.put("newUserTaskId", taskBean.getNewUserTaskId());
            redRequestBody.put("newTaskStatus", taskBean.getNewTaskStatus());
            redRequestBody.put("taskType", taskBean.getNewTaskType());
        } else {
            redRequestBody = new RedRequestBody("EditDailyTaskFinish");
            redRequestBody.put("dailyTaskId", taskBean.getDailyTaskId());
            redRequestBody.put("dailyTaskStatus", taskBean.getDailyTaskStatus());
            redRequestBody.put("taskType", taskBean.getDailyTaskType());
        }
        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(mHandler));
    }


}
