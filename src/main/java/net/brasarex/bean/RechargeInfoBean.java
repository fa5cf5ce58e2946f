/*
 * Serializable record of one recharge. It holds a string id, integer codes for pay type, pay
 * status, recharge source and settlement mode, a contract number, a transaction number, the payer
 * account, a float amount, merchant and platform order numbers, and a remark. Nothing is derived
 * or checked: each setter stores its value and each getter returns it. Unset strings read null,
 * and unset codes and the amount read 0.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class RechargeInfoBean implements Serializable {
	private String rechargeId;
	/**
	 * Raw int code, like payStatus, rechargeSource and settlementMode. The value 0 is also what an
	 * unset field reads, so 0 cannot be told apart from "never set".
	 */
	private int payType;
	private String contractNo;
	private String tranNumber;

	private String payAccount;// 付款人账户
	private int payStatus;// 付款状态
	private int rechargeSource;// 充值来源
	private int settlementMode;// 结算方式

	/**
	 * float holds about seven significant decimal digits. For example, 16777217 cannot be stored
	 * and becomes 16777216, and 0.1 is kept only approximately.
	 */
	private float rechargeAmt;// 充值金额
	/**
	 * The field and accessor names keep the spelling "ordert". Renaming them changes the property
	 * name that any name-based mapping sees.
	 */
	private String ordertNo;// 商户订单号
	private String ordertSerialNo;// 平台订单号
	private String remark;// 备注

	public float getRechargeAmt() {
		return rechargeAmt;
	}

	public void setRechargeAmt(float rechargeAmt) {
		this.rechargeAmt = rechargeAmt;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public String getPayAccount() {
		return payAccount;
	}

	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public int getRechargeSource() {
		return rechargeSource;
	}

	public void setRechargeSource(int rechargeSource) {
		this.rechargeSource = rechargeSource;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getTranNumber() {
		return tranNumber;
	}

	public void setTranNumber(String tranNumber) {
		this.tranNumber = tranNumber;
	}

	public String getOrdertNo() {
		return ordertNo;
	}

	public void setOrdertNo(String ordertNo) {
		this.ordertNo = ordertNo;
	}

	public String getOrdertSerialNo() {
		return ordertSerialNo;
	}

	public void setOrdertSerialNo(String ordertSerialNo) {
		this.ordertSerialNo = ordertSerialNo;
	}

	public int getSettlementMode() {
		return settlementMode;
	}

	public void setSettlementMode(int settlementMode) {
		this.settlementMode = settlementMode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRechargeId() {
		return rechargeId;
	}

	public void setRechargeId(String rechargeId) {
		this.rechargeId = rechargeId;
	}

}
