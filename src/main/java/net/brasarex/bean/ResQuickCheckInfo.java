/*
 * Carries one audit decision applied to a batch of account tasks at once: every task id in the
 * list shares a single result code, reason and score.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class ResQuickCheckInfo implements Serializable {

	/**
	 * Stays null until set; no empty list is created for it.
	 */
	private List<Long> accountTaskIds;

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

	public List<Long> getAccountTaskIds() {
		return accountTaskIds;
	}

	public void setAccountTaskIds(List<Long> accountTaskIds) {
		this.accountTaskIds = accountTaskIds;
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
