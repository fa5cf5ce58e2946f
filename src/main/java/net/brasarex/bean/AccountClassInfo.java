/*
 * Holds the balances of one sub-account. It carries a type code, the current total, the amounts
 * open for withdrawal and refund and those still in progress, the lifetime withdrawal and
 * consumption totals, the red coins it can still exchange and the amount it can still invoice. The
 * class has no logic: a caller fills it through the setters, and AccountInfo gathers several of
 * these in a list.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable so a whole instance can go through Java serialization. Every field type
 * it holds, BigDecimal included, is serializable.
 */
public class AccountClassInfo implements Serializable{
	
	/**
	 * 分账户类型
	 * 1：个人分账户
	 * 2：收藏分账户
	 * 3：平台分账户
	 * 4：VIP专属分账户
	 * */
 	private int type;
 	
 	/**
 	 * 当前总账户金额
 	 * */
 	private BigDecimal amt;
 	
 	/**
 	 * 可提现金额
 	 * */
 	private float canTakeOutAmt;
 	
 	/**
 	 * 提现中金额
 	 * */
 	private int takeOutProcessing;
 	
 	/**
 	 * 累计提现流水
 	 * */
 	private float totTakeOutAmt;
 	
 	/**
 	 * 可退款金额
 	 * */
 	private float canRefundAmt;
 	
 	/**
 	 * 退款中金额
 	 * */
 	private int refundProcessing;
 	
 	/**
 	 * 累计消费流水
 	 * */
 	private float totConsumeAmt;
 	
 	/**
 	 * 可兑换的红币数量
 	 * */
 	private BigDecimal canExchangeRedCoinCount;
 	
 	/**
 	 * Amount still open for invoicing. Unlike the other fields it is public, so code can read or
 	 * assign it directly as well as through the accessors below.
 	 */
 	public BigDecimal canInvoiceAmt;

	public BigDecimal getCanInvoiceAmt() {
		return canInvoiceAmt;
	}

	public void setCanInvoiceAmt(BigDecimal canInvoiceAmt) {
		this.canInvoiceAmt = canInvoiceAmt;
	}

	public BigDecimal getCanExchangeRedCoinCount() {
		return canExchangeRedCoinCount;
	}

	public void setCanExchangeRedCoinCount(BigDecimal canExchangeRedCoinCount) {
		this.canExchangeRedCoinCount = canExchangeRedCoinCount;
	}

	/**
	 * The in-progress refund and withdrawal amounts are ints, while the matching available amounts
	 * are floats and the total is a BigDecimal, so callers that combine them must convert types.
	 */
	public int getRefundProcessing() {
		return refundProcessing;
	}

	public void setRefundProcessing(int refundProcessing) {
		this.refundProcessing = refundProcessing;
	}

	public int getTakeOutProcessing() {
		return takeOutProcessing;
	}

	public void setTakeOutProcessing(int takeOutProcessing) {
		this.takeOutProcessing = takeOutProcessing;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public BigDecimal getAmt() {
		return amt;
	}

	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public float getCanTakeOutAmt() {
		return canTakeOutAmt;
	}

	public void setCanTakeOutAmt(float canTakeOutAmt) {
		this.canTakeOutAmt = canTakeOutAmt;
	}

	public float getCanRefundAmt() {
		return canRefundAmt;
	}

	public void setCanRefundAmt(float canRefundAmt) {
		this.canRefundAmt = canRefundAmt;
	}

	public float getTotTakeOutAmt() {
		return totTakeOutAmt;
	}

	public void setTotTakeOutAmt(float totTakeOutAmt) {
		this.totTakeOutAmt = totTakeOutAmt;
	}

	public float getTotConsumeAmt() {
		return totConsumeAmt;
	}

	public void setTotConsumeAmt(float totConsumeAmt) {
		this.totConsumeAmt = totConsumeAmt;
	}
	
 	
}
