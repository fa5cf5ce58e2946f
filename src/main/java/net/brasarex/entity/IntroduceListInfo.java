/*
 * Holds one flat list row: identifiers, a task state, money-related text and the account it
 * concerns. It is filled through setters and read through getters, with no checks. Prices and
 * rates stay as Strings, so no arithmetic or rounding happens here, and callers parse them when
 * they need numbers.
 */
package net.brasarex.entity;

public class IntroduceListInfo {
	/**
	 * An int, unlike the String orderId and taskId, so the row's own id defaults to 0 when unset.
	 */
	private int id;
	private String userName;
	private String accountId;
	private String orderId;
	private String taskId;
	/**
	 * A primitive int, so an unset state reads as 0.
	 */
	private int taskState;
	/**
	 * Kept as text, like commissionRate and actualIncomePrice. The class never compares or
	 * converts these values, so "10" and "10.00" count as different values here.
	 */
	private String taskPrice;
	private String commissionRate;
	private String createDate;
	private String actualIncomePrice;
	private String orderSourceAppId;
	private String accountName;
	private int introduceType;
	
	private String userTelphone;
	/** 推荐描述	 */
	private String introduceDesc;

	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public int getTaskState() {
		return taskState;
	}
	public void setTaskState(int taskState) {
		this.taskState = taskState;
	}
	public String getTaskPrice() {
		return taskPrice;
	}
	public void setTaskPrice(String taskPrice) {
		this.taskPrice = taskPrice;
	}
	public String getCommissionRate() {
		return commissionRate;
	}
	public void setCommissionRate(String commissionRate) {
		this.commissionRate = commissionRate;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getActualIncomePrice() {
		return actualIncomePrice;
	}
	public void setActualIncomePrice(String actualIncomePrice) {
		this.actualIncomePrice = actualIncomePrice;
	}
	public String getOrderSourceAppId() {
		return orderSourceAppId;
	}
	public void setOrderSourceAppId(String orderSourceAppId) {
		this.orderSourceAppId = orderSourceAppId;
	}
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public int getIntroduceType() {
		return introduceType;
	}
	public void setIntroduceType(int introduceType) {
		this.introduceType = introduceType;
	}
	public String getUserTelphone() {
		return userTelphone;
	}
	public void setUserTelphone(String userTelphone) {
		this.userTelphone = userTelphone;
	}
	public String getIntroduceDesc() {
		return introduceDesc;
	}
	public void setIntroduceDesc(String introduceDesc) {
		this.introduceDesc = introduceDesc;
	}
	/**
	 * Concatenates all fifteen fields in declaration order. Unset Strings print as null and unset
	 * ints as 0. For example, an instance with only id 3 set starts "IntroduceListInfo [id=3,
	 * userName=null, accountId=null" and later shows taskState=0.
	 */
	@Override
	public String toString() {
		return "IntroduceListInfo [id=" + id + ", userName=" + userName + ", accountId=" + accountId + ", orderId="
				+ orderId + ", taskId=" + taskId + ", taskState=" + taskState + ", taskPrice=" + taskPrice
				+ ", commissionRate=" + commissionRate + ", createDate=" + createDate + ", actualIncomePrice="
				+ actualIncomePrice + ", orderSourceAppId=" + orderSourceAppId + ", accountName=" + accountName
				+ ", introduceType=" + introduceType + ", userTelphone=" + userTelphone + ", introduceDesc="
				+ introduceDesc + "]";
	}
}
