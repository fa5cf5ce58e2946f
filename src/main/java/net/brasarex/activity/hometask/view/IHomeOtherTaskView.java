/*
 * View contract for the other-task screen. To the order-detail view it adds the claimed account
 * task id as a String and the fetched TaskInfo.
 */
package net.brasarex.activity.hometask.view;

import net.brasarex.activity.order.detail.view.IOrderDetailZDView;
import net.brasarex.bean.TaskInfo;

public interface IHomeOtherTaskView extends IOrderDetailZDView {
    void toFinishTask(String resultCode);
    void toDetailTask(TaskInfo taskInfo);

}
