/*
 * Describes one user card or fund account: its balance, a freeze state with its frozen amount, and
 * three flags saying which money operations are allowed. The fields are independent mutable
 * properties with no checks between them; for example, setFreezeFlag(false) leaves freezeAmt as it
 * was.
 */
package net.brasarex.bean;

import java.io.Serializable;

/**
 * 银行卡信息
 */
public class UserCardAccountInfo implements Serializable {
	private Long userCardId;// 银行卡ID
	private float balance;// 用户卡上余额
	/**
	 * Boxed Integer, so it stays null when unset, while the primitive flags below default to false
	 * and the floats default to 0.
	 */
	private Integer cardType;// 卡类型(1:广告主银行卡，2:帐户资金)
	private boolean freezeFlag;// 冻结标记
	private float freezeAmt;// 冻结金额
	private boolean canRecharge;// 是否可以充值
	private boolean canExtract;// 是否可以提现
	private boolean canRefund;// 是否可以退款

	public Long getUserCardId() {
		return userCardId;
	}

	public void setUserCardId(Long userCardId) {
		this.userCardId = userCardId;
	}

	public float getBalance() {
		return balance;
	}

	public void setBalance(float balance) {
		this.balance = balance;
	}

	public Integer getCardType() {
		return cardType;
	}

	public void setCardType(Integer cardType) {
		this.cardType = cardType;
	}

	public boolean isFreezeFlag() {
		return freezeFlag;
	}

	public void setFreezeFlag(boolean freezeFlag) {
		this.freezeFlag = freezeFlag;
	}

	public float getFreezeAmt() {
		return freezeAmt;
	}

	public void setFreezeAmt(float freezeAmt) {
		this.freezeAmt = freezeAmt;
	}

	public boolean isCanRecharge() {
		return canRecharge;
	}

	public void setCanRecharge(boolean canRecharge) {
		this.canRecharge = canRecharge;
	}

	public boolean isCanExtract() {
		return canExtract;
	}

	public void setCanExtract(boolean canExtract) {
		this.canExtract = canExtract;
	}

	public boolean isCanRefund() {
		return canRefund;
	}

	public void setCanRefund(boolean canRefund) {
		this.canRefund = canRefund;
	}


}
