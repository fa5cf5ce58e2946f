/*
 * Loads account tasks a page at a time and sets whether a task is hidden. Both methods build a
 * RedRequestBody from the given TaskInfo, which must be non-null, and post it as JSON through
 * NetAide's request service. The parsed reply is passed to the caller's callback asynchronously.
 */
package net.brasarex.activity.task.model;

import java.util.List;

import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.TaskInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class TaskListModel implements ITaskListModel {

    @Override
    public void getTaskList(int pageIndex,TaskInfo taskInfo, final ResultCallback<List<TaskInfo>> taskInfoListRespWrapperCallback) {
        RedRequestBody redRequestBody =new RedRequestBody("QueryAccountTask");
        // Paging comes from pageIndex, while mode and direction are fixed at 2 on every list
        // query.
        redRequestBody.setPageIndex(pageIndex);
        redRequestBody.setMode(2);
        redRequestBody.setDirection(2);
        // Each filter list is sent as a JSON array in list order, and only when
        // G.isListNullOrEmpty returns false; otherwise its key is absent. For example, reorder
        // types 1 and 3 give orderTypes [1,3], and an empty status list leaves taskStatuses out.
        if(!G.isListNullOrEmpty(taskInfo.getReorderType())){
            JSONArray array =new JSONArray();
            for(Integer i:taskInfo.getReorderType()){
                array.put(i);
            }
            redRequestBody.put("orderTypes",array);
        }
        if(!G.isListNullOrEmpty(taskInfo.getRetaskStatus())){
            JSONArray array =new JSONArray();
            for(Integer i:taskInfo.getRetaskStatus()){
                array.put(i);
            }
            redRequestBody.put("taskStatuses",array);
        }
        // hideFlag is put on every query, whatever the filters.
        redRequestBody.put("hideFlag",taskInfo.isHideFlag());


        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<List<TaskInfo>>(taskInfoListRespWrapperCallback));
    }

    @Override
    public void showHiderTask(TaskInfo taskInfo, ResultCallback<TaskInfo> taskInfoListRespWrapperCallback) {
        // Sends whatever hideFlag taskInfo already holds, so set it to the wanted state before
        // calling.
        RedRequestBody redRequestBody =new RedRequestBody("HideAccountTask");
        redRequestBody.put("accountTaskId",taskInfo.getAccountTaskId());
        redRequestBody.put("hideFlag",taskInfo.isHideFlag());

        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new RespWrapperCallback<TaskInfo>(taskInfoListRespWrapperCallback));

    }
}
