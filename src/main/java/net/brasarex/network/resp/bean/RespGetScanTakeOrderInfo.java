/*
 * Carries one scan-reached order's details as private fields with paired getters and setters, and
 * holds no logic of its own. Implementing Serializable lets instances pass through standard Java
 * serialization, which needs every field type to be serializable, as String and the primitives
 * are.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;

public class RespGetScanTakeOrderInfo implements Serializable {

	private String orderName;// 订单名称
	/**
	 * Kept separate from defineId even though both fields are tagged as a task Id; nothing in this
	 * class ties the two values together.
	 */
	private long accountTaskId;// 任务Id
	private long orderId;// 订单Id
	private String orderNo;// 订单编号
	private long accountId;// 用户Id
	private int orderStatus;// 订单状态
	private long defineId;// 任务Id
	private String jumpPageUrl;// 跳转页URL
	private String spreadUrl;// 传播对象URL
	/**
	 * Primitive boolean, so an instance that was never given a value reads as false (not
	 * claimable) rather than null.
	 */
	private boolean taskCanClaim;// 是否可以领取该订单
	private String cannotClaimReason;// 不能领取原因
	/**
	 * Numeric code with no mapping in this class; an unset value reads as 0.
	 */
	private int spreadType;// 传播类型

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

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

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public long getAccountId() {
		return accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public long getDefineId() {
		return defineId;
	}

	public void setDefineId(long defineId) {
		this.defineId = defineId;
	}

	public String getJumpPageUrl() {
		return jumpPageUrl;
	}

	public void setJumpPageUrl(String jumpPageUrl) {
		this.jumpPageUrl = jumpPageUrl;
	}

	public String getSpreadUrl() {
		return spreadUrl;
	}

	public void setSpreadUrl(String spreadUrl) {
		this.spreadUrl = spreadUrl;
	}

	public boolean isTaskCanClaim() {
		return taskCanClaim;
	}

	public void setTaskCanClaim(boolean taskCanClaim) {
		this.taskCanClaim = taskCanClaim;
	}

	public String getCannotClaimReason() {
		return cannotClaimReason;
	}

	public void setCannotClaimReason(String cannotClaimReason) {
		this.cannotClaimReason = cannotClaimReason;
	}

	public int getSpreadType() {
		return spreadType;
	}

	public void setSpreadType(int spreadType) {
		this.spreadType = spreadType;
	}
}
