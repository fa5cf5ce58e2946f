/*
 * Describes one ledger entry of a sub-account: which sub-account it belongs to, the amount, when
 * it happened, its direction and the business behind it, plus a text label for that business. It
 * is filled through setters only.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

public class AccountOutInInfo implements Serializable{
	
	/**
	 * 分账户流水ID
	 * */
	private long detailId;
	/**
	 * 账户类型
	 * 1：个人分账户
	 * 2：收藏分账户
	 * 3：平台分账户
	 * */
	private int accountType;
	
	/**
	 * 发生金额
	 * */
	private float occurAmt;
	
	/**
	 * 发生时间
	 * */
	private Date occurTime;
	
	/**
	 * 分账户进、出方向：0-收入；1-支出；2-中立（冻结、解冻）
	 * */
	private int inOrOut;
	
	/**
	 * 发生业务类型
	 * 1：订单分账
	 * 2：提现
	 * 3：退款
	 * 
	 * */
	private int businessType;
	
	/**
	 * 发生的业务类型描述
	 * */
	private String businessTypeDesc;
	
	public long getDetailId() {
		return detailId;
	}

	public void setDetailId(long detailId) {
		this.detailId = detailId;
	}

	public int getAccountType() {
		return accountType;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	/**
	 * Read occurAmt together with inOrOut, which holds the direction as a separate field rather
	 * than as the amount's sign.
	 */
	public float getOccurAmt() {
		return occurAmt;
	}

	public void setOccurAmt(float occurAmt) {
		this.occurAmt = occurAmt;
	}

	public Date getOccurTime() {
		return occurTime;
	}

	public void setOccurTime(Date occurTime) {
		this.occurTime = occurTime;
	}

	public int getInOrOut() {
		return inOrOut;
	}

	public void setInOrOut(int inOrOut) {
		this.inOrOut = inOrOut;
	}

	/**
	 * businessTypeDesc is set on its own, so nothing here keeps the label in step with the
	 * businessType code.
	 */
	public int getBusinessType() {
		return businessType;
	}

	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	public String getBusinessTypeDesc() {
		return businessTypeDesc;
	}

	public void setBusinessTypeDesc(String businessTypeDesc) {
		this.businessTypeDesc = businessTypeDesc;
	}
	
	
}
