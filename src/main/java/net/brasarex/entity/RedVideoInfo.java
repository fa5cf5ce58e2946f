/*
 * Carries a money amount as text plus a list of OperCardOption entries; both start null, and the
 * setter stores the given list reference.
 */
package net.brasarex.entity;

import java.util.List;

public class RedVideoInfo {
	/** 返回金额 */
	private String money;
	private List<OperCardOption> operCardOptionList;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public List<OperCardOption> getOperCardOptionList() {
		return operCardOptionList;
	}

	public void setOperCardOptionList(List<OperCardOption> operCardOptionList) {
		this.operCardOptionList = operCardOptionList;
	}

}
