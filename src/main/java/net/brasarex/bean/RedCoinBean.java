/*
 * Serializable holder for an exchange: an int status, a BigDecimal amount, a float quantity and a
 * second float amount. exChangeAmt and exchangeAmt differ only in the case of the C and are set
 * independently, so the two can disagree.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class RedCoinBean implements Serializable{
	private int exChangeStatus;// 兑换状态
	/**
	 * The BigDecimal amount is null until set, while the float exchangeAmt reads 0.0 when unset.
	 */
	private BigDecimal exChangeAmt;// 兑换金额
	private float exchangeRedCoinsQty;// 兑换数量
	private float exchangeAmt;

	public int getExChangeStatus() {
		return exChangeStatus;
	}

	public void setExChangeStatus(int exChangeStatus) {
		this.exChangeStatus = exChangeStatus;
	}

	public BigDecimal getExChangeAmt() {
		return exChangeAmt;
	}

	public void setExChangeAmt(BigDecimal exChangeAmt) {
		this.exChangeAmt = exChangeAmt;
	}

	public float getExchangeRedCoinsQty() {
		return exchangeRedCoinsQty;
	}

	public void setExchangeRedCoinsQty(float exchangeRedCoinsQty) {
		this.exchangeRedCoinsQty = exchangeRedCoinsQty;
	}

	public float getExchangeAmt() {
		return exchangeAmt;
	}

	public void setExchangeAmt(float exchangeAmt) {
		this.exchangeAmt = exchangeAmt;
	}
}
