/*
 * Declares the account-task requests that GetDetailTaskModel implements. Each method returns
 * nothing and reports through the ResultCallback passed as its last argument.
 */
package net.brasarex.activity.task.model;

import java.util.List;

import net.brasarex.bean.LiebianOrder;
import net.brasarex.bean.TaskInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IGetDetailTaskModel {
    /**
     * In the implementation, orderId is sent only when accountTaskId is 0.
     */
    void getDetailTask( long accountTaskId,long orderId, ResultCallback<TaskInfo> taskInfoWrapperCallback);

    void cancelTask( long accountTaskId, ResultCallback<TaskInfo> taskInfoWrapperCallback);
    void submitAccountTask( long accountTaskId, List<String> accountTaskPicUrlList, String submitUrl, String remark, ResultCallback<TaskInfo> taskInfoWrapperCallback);
    void resubmitAccountTask( long accountTaskId, List<String> accountTaskPicUrlList, String submitUrl, String remark, ResultCallback<TaskInfo> taskInfoWrapperCallback);
    void claimAppointTask(long defineId, ResultCallback<TaskInfo> taskInfoWrapperCallback);
    /**
     * In the implementation, directionType 1 uses only scanTakStoreId, and any other value uses
     * orderId and redPacketDefineId.
     */
    void claimNoZhidingAppointTask(int directionType, long orderId, long redPacketDefineId, long scanTakStoreId, ResultCallback<TaskInfo> taskInfoWrapperCallback);
    void getLiebianTask(long accounttaskId, long liebianorderId, ResultCallback<LiebianOrder> taskInfoWrapperCallback);

}
