/*
 * Identifies one account task and a data option code for a detail request. Both values are boxed
 * and stay null until set.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class ResTaskDetail implements Serializable {

	private Long accountTaskId;
	private Integer dataOption;

	public Long getAccountTaskId() {
		return accountTaskId;
	}

	public void setAccountTaskId(Long accountTaskId) {
		this.accountTaskId = accountTaskId;
	}

	public Integer getDataOption() {
		return dataOption;
	}

	public void setDataOption(Integer dataOption) {
		this.dataOption = dataOption;
	}
	
}
