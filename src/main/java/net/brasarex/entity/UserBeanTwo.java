/*
 * Serializable record of one purchase task entry: buyer phone, name and address, activity time,
 * referrer, product name and quantity, record id, shipping number and carrier, a remark and a
 * transaction state code. Setters and getters only copy values, with no checks between fields. For
 * example, express may be set without expressNumber. It declares no serialVersionUID, so Java
 * computes one from the class shape.
 */
package net.brasarex.entity;

import java.io.Serializable;

/**
 * 易购任务用户信息类
 *
 */
public class UserBeanTwo implements Serializable{
	
	private String telPhone;//用户手机号
	private String userName;//用户姓名
	private String addr;//收货地址
	private String genderTime;//活动时间
	private String tjUserName;//推荐人
	private String commodityName;//商品名称
	/**
	 * Quantity is an int starting at 0, so a fresh record reads as zero items; negative values are
	 * not rejected.
	 */
	private int commodityNum;//商品数量
	private int recordId;//记录id
	
	/**
	 * A free String; no format check is applied to the tracking number.
	 */
	private String expressNumber;//快递单号
	private String express;//快递公司
	private String remark;
	
	
	/**
	 * A fresh instance reports 0, the first value of this field's legend, until set. The setter
	 * accepts any int, so values outside 0–3 are stored unchanged.
	 */
	private int transactionState;//0 是未成交  1是成交 2是收货成功 3确认收货失败
	
	public void setTransactionState(int transactionState) {
		this.transactionState = transactionState;
	}
	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}
	public void setTelPhone(String telPhone) {
		this.telPhone = telPhone;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public void setGenderTime(String genderTime) {
		this.genderTime = genderTime;
	}
	public void setTjUserName(String tjUserName) {
		this.tjUserName = tjUserName;
	}
	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}
	public void setCommodityNum(int commodityNum) {
		this.commodityNum = commodityNum;
	}
	public void setExpressNumber(String expressNumber) {
		this.expressNumber = expressNumber;
	}
	public void setExpress(String express) {
		this.express = express;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public String getRemark() {
		return remark;
	}
	public int getTransactionState() {
		return transactionState;
	}
	/**
	 * The single constructor takes no arguments and leaves every field at its Java default.
	 */
	public UserBeanTwo() {
		super();
	}
	public int getRecordId() {
		return recordId;
	}
	public String getTelPhone() {
		return telPhone;
	}
	public String getCommodityName() {
		return commodityName;
	}
	public int getCommodityNum() {
		return commodityNum;
	}
	public String getUserName() {
		return userName;
	}
	public String getAddr() {
		return addr;
	}
	public String getGenderTime() {
		return genderTime;
	}
	public String getTjUserName() {
		return tjUserName;
	}
	public String getExpressNumber() {
		return expressNumber;
	}
	public String getExpress() {
		return express;
	}
}
