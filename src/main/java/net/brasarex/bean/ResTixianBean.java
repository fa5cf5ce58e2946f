/*
 * Records one cash withdrawal: its record id, the amount still withdrawable, the amount taken out,
 * the payout channel code and the progress status code.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class ResTixianBean implements Serializable{
	private long takeOutRecId;//   long 发起提现账户
	
	/**
	 * Both amounts are float, so decimal values such as 0.1 are held only approximately.
	 */
	private float refundAmt;//   float 可提现金额
	
	/**   1=微信<br>
		         2=银行卡
	 */
	private int takeOutMode;//    int 提现方式 
	
	
	/**状态<br>
		1=发起提现申请<br>
		2=提现完成
	 */
	private int takeOutType;//   int  提现状态
	
	private float takeOutAmt;//   float 提现金额

	public long getTakeOutRecId() {
		return takeOutRecId;
	}

	public void setTakeOutRecId(long takeOutRecId) {
		this.takeOutRecId = takeOutRecId;
	}

	public float getRefundAmt() {
		return refundAmt;
	}

	public void setRefundAmt(float refundAmt) {
		this.refundAmt = refundAmt;
	}

	/**
	 * Despite its name, this returns the withdrawal status code. The payout channel comes from
	 * getTakeOutMode.
	 */
	public int getTakeOutType() {
		return takeOutType;
	}

	public void setTakeOutType(int takeOutType) {
		this.takeOutType = takeOutType;
	}

	public int getTakeOutMode() {
		return takeOutMode;
	}

	public void setTakeOutMode(int takeOutMode) {
		this.takeOutMode = takeOutMode;
	}

	public float getTakeOutAmt() {
		return takeOutAmt;
	}

	public void setTakeOutAmt(float takeOutAmt) {
		this.takeOutAmt = takeOutAmt;
	}
	
}
