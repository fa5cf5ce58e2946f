package net.brasarex.activity.taskcheck.view;

/**
 * 单个任务审核：查看截图后通过或不通过
 */
public interface IToCheckView extends IShowTaskView {
	void checkSuccess();

	void checkFail(String msg);
}
