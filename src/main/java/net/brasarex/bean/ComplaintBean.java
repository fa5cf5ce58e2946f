/*
 * Holds a complaint about an account task: the task id, a reason text, a list of picture URLs and
 * a report flag. All of them pass through plain accessors.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class ComplaintBean implements Serializable {
	private long accountTaskId;
	/**
	 * Stored by reference and may be null when never set.
	 */
	private List<String> complaintPicUrls;
	private String complaintReason;
	/**
	 * A primitive boolean read through isReportFlag. An instance where it is never set reports
	 * false.
	 */
	private boolean reportFlag;

	public boolean isReportFlag() {
		return this.reportFlag;
	}

	public void setReportFlag(boolean reportFlag) {
		this.reportFlag = reportFlag;
	}

	public long getAccountTaskId() {
		return this.accountTaskId;
	}

	public void setAccountTaskId(long accountTaskId) {
		this.accountTaskId = accountTaskId;
	}

	public String getComplaintReason() {
		return this.complaintReason;
	}

	public void setComplaintReason(String complaintReason) {
		this.complaintReason = complaintReason;
	}

	public List<String> getComplaintPicUrls() {
		return this.complaintPicUrls;
	}

	public void setComplaintPicUrls(List<String> complaintPicUrls) {
		this.complaintPicUrls = complaintPicUrls;
	}
}
