/*
 * Receives task detail and OrderInfo, plus separate callbacks for submit, resubmit and finish,
 * where toFinishTask carries a boxed template id.
 */
package net.brasarex.activity.task.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.TaskInfo;

public interface ITaskRenciView extends IBaseView{
	public void setTaskDetail(TaskInfo task);

	public void submitTask();

	public void reSubmitTask();

	public void toFinishTask(Long templateId);

	public void setOrderInfo(OrderInfo orderInfo);

}
