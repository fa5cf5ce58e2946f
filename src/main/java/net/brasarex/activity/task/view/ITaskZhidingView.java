/*
 * Callbacks that TaskZhidingPresenter invokes: setTaskDetail with the loaded task, and
 * argument-free signals after cancel, submit, resubmit or finish succeed.
 */
package net.brasarex.activity.task.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.TaskInfo;

public interface ITaskZhidingView  extends IBaseView{
    /**
     * 修改展示
     * @param task
     */
    public void setTaskDetail(TaskInfo task);

    public void cancelTask();

    public void submitTask();

    public void reSubmitTask();

    public void toFinishTask();
}
