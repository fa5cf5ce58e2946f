/*
 * Holds a task submission: the account task id, a list of finish picture URLs, a remark, a submit
 * URL and a submit time. Each is stored and returned unchanged by plain accessors.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CheckPicInfo implements Serializable {
	private long accountTaskId;
	/**
	 * May be null. The getter hands back the same list instance the setter received, so changes
	 * made through either caller are shared.
	 */
	private List<String> finishTaskPicUrls;
	private String remark;
	/**
	 * A mutable Date returned by reference, like the list above.
	 */
	private Date submitTime;
	private String submitUrl;

	public long getAccountTaskId() {
		return this.accountTaskId;
	}

	public void setAccountTaskId(long accountTaskId) {
		this.accountTaskId = accountTaskId;
	}

	public List<String> getFinishTaskPicUrls() {
		return this.finishTaskPicUrls;
	}

	public void setFinishTaskPicUrls(List<String> finishTaskPicUrls) {
		this.finishTaskPicUrls = finishTaskPicUrls;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSubmitUrl() {
		return this.submitUrl;
	}

	public void setSubmitUrl(String submitUrl) {
		this.submitUrl = submitUrl;
	}

	public Date getSubmitTime() {
		return this.submitTime;
	}

	public void setSubmitTime(Date submitTime) {
		this.submitTime = submitTime;
	}
}
