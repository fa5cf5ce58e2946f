package net.brasarex.entity;

import java.io.Serializable;

public class RedReportApp implements Serializable {

	private String businessName;
	private String reportReason;
	private String reportContent;
	private String headImageUrl;
	private String createTime;
	private String reportPictureUrl;

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getReportReason() {
		return reportReason;
	}

	public void setReportReason(String reportReason) {
		this.reportReason = reportReason;
	}

	public String getReportContent() {
		return reportContent;
	}

	public void setReportContent(String reportContent) {
		this.reportContent = reportContent;
	}

	public String getHeadImageUrl() {
		return headImageUrl;
	}

	public void setHeadImageUrl(String headImageUrl) {
		this.headImageUrl = headImageUrl;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getReportPictureUrl() {
		return reportPictureUrl;
	}

	public void setReportPictureUrl(String reportPictureUrl) {
		this.reportPictureUrl = reportPictureUrl;
	}
}
