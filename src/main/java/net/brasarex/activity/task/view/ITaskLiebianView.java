/*
 * Receives a LiebianOrder for display and a boxed Long task id when a task is finished.
 */
package net.brasarex.activity.task.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.LiebianOrder;

public interface ITaskLiebianView extends IBaseView{
	public void setTaskDetail(LiebianOrder lboinfo);

	public void toFinishTask(Long taskId);

}
