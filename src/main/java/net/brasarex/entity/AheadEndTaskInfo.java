package net.brasarex.entity;

import java.io.Serializable;

public class AheadEndTaskInfo implements Serializable {

	private int state;
	private String revocationreason;
	private long taskEndDate;
	private long taskStartDate;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getRevocationreason() {
		return revocationreason;
	}

	public void setRevocationreason(String revocationreason) {
		this.revocationreason = revocationreason;
	}

	public long getTaskEndDate() {
		return taskEndDate;
	}

	public void setTaskEndDate(long taskEndDate) {
		this.taskEndDate = taskEndDate;
	}

	public long getTaskStartDate() {
		return taskStartDate;
	}

	public void setTaskStartDate(long taskStartDate) {
		this.taskStartDate = taskStartDate;
	}
}
