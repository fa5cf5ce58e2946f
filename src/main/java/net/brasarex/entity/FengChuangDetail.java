package net.brasarex.entity;

import java.io.Serializable;

public class FengChuangDetail implements Serializable {

	private String sourceName;
	private String incomeTotalMoney;
	private String browseCount;
	private String clickCount;
	private String shareCount;
	private String sourceHeadimg;
	private int isEvaluate;
	private int isReport;
	private String orderSourceAppId;

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getIncomeTotalMoney() {
		return incomeTotalMoney;
	}

	public void setIncomeTotalMoney(String incomeTotalMoney) {
		this.incomeTotalMoney = incomeTotalMoney;
	}

	public String getBrowseCount() {
		return browseCount;
	}

	public void setBrowseCount(String browseCount) {
		this.browseCount = browseCount;
	}

	public String getClickCount() {
		return clickCount;
	}

	public void setClickCount(String clickCount) {
		this.clickCount = clickCount;
	}

	public String getShareCount() {
		return shareCount;
	}

	public void setShareCount(String shareCount) {
		this.shareCount = shareCount;
	}

	public String getSourceHeadimg() {
		return sourceHeadimg;
	}

	public void setSourceHeadimg(String sourceHeadimg) {
		this.sourceHeadimg = sourceHeadimg;
	}

	public int getIsEvaluate() {
		return isEvaluate;
	}

	public void setIsEvaluate(int isEvaluate) {
		this.isEvaluate = isEvaluate;
	}

	public int getIsReport() {
		return isReport;
	}

	public void setIsReport(int isReport) {
		this.isReport = isReport;
	}

	public String getOrderSourceAppId() {
		return orderSourceAppId;
	}

	public void setOrderSourceAppId(String orderSourceAppId) {
		this.orderSourceAppId = orderSourceAppId;
	}
}
