/*
 * Summarises one recharge order: a transaction number, an order name, a total amount and an order
 * date.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ResultOrderRecharge implements Serializable {

	private String tranNumber;
	
	private String orderName;
	
	/**
	 * BigDecimal keeps the total exact in decimal, unlike a float amount. It stays null until set.
	 */
	private BigDecimal totOrderAmt;
	
	private Date orderDate;

	public String getTranNumber() {
		return tranNumber;
	}

	public void setTranNumber(String tranNumber) {
		this.tranNumber = tranNumber;
	}
	
	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public BigDecimal getTotOrderAmt() {
		return totOrderAmt;
	}

	public void setTotOrderAmt(BigDecimal totOrderAmt) {
		this.totOrderAmt = totOrderAmt;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	/**
	 * Keeps the caller's Date object, so later changes to that object alter this bean.
	 */
	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}
	
}
