/*
 * Holds the full detail of one order: identity and description, money amounts, key dates, audit,
 * run and payment status, contact details, usage counters, and the nested task definition that
 * carries the spread-type-specific content. Every member is a plain accessor with no validation or
 * cross-field logic, so any relation between the amounts or dates is whatever the sender put in.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RespOrderDetailInfo implements Serializable {

	private long orderId; // 订单Id
	private String orderNo; // 订单编号
	private String orderName; // 订单名称
	private String orderInfo; // 订单描述
	private int orderType; // 订单类型
	/**
	 * The four amounts are separate BigDecimal values, each null until set; no sum among them is
	 * computed or checked here.
	 */
	private BigDecimal orderAmt; // 订单总额(RMB)
	private BigDecimal orderConsumeAmt; // 订单消费额（订单内实际结算额消费额）
	private BigDecimal freezeAmt; // 订单冻结金额
	private BigDecimal refundAmt; // 订单积分退款消费额（订单积分退款消费额）
	/**
	 * java.util.Date is mutable and the getters return the stored reference, so changing a
	 * returned date changes this object's state.
	 */
	private Date orderDate; // 订单付款日期
	private Date stopDate; // 订单停止日期
	private Date actualEndDate; // 订单实际结束日期
	/**
	 * Audit and pay statuses are numeric codes with no mapping here; auditReason and stopReason
	 * are free text that may be null.
	 */
	private int auditStatus; // 审核状态
	private String auditReason; // 审核原因（审核不通过原因等）
	/**
	 * Primitive int, so an instance that was never given a status reads as 0, the same as the
	 * new-order code listed in the field comment.
	 */
	private int orderStatus; // 订单状态（0新的订单、1执行中、2执行完成）
	private String stopReason; // 中止原因
	private int payStatus; // 付款状态
	private String contactTel; // 联系电话【发订单时填写】
	private String contactMan; // 联系人【发订单时填写】
	/**
	 * The five counters are primitive ints that default to 0; this class only stores them and
	 * never increments them.
	 */
	private int scanPicTimes; // 查看图片次数（统计）
	private int sharedTimes; // 分享转发次数（统计）
	private int clickTimes; // 点击次数（统计）
	private int readTimes; // 阅读次数(统计)
	private int buyTimes; // 购买次数(统计)
	/**
	 * Nested task definition that holds the order's spread-type-specific content; it is null when
	 * the sender omits it.
	 */
	private RespOrderTaskDefines orderTaskDefines; // 订单任务定义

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

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public BigDecimal getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(BigDecimal orderAmt) {
		this.orderAmt = orderAmt;
	}

	public BigDecimal getOrderConsumeAmt() {
		return orderConsumeAmt;
	}

	public void setOrderConsumeAmt(BigDecimal orderConsumeAmt) {
		this.orderConsumeAmt = orderConsumeAmt;
	}

	public BigDecimal getFreezeAmt() {
		return freezeAmt;
	}

	public void setFreezeAmt(BigDecimal freezeAmt) {
		this.freezeAmt = freezeAmt;
	}

	public BigDecimal getRefundAmt() {
		return refundAmt;
	}

	public void setRefundAmt(BigDecimal refundAmt) {
		this.refundAmt = refundAmt;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public Date getStopDate() {
		return stopDate;
	}

	public void setStopDate(Date stopDate) {
		this.stopDate = stopDate;
	}

	public Date getActualEndDate() {
		return actualEndDate;
	}

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public int getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(int auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getAuditReason() {
		return auditReason;
	}

	public void setAuditReason(String auditReason) {
		this.auditReason = auditReason;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getStopReason() {
		return stopReason;
	}

	public void setStopReason(String stopReason) {
		this.stopReason = stopReason;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getContactMan() {
		return contactMan;
	}

	public void setContactMan(String contactMan) {
		this.contactMan = contactMan;
	}

	public int getScanPicTimes() {
		return scanPicTimes;
	}

	public void setScanPicTimes(int scanPicTimes) {
		this.scanPicTimes = scanPicTimes;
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

	public RespOrderTaskDefines getOrderTaskDefines() {
		return orderTaskDefines;
	}

	public void setOrderTaskDefines(RespOrderTaskDefines orderTaskDefines) {
		this.orderTaskDefines = orderTaskDefines;
	}
}
