/*
 * Receives a single TaskInfo through setTaskDetail, beyond the IBaseView callbacks.
 */
package net.brasarex.activity.task.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.TaskInfo;

public interface ITaskRewenVieW extends IBaseView{
	public void setTaskDetail(TaskInfo task);
}
