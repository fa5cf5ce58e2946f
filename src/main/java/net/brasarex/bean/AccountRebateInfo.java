/*
 * Records one profit share an account received from an order. It names the ledger detail, account
 * task, order and account it belongs to, the role the account played, and the amount. It also
 * records when the share was distributed, whether it has arrived and when. Every field is plain
 * state with a getter and setter pair.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 消费用户收益详情信息
 * */
public class AccountRebateInfo implements Serializable{
	
	/**
	 * 流水明细ID 
	 * */
	private long accountProfitDetailId;
	
	/**
	 * 账户在处理该订单过程中具体的账户任务状态
	 * */
	private long accountTaskId;
	
	/**
	 * 订单ID
	 * */
	private long orderId;
	
	/**
	 * 订单类型
	 * 1：微店购买订单
	 * 2：京东购买订单
	 * */
	private int orderType;
	
	/**
	 * 账户ID
	 * */
	private long accountId;
	
	/**
	 * 账户任务角色，其中
	 * 2：普通流量代理（无直接邀请人情况）
	 * 3：普通流量代理（有直接邀请人的上线）
	 * 4：供应商专属流量代理
	 * */
	private int accountTaskRole;
	
	/**
	 * 分配该账户的收益金额
	 * */
	private float accountProfitAmt;
	
	/**
	 * 该账户收益返现的分配时间，即账户收益返现明细的最早出现时间。
	 * */
	private Date profitDistributeTime;
	
	/**
	 * 该账户收益作为红币充入账户的标记
	 * */
	private boolean profitArriveFlag;
	
	/**
	 * 该账户收益正式到账时间
	 * */
	private Date profitArriveTime;

	public long getAccountProfitDetailId() {
		return accountProfitDetailId;
	}

	public void setAccountProfitDetailId(long accountProfitDetailId) {
		this.accountProfitDetailId = accountProfitDetailId;
	}

	/**
	 * accountTaskId, orderId and accountId are primitive longs, so any that were never set read as
	 * 0.
	 */
	public long getAccountTaskId() {
		return accountTaskId;
	}

	public void setAccountTaskId(long accountTaskId) {
		this.accountTaskId = accountTaskId;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public long getAccountId() {
		return accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public int getAccountTaskRole() {
		return accountTaskRole;
	}

	public void setAccountTaskRole(int accountTaskRole) {
		this.accountTaskRole = accountTaskRole;
	}

	/**
	 * The profit amount is a float and defaults to 0.0 when unset.
	 */
	public float getAccountProfitAmt() {
		return accountProfitAmt;
	}

	public void setAccountProfitAmt(float accountProfitAmt) {
		this.accountProfitAmt = accountProfitAmt;
	}

	/**
	 * Both Date fields are stored and returned by reference, so a caller that mutates the returned
	 * Date also changes this bean.
	 */
	public Date getProfitDistributeTime() {
		return profitDistributeTime;
	}

	public void setProfitDistributeTime(Date profitDistributeTime) {
		this.profitDistributeTime = profitDistributeTime;
	}

	/**
	 * profitArriveFlag defaults to false and profitArriveTime to null. Neither setter touches the
	 * other field, so callers must keep the pair consistent.
	 */
	public boolean isProfitArriveFlag() {
		return profitArriveFlag;
	}

	public void setProfitArriveFlag(boolean profitArriveFlag) {
		this.profitArriveFlag = profitArriveFlag;
	}

	public Date getProfitArriveTime() {
		return profitArriveTime;
	}

	public void setProfitArriveTime(Date profitArriveTime) {
		this.profitArriveTime = profitArriveTime;
	}
}
