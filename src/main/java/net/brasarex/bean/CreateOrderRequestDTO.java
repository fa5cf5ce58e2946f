/*
 * Assembles the fields of an order creation request: the account, order name and type, start and
 * end times as strings, a contact phone and a BigDecimal amount. It also holds resource and spread
 * type codes, a spread demand text, a show flag and a nested FissionOrderInfo. Every field is set
 * and read through plain accessors with no checks, so keeping fields consistent, such as a start
 * before its end, is left to callers.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;



public class CreateOrderRequestDTO implements Serializable {
	private long accountId;
	private String contactTel;
	/**
	 * The start and end times are Strings, so their format is whatever the caller supplies.
	 * Nothing here parses or compares them.
	 */
	private String endTime;
	/**
	 * BigDecimal keeps the amount exact in decimal. Being a reference, it is null when never set.
	 */
	private BigDecimal orderAmount;
	private FissionOrderInfo orderInfo;
	private String orderName;
	private int orderType;
	private int resType;
	private boolean showFlag;
	private String spreadDemand;
	private int spreadType;
	private String startTime;

	public int getOrderType() {
		return this.orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public long getAccountId() {
		return this.accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public String getOrderName() {
		return this.orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getStartTime() {
		return this.startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getContactTel() {
		return this.contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public BigDecimal getOrderAmount() {
		return this.orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public int getResType() {
		return this.resType;
	}

	public void setResType(int resType) {
		this.resType = resType;
	}

	public int getSpreadType() {
		return this.spreadType;
	}

	public void setSpreadType(int spreadType) {
		this.spreadType = spreadType;
	}

	public String getSpreadDemand() {
		return this.spreadDemand;
	}

	public void setSpreadDemand(String spreadDemand) {
		this.spreadDemand = spreadDemand;
	}

	public FissionOrderInfo getOrderInfo() {
		return this.orderInfo;
	}

	public void setOrderInfo(FissionOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public boolean isShowFlag() {
		return this.showFlag;
	}

	public void setShowFlag(boolean showFlag) {
		this.showFlag = showFlag;
	}
}
