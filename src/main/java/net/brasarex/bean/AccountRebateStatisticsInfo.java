/*
 * Pairs a user's bound mobile number with their current total red-coin balance for a statistics
 * view. Both values go through plain accessors.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class AccountRebateStatisticsInfo implements Serializable{
	
	/**
	 * 用户的绑定手机号
	 * */
	private String bindedMobilephone;
	
	/**
	 * 该用户当前红币余额
	 * */
	private float totAccountProfitAmt;

	/**
	 * A primitive float, so an unset balance reads as 0.
	 */
	public float getTotAccountProfitAmt() {
		return totAccountProfitAmt;
	}

	public void setTotAccountProfitAmt(float totAccountProfitAmt) {
		this.totAccountProfitAmt = totAccountProfitAmt;
	}

	public String getBindedMobilephone() {
		return bindedMobilephone;
	}

	public void setBindedMobilephone(String bindedMobilephone) {
		this.bindedMobilephone = bindedMobilephone;
	}
}
