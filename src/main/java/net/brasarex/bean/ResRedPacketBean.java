/*
 * Gathers the details of a red-packet order: its type, unit price, quantity, total amount,
 * audience filter labels, publishing window, copy-edit permission and contact details. Every field
 * except the boolean is a reference that stays null until set, while the boolean defaults to
 * false.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ResRedPacketBean implements Serializable {
	private Long orderId; // long 原订单ID
	private Integer redPacketType;// int 红包类型
	private Float price;//   float 悬赏红包任务的单价
	private Integer totalQty;  // int 单个红包的含义决定于单价。如：悬赏红包，单个红包代表一个要悬赏的观看数。如普通红包，单个红包代表填写任务需要发布的帖子数量。
	private Float amt;//   float 红包金额
	/**
	 * Null until set. The setter keeps the caller's list reference, so changes the caller makes
	 * later show up in this bean.
	 */
	private List<OrderTaskLabelMatchInfo> taskMatchLabel;// 海选/广播红包任务用户筛选条件
	private Date startDate ;// 发布开始时间
	private Date endDate;//发布结束时间
	private boolean canPlatformModifyCopy;//是否允许平台修改文

	
	private String spreadDemand;   // String 推广内容文字
	private String contactMan;   //  String 联系人
	private String contactTel;    // String 联系电话
	
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public Integer getRedPacketType() {
		return redPacketType;
	}
	public void setRedPacketType(Integer redPacketType) {
		this.redPacketType = redPacketType;
	}
	/**
	 * Returns a primitive by unboxing the Float field, so calling it before setPrice throws
	 * NullPointerException.
	 */
	public float getPrice() {
		return price;
	}
	/**
	 * Takes a primitive, so this setter cannot clear the price back to null.
	 */
	public void setPrice(float price) {
		this.price = price;
	}
	public Integer getTotalQty() {
		return totalQty;
	}
	public void setTotalQty(Integer totalQty) {
		this.totalQty = totalQty;
	}
	/**
	 * Unboxes amt the same way getPrice unboxes price, so it throws NullPointerException while amt
	 * is still null.
	 */
	public float getAmt() {
		return amt;
	}
	public void setAmt(float amt) {
		this.amt = amt;
	}
	public List<OrderTaskLabelMatchInfo> getTaskMatchLabel() {
		return taskMatchLabel;
	}
	public void setTaskMatchLabel(List<OrderTaskLabelMatchInfo> taskMatchLabel) {
		this.taskMatchLabel = taskMatchLabel;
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
	public boolean isCanPlatformModifyCopy() {
		return canPlatformModifyCopy;
	}
	public void setCanPlatformModifyCopy(boolean canPlatformModifyCopy) {
		this.canPlatformModifyCopy = canPlatformModifyCopy;
	}
	public String getSpreadDemand() {
		return spreadDemand;
	}
	public void setSpreadDemand(String spreadDemand) {
		this.spreadDemand = spreadDemand;
	}
	public String getContactMan() {
		return contactMan;
	}
	public void setContactMan(String contactMan) {
		this.contactMan = contactMan;
	}
	public String getContactTel() {
		return contactTel;
	}
	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}
	
	
	

}
