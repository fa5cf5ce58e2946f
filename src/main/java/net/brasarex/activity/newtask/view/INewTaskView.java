/*
 * Screen callbacks: setNewData receives a loaded task list, and updateTask signals a saved task
 * change.
 */
package net.brasarex.activity.newtask.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.TaskBean;

public interface INewTaskView extends IBaseView {

    void setNewData(List<TaskBean> taskBeanList);

    void updateTask();
}
