/*
 * Holds one record of flat values, with prices, rates and dates kept as strings and only id,
 * taskState and introduceType as ints. It does not implement Serializable, and every accessor
 * stores or returns its field unchanged.
 */
package net.brasarex.html.entity;

public class IntroduceListInfo {
	/**
	 * id, taskState and introduceType read as 0 when unset, so an unset value cannot be told apart
	 * from a stored 0.
	 */
	private int id;
	private String userName;
	private String accountId;
	private String orderId;
	private String taskId;
	private int taskState;
	/**
	 * taskPrice, commissionRate and actualIncomePrice are strings, so no arithmetic or format
	 * check happens here; a value such as "12.50" is kept exactly as written.
	 */
	private String taskPrice;
	private String commissionRate;
	private String createDate;
	private String actualIncomePrice;
	private String orderSourceAppId;
	private String accountName;
	private int introduceType;
	private String userTelphone;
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

	@Override
	public String toString() {
		// Lists every field in declaration order and prints null strings as "null", so a fresh
		// object starts "IntroduceListInfo [id=0, userName=null, accountId=null".
		return "IntroduceListInfo [id=" + id + ", userName=" + userName
				+ ", accountId=" + accountId + ", orderId=" + orderId
				+ ", taskId=" + taskId + ", taskState=" + taskState
				+ ", taskPrice=" + taskPrice + ", commissionRate="
				+ commissionRate + ", createDate=" + createDate
				+ ", actualIncomePrice=" + actualIncomePrice
				+ ", orderSourceAppId=" + orderSourceAppId + ", accountName="
				+ accountName + ", introduceType=" + introduceType
				+ ", userTelphone=" + userTelphone + ", introduceDesc="
				+ introduceDesc + "]";
	}
}
