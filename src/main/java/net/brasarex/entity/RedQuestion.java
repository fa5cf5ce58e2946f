package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class RedQuestion implements Serializable {

	private String questionRemark;
	private String completeNum;
	private int endTime;
	private BigDecimal completePrice;
	private String questionUrl;
	private String questionName;
	private int completetype;

	public String getQuestionRemark() {
		return questionRemark;
	}

	public void setQuestionRemark(String questionRemark) {
		this.questionRemark = questionRemark;
	}

	public String getCompleteNum() {
		return completeNum;
	}

	public void setCompleteNum(String completeNum) {
		this.completeNum = completeNum;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public BigDecimal getCompletePrice() {
		return completePrice;
	}

	public void setCompletePrice(BigDecimal completePrice) {
		this.completePrice = completePrice;
	}

	public String getQuestionUrl() {
		return questionUrl;
	}

	public void setQuestionUrl(String questionUrl) {
		this.questionUrl = questionUrl;
	}

	public String getQuestionName() {
		return questionName;
	}

	public void setQuestionName(String questionName) {
		this.questionName = questionName;
	}

	public int getCompletetype() {
		return completetype;
	}

	public void setCompletetype(int completetype) {
		this.completetype = completetype;
	}
}
