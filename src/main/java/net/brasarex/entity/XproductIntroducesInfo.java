/*
 * Plain holder for one new-product introduction task: channel, account, user, order and task
 * identifiers, task state, price, commission rate, date and actual income, plus an introduction
 * type and description. Money, rate and date values are kept as strings, so nothing here parses or
 * checks them. Accessors store and return values as given, and toString joins every field into one
 * line.
 */
package net.brasarex.entity;

/**
 * 新产品介绍相关任务信息
 */
public class XproductIntroducesInfo {
	
	/**
	 * Primitive, so it reads 0 until set.
	 */
	private int id;
	//渠道商Id
	private String orderSourceAppId;
	/**
	 * Text and held apart from accountId; both are strings set independently.
	 */
	private String accountName;
	//用户名
	private String userName;
	//微博开通手机号码
	private String userTelphone;
	//微博Id
	private String accountId;
	//订单编号
	private String orderId;
	//任务编号
	private String taskId;
	//任务状态 
	private int taskState;
	//任务单价
	private String taskPrice;
	//分成比例
	private String commissionRate;
//	成交时间
	private String createDate;
//	实际收益
	private String actualIncomePrice;

    //介绍类型
	private int introduceType;
	/**
	 * Null until set; toString prints a null field as "null".
	 */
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
	/**
	 * Primitive int, so an unset state reads 0 and matches an explicit 0.
	 */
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
	/**
	 * Primitive int, so an unset type reads 0.
	 */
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
	 * Lists all fields, though in an order different from their declaration. Null strings appear
	 * as "null"; example output starts "XproductIntroducesInfo [id=0, userName=null, …".
	 */
	@Override
	public String toString() {
		return "XproductIntroducesInfo [id=" + id + ", userName=" + userName + ", accountId=" + accountId + ", orderId="
				+ orderId + ", taskId=" + taskId + ", taskState=" + taskState + ", taskPrice=" + taskPrice
				+ ", commissionRate=" + commissionRate + ", createDate=" + createDate + ", actualIncomePrice="
				+ actualIncomePrice + ", orderSourceAppId=" + orderSourceAppId + ", accountName=" + accountName
				+ ", introduceType=" + introduceType + ", userTelphone=" + userTelphone + ", introduceDesc="
				+ introduceDesc + "]";
	}
}
