/*
 * Holds the coin amounts for one coin operation as doubles, with state selecting which kind of
 * operation it is; no amount is derived from another here.
 */
package net.brasarex.entity;

public class RedCoinMoney {					// 冰钧币操作类

	/**
	 * Amounts are doubles, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double coinMoney = 0;		// 冰钧币
	/**
	 * Starts at 0, outside the 1 to 3 codes, until setState is called.
	 */
	private int state = 0;							// 	1. 冰钧币获得     2. 冰钧币使用  3.冰钧币提现
	/**
	 * Set separately from withdrawalMoney; nothing here computes one from the other.
	 */
	private double coinMoneyWithdrawal;  // 提现到账金额
	private double withdrawalMoney;		// 提现金额
	public double getCoinMoney() {
		return coinMoney;
	}
	public void setCoinMoney(double coinMoney) {
		this.coinMoney = coinMoney;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public double getCoinMoneyWithdrawal() {
		return coinMoneyWithdrawal;
	}
	public void setCoinMoneyWithdrawal(double coinMoneyWithdrawal) {
		this.coinMoneyWithdrawal = coinMoneyWithdrawal;
	}
	public double getWithdrawalMoney() {
		return withdrawalMoney;
	}
	public void setWithdrawalMoney(double withdrawalMoney) {
		this.withdrawalMoney = withdrawalMoney;
	}
	
}
