/*
 * Gathers the data for one task: text, a float reward, several amounts held as Strings, lists of
 * strings, counts, a state code and a nested list of XproductIntroducesInfo entries. Each setter
 * stores its argument as is, and each getter returns the stored reference. A list passed in is
 * therefore shared with the caller, and later changes to it are seen here. Nothing validates a
 * field or derives one field from another.
 */
package net.brasarex.entity;

import java.util.List;

public class IntroduceObjectInfo {

	/**商品名称*/
	private String productName;
	/**任务介绍*/
	private String productDetail;
	/**任务赏金*/
	private float productTipPrice;
	/**任务完成后支付订单号*/
	private String payOrderId;
	/**推荐次数*/
	private String sharNum;
	/**推荐所剩时间*/
	private String remainingTime;
	/**
	 * 下载图片的网址
	 * */
	private List<String> taskImages;
	/**
	 * Like taskImages, this starts null until set, and setQualificationsImgList keeps the caller's
	 * list itself, not a copy.
	 */
	private List<String> qualificationsImgList;
	private List<String> clickUserHeads;
	/**任务报告总数*/
	private int reportNum;
	/**
	 * Held as a String, while reportNum and batchOrderNum are ints that default to 0.
	 */
	private String id;
	/**抢单线上赏金*/
	private String orderMoney;
	/**抢单线下赏金*/
	private String orderXhMoney;
	/**推荐线上赏金*/
	private String introduceMoney;
	/**推荐线下赏金*/
	private String introduceNuml;
    /**推广链接地址*/
	private String propagandaLink;
	/**
	 * Nested entries are stored by reference, and this class never reads into them.
	 */
	private List<XproductIntroducesInfo> xproductIntroduces;

	/** 批量订单名称 */
	private String batchUserName;
	
	private int batchOrderNum;
	
	/**
	 * Returns 0 on a fresh instance, since the field has no initializer. The setter accepts any
	 * int, not only the listed codes.
	 */
	public int getBusinessQualificationsState() {
		return businessQualificationsState;
	}
	public void setBusinessQualificationsState(int businessQualificationsState) {
		this.businessQualificationsState = businessQualificationsState;
	}
	/** 1资质未提交  2待审核 3已通过 （0 未同步） */
	private int businessQualificationsState;
	
	public String getPropagandaLink() {
		return propagandaLink;
	}
	public void setPropagandaLink(String propagandaLink) {
		this.propagandaLink = propagandaLink;
	}
	public int getBatchOrderNum() {
		return batchOrderNum;
	}
	public void setBatchOrderNum(int batchOrderNum) {
		this.batchOrderNum = batchOrderNum;
	}
	public List<String> getQualificationsImgList() {
		return qualificationsImgList;
	}
	public void setQualificationsImgList(List<String> qualificationsImgList) {
		this.qualificationsImgList = qualificationsImgList;
	}
	public int getReportNum() {
		return reportNum;
	}
	public void setReportNum(int reportNum) {
		this.reportNum = reportNum;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductDetail() {
		return productDetail;
	}
	public void setProductDetail(String productDetail) {
		this.productDetail = productDetail;
	}
	/**
	 * The only money-like field kept as a number. It is a float, while orderMoney, orderXhMoney,
	 * introduceMoney and introduceNuml are Strings, so combining them needs a parse first.
	 */
	public float getProductTipPrice() {
		return productTipPrice;
	}
	public void setProductTipPrice(float productTipPrice) {
		this.productTipPrice = productTipPrice;
	}
	public String getPayOrderId() {
		return payOrderId;
	}
	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}
	
	/**
	 * A count returned as a String, so arithmetic on it needs a parse first.
	 */
	public String getSharNum() {
		return sharNum;
	}
	public void setSharNum(String sharNum) {
		this.sharNum = sharNum;
	}
	public String getRemainingTime() {
		return remainingTime;
	}
	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}
	public List<String> getTaskImages() {
		return taskImages;
	}
	public void setTaskImages(List<String> taskImages) {
		this.taskImages = taskImages;
	}
	public List<String> getClickUserHeads() {
		return clickUserHeads;
	}
	public void setClickUserHeads(List<String> clickUserHeads) {
		this.clickUserHeads = clickUserHeads;
	}
	public String getOrderMoney() {
		return orderMoney;
	}
	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}
	public String getOrderXhMoney() {
		return orderXhMoney;
	}
	public void setOrderXhMoney(String orderXhMoney) {
		this.orderXhMoney = orderXhMoney;
	}
	public String getIntroduceMoney() {
		return introduceMoney;
	}
	public void setIntroduceMoney(String introduceMoney) {
		this.introduceMoney = introduceMoney;
	}
	public String getIntroduceNuml() {
		return introduceNuml;
	}
	public void setIntroduceNuml(String introduceNuml) {
		this.introduceNuml = introduceNuml;
	}
	public List<XproductIntroducesInfo> getXproductIntroduces() {
		return xproductIntroduces;
	}
	public void setXproductIntroduces(List<XproductIntroducesInfo> xproductIntroduces) {
		this.xproductIntroduces = xproductIntroduces;
	}
	
	public String getBatchUserName() {
		return batchUserName;
	}
	public void setBatchUserName(String batchUserName) {
		this.batchUserName = batchUserName;
	}
	/**
	 * Prints only some of the fields. qualificationsImgList, reportNum, id, propagandaLink,
	 * batchOrderNum and businessQualificationsState are left out, so two instances that differ
	 * only in those fields print the same. Lists and nested entries are appended through their own
	 * toString, and null ones print as null.
	 */
	@Override
	public String toString() {
		return "IntroduceObjectInfo [productName=" + productName + ", productDetail=" + productDetail
				+ ", productTipPrice=" + productTipPrice + ", payOrderId=" + payOrderId + ", sharNum=" + sharNum
				+ ", remainingTime=" + remainingTime + ", taskImages=" + taskImages + ", clickUserHeads="
				+ clickUserHeads + ", orderMoney=" + orderMoney + ", orderXhMoney=" + orderXhMoney + ", introduceMoney="
				+ introduceMoney + ", introduceNuml=" + introduceNuml + ", xproductIntroduces=" + xproductIntroduces
				+ ", batchUserName=" + batchUserName + "]";
	}
	
	
}
