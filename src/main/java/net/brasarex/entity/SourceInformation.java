package net.brasarex.entity;

import java.io.Serializable;

public class SourceInformation implements Serializable {

	private int checkStatus;
	private int id;
	private int productCategoryId;
	private int isRequestUnBound;
	private int sourceBoundRecordId;
	private String type;
	private String uname;
	private String evaluateScore;
	private int taskCount;

	public int getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getProductCategoryId() {
		return productCategoryId;
	}

	public void setProductCategoryId(int productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public int getIsRequestUnBound() {
		return isRequestUnBound;
	}

	public void setIsRequestUnBound(int isRequestUnBound) {
		this.isRequestUnBound = isRequestUnBound;
	}

	public int getSourceBoundRecordId() {
		return sourceBoundRecordId;
	}

	public void setSourceBoundRecordId(int sourceBoundRecordId) {
		this.sourceBoundRecordId = sourceBoundRecordId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(String evaluateScore) {
		this.evaluateScore = evaluateScore;
	}

	public int getTaskCount() {
		return taskCount;
	}

	public void setTaskCount(int taskCount) {
		this.taskCount = taskCount;
	}
}
