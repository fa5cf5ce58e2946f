/*
 * Carries one grouped count: a completion-type code paired with how many items have it; both start
 * at 0.
 */
package net.brasarex.entity;

/**
 * 任务状态数量统计
 */
public class TaskStateNum {

	private int completeType;
	private int count;
	public int getCompleteType() {
		return completeType;
	}
	public void setCompleteType(int completeType) {
		this.completeType = completeType;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
