/*
 * Carries one audit decision for a single account task: the task id, a pass or fail result code, a
 * reason text and a score, each held in a plain field behind a getter and setter.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class ResCheckInfo implements Serializable {

	private long accountTaskId;

	/**
	 * 0 审核通过 <br>
	 * 1 审核不通过
	 */
	private int auditResult;

	private String auditReason;

	/**
	 * 范围 1~5，小数点后一位
	 */
	private float taskScore;

	/**
	 * Named in the plural, but reads and returns the single long accountTaskId.
	 */
	public long getAccountTaskIds() {
		return accountTaskId;
	}

	public void setAccountTaskIds(long accountTaskId) {
		this.accountTaskId = accountTaskId;
	}

	public int getAuditResult() {
		return auditResult;
	}

	public void setAuditResult(int auditResult) {
		this.auditResult = auditResult;
	}

	public String getAuditReason() {
		return auditReason;
	}

	public void setAuditReason(String auditReason) {
		this.auditReason = auditReason;
	}

	public float getTaskScore() {
		return taskScore;
	}

	public void setTaskScore(float taskScore) {
		this.taskScore = taskScore;
	}

}
