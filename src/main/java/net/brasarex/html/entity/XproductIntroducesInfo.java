/*
 * Holds one recommendation record: who recommended, the related task and its price, the commission
 * rate, the actual income, the app id and the recommendation type. Amounts, the rate and the date
 * are kept as Strings, ids mix int and String, and each field has a plain getter and setter.
 * toString prints all fifteen fields in declaration order. IntroduceObjectInfo keeps a list of
 * these records.
 */
package net.brasarex.html.entity;

/**
 * 推荐列表对应实体类
 */
public class XproductIntroducesInfo {
	/**
	 * id is an int while accountId, orderId and taskId are Strings, so comparisons use == for id
	 * but equals for the others.
	 */
	private int id;//ID
	private String userName;//当前用户名称
	private String accountId;//当前用户ID
	private String orderId;//任务ID
	private String taskId;//参考任务ID
	private int taskState;//当前任务的执行状态
	private String taskPrice;//参考任务的金额
	/**
	 * The rate is text, and nothing here relates it to taskPrice or actualIncomePrice, so callers
	 * parse each value before doing arithmetic.
	 */
	private String commissionRate;//佣金率(佣金提成进行的百分率)
	private String createDate;//执行或预估执行时间
	private String actualIncomePrice;//实际提成所得
	private String orderSourceAppId;//当前任务对应的APPID
	private String accountName;//任务对应的用户ID
	/**
	 * Only 1 and 2 are defined; an unset record reads 0, which matches neither.
	 */
	private int introduceType;//推荐类型 1直接推荐 2间接推荐
	private String userTelphone;//推荐者手机号
	private String introduceDesc;//推荐描述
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
	 * Values are not quoted, so a comma or bracket inside a field makes the line ambiguous to
	 * split back into fields; nulls print as null.
	 */
	@Override
	public String toString() {
		return "XproductIntroducesInfo [id=" + id + ", userName=" + userName + ", accountId=" + accountId
				+ ", orderId=" + orderId + ", taskId=" + taskId + ", taskState=" + taskState + ", taskPrice="
				+ taskPrice + ", commissionRate=" + commissionRate + ", createDate=" + createDate
				+ ", actualIncomePrice=" + actualIncomePrice + ", orderSourceAppId=" + orderSourceAppId
				+ ", accountName=" + accountName + ", introduceType=" + introduceType + ", userTelphone="
				+ userTelphone + ", introduceDesc=" + introduceDesc + "]";
	}

	

}
