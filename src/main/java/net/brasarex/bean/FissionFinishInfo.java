/*
 * Holds an order's details and money breakdown: ids, name, type, status and pay status codes,
 * dates, a contact phone, a QR code URL, a show flag and a nested FissionOrderInfo. It also holds
 * BigDecimal amounts for the order total and the paid, consumed, frozen and refunded sums.
 * Accessors pass values through, and nothing here checks that the amounts agree with one another.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FissionFinishInfo implements Serializable {
	private Date actualEndDate;
	private BigDecimal consumerAmount;
	private String contactTel;
	private BigDecimal freezeAmount;
	private BigDecimal hasPayAmount;
	private BigDecimal orderAmount;
	/**
	 * orderDate and stopDate are raw longs while actualEndDate is a Date. The three dates
	 * therefore use two types and must be brought to one form before they are compared.
	 */
	private long orderDate;
	private long orderId;
	private FissionOrderInfo orderInfo;
	private String orderName;
	/**
	 * orderNo is a long kept separately from orderId. Both default to 0 when unset, which cannot
	 * be told apart from a real zero.
	 */
	private long orderNo;
	/**
	 * The status, type and pay status values are bare int codes with no validation here.
	 */
	private int orderStatus;
	private int orderType;
	private int payStatus;
	private String qrCodeUrl;
	/**
	 * Like the other BigDecimal amounts, this one is null when unset, so any arithmetic across the
	 * amounts has to handle null.
	 */
	private BigDecimal refundAmount;
	private boolean showFlag;
	private long stopDate;

	public String getQrCodeUrl() {
		return this.qrCodeUrl;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}

	public boolean isShowFlag() {
		return this.showFlag;
	}

	public void setShowFlag(boolean showFlag) {
		this.showFlag = showFlag;
	}

	public long getOrderId() {
		return this.orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public long getOrderNo() {
		return this.orderNo;
	}

	public void setOrderNo(long orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderName() {
		return this.orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public int getOrderType() {
		return this.orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public int getOrderStatus() {
		return this.orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public long getOrderDate() {
		return this.orderDate;
	}

	public void setOrderDate(long orderDate) {
		this.orderDate = orderDate;
	}

	public long getStopDate() {
		return this.stopDate;
	}

	public void setStopDate(long stopDate) {
		this.stopDate = stopDate;
	}

	public Date getActualEndDate() {
		return this.actualEndDate;
	}

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public String getContactTel() {
		return this.contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public BigDecimal getOrderAmount() {
		return this.orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getHasPayAmount() {
		return this.hasPayAmount;
	}

	public void setHasPayAmount(BigDecimal hasPayAmount) {
		this.hasPayAmount = hasPayAmount;
	}

	public BigDecimal getConsumerAmount() {
		return this.consumerAmount;
	}

	public void setConsumerAmount(BigDecimal consumerAmount) {
		this.consumerAmount = consumerAmount;
	}

	public BigDecimal getFreezeAmount() {
		return this.freezeAmount;
	}

	public void setFreezeAmount(BigDecimal freezeAmount) {
		this.freezeAmount = freezeAmount;
	}

	public BigDecimal getRefundAmount() {
		return this.refundAmount;
	}

	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}

	public FissionOrderInfo getOrderInfo() {
		return this.orderInfo;
	}

	public void setOrderInfo(FissionOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public int getPayStatus() {
		return this.payStatus;
	}
}
