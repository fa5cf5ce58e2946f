/*
 * Holds one entry of a source list, with every field a String that is set and read through a plain
 * getter and setter with no checks.
 */
package net.brasarex.html.entity;

public class OrderFindSourceListInfo {
	private String nickName;//昵称
	private String productCategoryId;//产品类型
	/**
	 * Counts such as jiedanCount and evaluateNum are Strings, so sorting or adding them needs
	 * parsing first, and a null or non-numeric value fails at that step.
	 */
	private String jiedanCount;//接单数量
	private String evaluateNum;//评价数量
	private String sourceId;//资源ID
	private String sourceProfitMoney;//浏览提点
	private String headImg;//用户头像
	/**
	 * Because the flag is a String, compare it with equals("1"); ResourceInformation keeps its
	 * isCollection as an int that uses 1 and 2 instead.
	 */
	private String isCollection;//用户是否收藏过0没有收藏,1收藏过
	public String getIsCollection() {
		return isCollection;
	}
	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public String getSourceProfitMoney() {
		return sourceProfitMoney;
	}
	public void setSourceProfitMoney(String sourceProfitMoney) {
		this.sourceProfitMoney = sourceProfitMoney;
	}
	public String getJiedanCount() {
		return jiedanCount;
	}
	public void setJiedanCount(String jiedanCount) {
		this.jiedanCount = jiedanCount;
	}
	public String getEvaluateNum() {
		return evaluateNum;
	}
	public void setEvaluateNum(String evaluateNum) {
		this.evaluateNum = evaluateNum;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getProductCategoryId() {
		return productCategoryId;
	}
	public void setProductCategoryId(String productCategoryId) {
		this.productCategoryId = productCategoryId;
	}
	public String getSourceId() {
		return sourceId;
	}
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	
	
}
