/*
 * Holds one task record as a plain serializable bean, where every field is private and read or
 * written only through a matching getter and setter with no checks or conversion. It nests a
 * TaskOrderDefines under orderTaskDefines and a TaskSubmitInfo under taskSubmitInfo, and keeps a
 * list of TaskComplaintInfo. Together they let a whole task, with its order definition and
 * submission, travel as one object graph. Several values, such as defineId, startDate, endDate and
 * resType, also exist on the nested TaskOrderDefines. Nothing here keeps the two copies equal, so
 * whoever fills the bean must set both.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 任务信息
 *
 */
public class TaskInfo implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java derives one from the class structure; adding,
	 * removing or retyping a field changes it and stops older serialized instances from being
	 * read. The three list fields start as empty ArrayLists, so a new bean returns an empty list
	 * rather than null. Their setters store the given reference as is, so passing null brings null
	 * back.
	 */
	private List<Integer> reorderType = new ArrayList<>();
	/**
	 * Primitive fields default to 0 or false, so a value that was never set cannot be told apart
	 * from a real zero or false.
	 */
	private boolean hideFlag;
	private String goodsId;
	private long sharedStoreId;
	private List<Integer> retaskStatus = new ArrayList<>();
	private List<TaskComplaintInfo> taskComplaints = new ArrayList<>();
	/**
	 * accountTaskId and taskAccountId are two separate long ids; the accessors never relate them,
	 * so each must be set on its own.
	 */
	private long accountTaskId;
	private long orderId;
	private long defineId;
	private String orderName;
	private int thumbTimes;
	private int commentTimes;
	private Date startDate;
	private Date endDate;
	private int submitTimes;
	private int complaintReasonSubmitTimes;
	private String complaintProcessRemark;
	private long taskAccountId;
	/**
	 * The nested order definition starts null and stays null until setOrderTaskDefines is called,
	 * so readers must check it before reading its fields.
	 */
	private TaskOrderDefines orderTaskDefines;
	private int resType;
	/**
	 * Kept as a float. pddAuditingRedManProfit below is a BigDecimal that starts null instead of
	 * 0. Neither value is derived from the other here.
	 */
	private float redManProfit;
	private BigDecimal pddAuditingRedManProfit;
	private int taskStatus;
	private int orderStatus;
	private int orderType;
	/**
	 * The nested submission data is null until set, like orderTaskDefines.
	 */
	private TaskSubmitInfo taskSubmitInfo;
	private int profitDistributeFlag;
	private long sellerAccountId;
	private String sellerNickName;
	private boolean reportFlag;
	private int remainingTime; // 剩余时间
	
	private String auditReason;
	private int sharedTimes;
	private int clickTimes;
	private int readTimes;
	private int buyTimes;
	
	/**
	 * No range is enforced; any value passed to setTaskScore is kept.
	 */
	private float taskScore;
	
	
	/**
	 * @return the hideFlag
	 */
	public boolean isHideFlag() {
		return hideFlag;
	}

	/**
	 * @param hideFlag the hideFlag to set
	 */
	public void setHideFlag(boolean hideFlag) {
		this.hideFlag = hideFlag;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public long getSharedStoreId() {
		return sharedStoreId;
	}

	public void setSharedStoreId(long sharedStoreId) {
		this.sharedStoreId = sharedStoreId;
	}

	public String getSellerNickName() {
		return sellerNickName;
	}

	public void setSellerNickName(String sellerNickName) {
		this.sellerNickName = sellerNickName;
	}

	/**
	 * @return the reportFlag
	 */
	public boolean isReportFlag() {
		return reportFlag;
	}

	/**
	 * @param reportFlag the reportFlag to set
	 */
	public void setReportFlag(boolean reportFlag) {
		this.reportFlag = reportFlag;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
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

	public long getDefineId() {
		return defineId;
	}

	public void setDefineId(long defineId) {
		this.defineId = defineId;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public int getResType() {
		return resType;
	}

	public void setResType(int resType) {
		this.resType = resType;
	}

	public float getRedManProfit() {
		return redManProfit;
	}

	public BigDecimal getPddAuditingRedManProfit() {
		return pddAuditingRedManProfit;
	}

	public void setPddAuditingRedManProfit(BigDecimal pddAuditingRedManProfit) {
		this.pddAuditingRedManProfit = pddAuditingRedManProfit;
	}

	public void setRedManProfit(float redManProfit) {
		this.redManProfit = redManProfit;
	}

	public int getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(int taskStatus) {
		this.taskStatus = taskStatus;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	/**
	 * @return the reorderType
	 */
	public List<Integer> getReorderType() {
		// Returns the live list, not a copy, so callers that sort or add to it alter this bean.
		return reorderType;
	}

	/**
	 * @param reorderType the reorderType to set
	 */
	public void setReorderType(List<Integer> reorderType) {
		// Keeps the caller's list object itself, so later changes the caller makes to that list
		// show up here too.
		this.reorderType = reorderType;
	}

	/**
	 * @return the retaskStatus
	 */
	public List<Integer> getRetaskStatus() {
		return retaskStatus;
	}

	/**
	 * @param retaskStatus the retaskStatus to set
	 */
	public void setRetaskStatus(List<Integer> retaskStatus) {
		this.retaskStatus = retaskStatus;
	}

	public long getTaskAccountId() {
		return taskAccountId;
	}

	public void setTaskAccountId(long taskAccountId) {
		this.taskAccountId = taskAccountId;
	}

	public long getSellerAccountId() {
		return sellerAccountId;
	}

	public void setSellerAccountId(long sellerAccountId) {
		this.sellerAccountId = sellerAccountId;
	}

	public String getAuditReason() {
		return auditReason;
	}

	public void setAuditReason(String auditReason) {
		this.auditReason = auditReason;
	}

	public int getProfitDistributeFlag() {
		return profitDistributeFlag;
	}

	public void setProfitDistributeFlag(int profitDistributeFlag) {
		this.profitDistributeFlag = profitDistributeFlag;
	}

	public int getSubmitTimes() {
		return submitTimes;
	}

	public void setSubmitTimes(int submitTimes) {
		this.submitTimes = submitTimes;
	}

	public int getComplaintReasonSubmitTimes() {
		return complaintReasonSubmitTimes;
	}

	public void setComplaintReasonSubmitTimes(int complaintReasonSubmitTimes) {
		this.complaintReasonSubmitTimes = complaintReasonSubmitTimes;
	}

	public String getComplaintProcessRemark() {
		return complaintProcessRemark;
	}

	public void setComplaintProcessRemark(String complaintProcessRemark) {
		this.complaintProcessRemark = complaintProcessRemark;
	}

	public int getSharedTimes() {
		return sharedTimes;
	}

	public void setSharedTimes(int sharedTimes) {
		this.sharedTimes = sharedTimes;
	}

	public int getClickTimes() {
		return clickTimes;
	}

	public void setClickTimes(int clickTimes) {
		this.clickTimes = clickTimes;
	}

	public int getReadTimes() {
		return readTimes;
	}

	public void setReadTimes(int readTimes) {
		this.readTimes = readTimes;
	}

	public int getBuyTimes() {
		return buyTimes;
	}

	public void setBuyTimes(int buyTimes) {
		this.buyTimes = buyTimes;
	}

	public int getThumbTimes() {
		return thumbTimes;
	}

	public void setThumbTimes(int thumbTimes) {
		this.thumbTimes = thumbTimes;
	}

	public int getCommentTimes() {
		return commentTimes;
	}

	public void setCommentTimes(int commentTimes) {
		this.commentTimes = commentTimes;
	}

	public float getTaskScore() {
		return taskScore;
	}

	public void setTaskScore(float taskScore) {
		this.taskScore = taskScore;
	}

	public TaskSubmitInfo getTaskSubmitInfo() {
		return taskSubmitInfo;
	}

	public void setTaskSubmitInfo(TaskSubmitInfo taskSubmitInfo) {
		this.taskSubmitInfo = taskSubmitInfo;
	}

	/**
	 * @return the taskComplaints
	 */
	public List<TaskComplaintInfo> getTaskComplaints() {
		// Follows the same sharing rule as the other list getters: the returned list is the field
		// itself.
		return taskComplaints;
	}

	/**
	 * @param taskComplaints the taskComplaints to set
	 */
	public void setTaskComplaints(List<TaskComplaintInfo> taskComplaints) {
		this.taskComplaints = taskComplaints;
	}

	public TaskOrderDefines getOrderTaskDefines() {
		return orderTaskDefines;
	}

	public void setOrderTaskDefines(TaskOrderDefines orderTaskDefines) {
		this.orderTaskDefines = orderTaskDefines;
	}

	/**
	 * Stores the value as given; this bean does not update it over time, so it reflects the moment
	 * it was set.
	 */
	public void setRemainingTime(int remainingTime) {
		this.remainingTime = remainingTime;
	}
	public int getRemainingTime() {
		return remainingTime ;
	}
	
}
