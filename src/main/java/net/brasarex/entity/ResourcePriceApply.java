package net.brasarex.entity;

import java.io.Serializable;

public class ResourcePriceApply implements Serializable {

	private int checkState;
	private Integer createDate;
	private String checkReason;
	private String priceZhifa;

	public int getCheckState() {
		return checkState;
	}

	public void setCheckState(int checkState) {
		this.checkState = checkState;
	}

	public Integer getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Integer createDate) {
		this.createDate = createDate;
	}

	public String getCheckReason() {
		return checkReason;
	}

	public void setCheckReason(String checkReason) {
		this.checkReason = checkReason;
	}

	public String getPriceZhifa() {
		return priceZhifa;
	}

	public void setPriceZhifa(String priceZhifa) {
		this.priceZhifa = priceZhifa;
	}
}
