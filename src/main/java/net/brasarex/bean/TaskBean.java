package net.brasarex.bean;

import java.io.Serializable;

/**
 * Holds both new-user and daily task fields. compareTo chooses which status to compare.
 */
public class TaskBean implements Serializable,Comparable<TaskBean> {
    private long newUserTaskId;

    public long getNewUserTaskId() {
        return newUserTaskId;
    }

    public void setNewUserTaskId(long newUserTaskId) {
        this.newUserTaskId = newUserTaskId;
    }

    /**
     * 新用户任务类型
     */
    private int newTaskType;


    public void setNewTaskType(int newTaskType) {
        this.newTaskType = newTaskType;
    }

    public int getNewTaskType() {
        return newTaskType;
    }

    /**
     * 新用户任务名称
     * */
    private String taskName;
    /**
     * 红币
     * */
    private int redCoinsQty;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getRedCoinsQty() {
        return redCoinsQty;
    }

    public void setRedCoinsQty(int redCoinsQty) {
        this.redCoinsQty = redCoinsQty;
    }

    /**
     * 新用户任务状态
     */
    private int newTaskStatus;

    /**
     * A value of 0 on both beans makes compareTo use dailyTaskStatus instead.
     */
    public int getNewTaskStatus() {
        return newTaskStatus;
    }

    public void setNewTaskStatus(int newTaskStatus) {
        this.newTaskStatus = newTaskStatus;
    }

    /**
     * 日常任务ID
     * */
    private long dailyTaskId;

    public long getDailyTaskId() {
        return dailyTaskId;
    }

    public void setDailyTaskId(long dailyTaskId) {
        this.dailyTaskId = dailyTaskId;
    }

    /**
     * 日常任务类型
     * */
    private int dailyTaskType;

    public int getDailyTaskType() {
        return dailyTaskType;
    }

    public void setDailyTaskType(int dailyTaskType) {
        this.dailyTaskType = dailyTaskType;
    }

    /**
     * 日常任务状态
     */
    private int dailyTaskStatus;

    public int getDailyTaskStatus() {
        return dailyTaskStatus;
    }

    public void setDailyTaskStatus(int dailyTaskStatus) {
        this.dailyTaskStatus = dailyTaskStatus;
    }

    /**
     * 新用户任务状态为 0 时按日常任务状态排序，否则按新用户任务状态排序
     */
    @Override
    public int compareTo(TaskBean o) {
        // The branch uses dailyTaskStatus only when both beans have newTaskStatus 0. The result is the
        // plain difference: statuses 1 and 3 give -2, so an ascending sort puts the lower status
        // first. A null o throws NullPointerException.
        if(getNewTaskStatus() == 0 && o.getNewTaskStatus() == 0)
        return getDailyTaskStatus() - o.getDailyTaskStatus();
        else
            return getNewTaskStatus() -o.getNewTaskStatus();
    }
}
