package net.brasarex.entity;

import java.io.Serializable;

public class TakeOutDetail implements Serializable {

	private String createTime;
	private int tatype;
	private String receiveMoney;
	private String number;
	private String name;
	private String account;
	private int checkStatus;
	private int state;
	private String cost;
	private String checkReason;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getTatype() {
		return tatype;
	}

	public void setTatype(int tatype) {
		this.tatype = tatype;
	}

	public String getReceiveMoney() {
		return receiveMoney;
	}

	public void setReceiveMoney(String receiveMoney) {
		this.receiveMoney = receiveMoney;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public int getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getCheckReason() {
		return checkReason;
	}

	public void setCheckReason(String checkReason) {
		this.checkReason = checkReason;
	}
}
