/*
 * Holds a task's id, title and two prices, all as Strings, so the values are neither parsed nor
 * checked. Unlike the neighbouring beans it does not implement Serializable. Fields are null until
 * set.
 */
package net.brasarex.entity;

public class ClickSuperImageTaskInfo {

    private String taskClickPrice;
    private String taskSharPrice;
    private String taskTitle;
    private String taskId;

    @Override
    public String toString() {
        // Wraps each value in single quotes, so an unset field prints as 'null' and an empty one
        // as ''.
        return "ClickSuperImageTaskInfo{" +
                "taskClickPrice='" + taskClickPrice + '\'' +
                ", taskSharPrice='" + taskSharPrice + '\'' +
                ", taskTitle='" + taskTitle + '\'' +
                ", taskId='" + taskId + '\'' +
                '}';
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskClickPrice() {
        return taskClickPrice;
    }

    public void setTaskClickPrice(String taskClickPrice) {
        this.taskClickPrice = taskClickPrice;
    }

    public String getTaskSharPrice() {
        return taskSharPrice;
    }

    public void setTaskSharPrice(String taskSharPrice) {
        this.taskSharPrice = taskSharPrice;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }
}
