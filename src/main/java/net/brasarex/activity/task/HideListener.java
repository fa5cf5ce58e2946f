/*
 * Callback contract with one method to hide and one to show a given TaskInfo.
 */
package net.brasarex.activity.task;

import net.brasarex.bean.TaskInfo;

public interface HideListener {
    public void hideTask(TaskInfo taskInfo);
    public void showTask(TaskInfo taskInfo);
}
