/*
 * Carries one task's detail as a plain bean: product text and price, payment and share data, image
 * and participant lists, summary money figures, and a nested list of XproductIntroducesInfo
 * records. Each field is read and written only through its paired getter and setter, with no
 * checks, so any value, null included, is stored as given. toString joins a subset of the fields
 * into one line and, through the nested list, also prints each record's own toString.
 */
package net.brasarex.html.entity;

import java.util.List;

public class IntroduceObjectInfo {
	/**
	 * Int fields such as this one and reportNum read 0 until set, so an unset count and a real 0
	 * look the same; the String counts and amounts below stay null until set.
	 */
	private int  batchOrderNum;//批量发单数量
	private String  batchUserName;
	private String propagandaLink;//推广链接
	/**
	 * Kept as a raw int; which numbers stand for which review result is not defined in this class.
	 */
	private int businessQualificationsState;//商务图片审核状态
	/**
	 * Each list field stores the caller's list object itself, and its getter returns that same
	 * object, so a change made through either side shows on this bean.
	 */
	private List<String> qualificationsImgList;
	private  int reportNum ;//报名人数
	private String id;//潜在任务id
	private String productName;//产品名称
	private String productDetail;//产品详情
	/**
	 * The only numeric price here is a float, so a value such as 0.1 is held as the nearest binary
	 * float, while orderMoney, orderXhMoney and introduceMoney stay as text.
	 */
	private float productTipPrice;//产品基本价格
	private String payOrderId;//创建任务时的付款单号
	private String sharNum;//分享字数
	private String remainingTime;//剩余时间
	private List<String> taskImages;//参考图片列表
	private List<String> clickUserHeads;//参与小伙伴
	private String orderMoney;//订单金额
	private String orderXhMoney;//订单薪华
	
	private String introduceMoney;//推荐金额
	private String introduceNuml;//推荐数量
	
	/**
	 * toString prints this list, which calls each XproductIntroducesInfo toString in turn; an
	 * unset list prints as null.
	 */
	private List<XproductIntroducesInfo> xproductIntroduces;//推荐列表
	
	public int getBusinessQualificationsState() {
		return businessQualificationsState;
	}

	public void setBusinessQualificationsState(int businessQualificationsState) {
		this.businessQualificationsState = businessQualificationsState;
	}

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
	 * Prints productName through introduceNuml, then xproductIntroduces and batchUserName; id,
	 * batchOrderNum, propagandaLink, businessQualificationsState, qualificationsImgList and
	 * reportNum are not in the output.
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
