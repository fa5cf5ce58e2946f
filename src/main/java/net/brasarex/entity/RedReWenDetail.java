package net.brasarex.entity;

import java.io.Serializable;

public class RedReWenDetail implements Serializable {

	private String sourceName;
	private String incomeTotalMoney;
	private String browseCount;
	private String clickCount;
	private String articleTitle;
	private String sourceHeadimg;
	private String articleUrl;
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

	public String getArticleTitle() {
		return articleTitle;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public String getSourceHeadimg() {
		return sourceHeadimg;
	}

	public void setSourceHeadimg(String sourceHeadimg) {
		this.sourceHeadimg = sourceHeadimg;
	}

	public String getArticleUrl() {
		return articleUrl;
	}

	public void setArticleUrl(String articleUrl) {
		this.articleUrl = articleUrl;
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
