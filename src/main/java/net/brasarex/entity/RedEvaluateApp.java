package net.brasarex.entity;

import java.io.Serializable;

public class RedEvaluateApp implements Serializable {

	private String appPictureurlBy;
	private String createTime;
	private String evaluateContent;
	private String evaluateScore;
	private String businessName;

	public String getAppPictureurlBy() {
		return appPictureurlBy;
	}

	public void setAppPictureurlBy(String appPictureurlBy) {
		this.appPictureurlBy = appPictureurlBy;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getEvaluateContent() {
		return evaluateContent;
	}

	public void setEvaluateContent(String evaluateContent) {
		this.evaluateContent = evaluateContent;
	}

	public String getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(String evaluateScore) {
		this.evaluateScore = evaluateScore;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}
}
