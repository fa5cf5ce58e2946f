/*
 * Carries one account top-up record in a response: record and account ids, a numeric top-up type,
 * a count, the amount as a BigDecimal and the time, each held exactly as set.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <响应-账户充值记录>
 */
public class RespQueryAccountChargeRec implements Serializable 
{

	/**
	 * <充值记录ID>
	 */
	private long chargeRecId;
	
	/**
	 * <账户ID>
	 */
	private long accountId;
	
	/**
	 * <充值类型>
	 */
	private int chargeType;
	
	/**
	 * <充值次数>
	 */
	private int chargeCount;
	
	/**
	 * <充值金额>
	 */
	private BigDecimal fromUserAmt;
	
	/**
	 * <充值时间>
	 */
	private Date chargeTime;

	public long getChargeRecId() {
		return chargeRecId;
	}

	public void setChargeRecId(long chargeRecId) {
		this.chargeRecId = chargeRecId;
	}

	public long getAccountId() {
		return accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public int getChargeType() {
		return chargeType;
	}

	public void setChargeType(int chargeType) {
		this.chargeType = chargeType;
	}

	public int getChargeCount() {
		return chargeCount;
	}

	public void setChargeCount(int chargeCount) {
		this.chargeCount = chargeCount;
	}

	/**
	 * BigDecimal keeps the amount exact in decimal; its equals also compares scale, so 10.0 and
	 * 10.00 are not equal, while compareTo returns 0 for them.
	 */
	public BigDecimal getFromUserAmt() {
		return fromUserAmt;
	}

	public void setFromUserAmt(BigDecimal fromUserAmt) {
		this.fromUserAmt = fromUserAmt;
	}

	/**
	 * Returns the same mutable Date held here, so calling setTime on the result alters this record
	 * as well.
	 */
	public Date getChargeTime() {
		return chargeTime;
	}

	public void setChargeTime(Date chargeTime) {
		this.chargeTime = chargeTime;
	}
}
