/*
 * Separates replacing the whole task list (setNewData) from appending more tasks (addData), plus
 * showHide for a single TaskInfo.
 */
package net.brasarex.activity.task.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.TaskInfo;

public interface ITaskListView extends IBaseView{

	public void setNewData(List<TaskInfo> tasks);

	public void addData(List<TaskInfo> tasks);

	public void showHide(TaskInfo task);

}
