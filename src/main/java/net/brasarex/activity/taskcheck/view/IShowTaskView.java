package net.brasarex.activity.taskcheck.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.TaskInfo;

/**
 * 查看任务详情（截图）
 */
public interface IShowTaskView extends IBaseView {
	void setTaskPic(TaskInfo task);
}
