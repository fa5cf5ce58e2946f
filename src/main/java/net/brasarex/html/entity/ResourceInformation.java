/*
 * Describes one resource account for a listing: its identity, platform, fans, label, price text,
 * profile completeness, rating and zhima fields, and a collection flag. It is Serializable with a
 * fixed serialVersionUID and has plain accessors. Its only logic is the field defaults, which
 * decide what an untouched instance reports.
 */
package net.brasarex.html.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class ResourceInformation implements Serializable {

	/**
	 * Being fixed, the id lets a copy serialized before a field was added still be read, though a
	 * field whose type changes can still fail to load.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Starts at -1 rather than 0 so that a caller can tell no account was set; a stored id of -1
	 * would look the same.
	 */
	private int accountId = -1;//资源对应的accountId
	/**
	 * Defaults to 0, which is neither listed value, so an unset instance matches neither branch of
	 * code that checks for 1 or 2.
	 */
	private int isCollection;// 是否收藏 1--收藏, 2--未收藏
	private int resourceId;
	/**
	 * uname, resourceLabel and iconurl start as empty strings instead of null, so string methods
	 * called on them before any setter do not throw.
	 */
	private String uname = ""; // 名称
	private int productCategoryId;// 资源平台
	private int resourceFans;// 粉丝
	private String resourceLabel = ""; // 资源标签
	private String resourcePrice;//资源报价
	private int checkStatus;// 是否推送过
	private String description;//描述
	private String completePercent;//账号资料完整度(百分比)
	private String forwardprice;// 转发金额
	private String directprice;// 直接金额
	private String iconurl = "";//资源对应的头像url
	/**
	 * Kept as BigDecimal so decimal digits stay exact; it has no default and stays null until set,
	 * so arithmetic on it needs a null check first.
	 */
	private BigDecimal evaluateScore;//评分信息
	private int zhimaScore;//芝麻分
	private int isZhiMa;//0--没有芝麻认证  1--芝麻认证
	/**
	 * Test with > 0 rather than == 1, since any positive value counts as expired.
	 */
	private int zhimaAnthTime;//0--没有过期   >0  过期

	
	public int getIsZhiMa() {
		return isZhiMa;
	}

	public void setIsZhiMa(int isZhiMa) {
		this.isZhiMa = isZhiMa;
	}

	public int getZhimaScore() {
		return zhimaScore;
	}

	public void setZhimaScore(int zhimaScore) {
		this.zhimaScore = zhimaScore;
	}

	public int getAccountId() {
		return accountId;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public int getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(int isCollection) {
		this.isCollection = isCollection;
	}

	public int getResourceId() {
		return resourceId;
	}

	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public int getProductCategoryId() {
		return productCategoryId;
	}

	public void setProductCategoryId(int productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public int getResourceFans() {
		return resourceFans;
	}

	public void setResourceFans(int resourceFans) {
		this.resourceFans = resourceFans;
	}

	public String getResourceLabel() {
		return resourceLabel;
	}

	public void setResourceLabel(String resourceLabel) {
		this.resourceLabel = resourceLabel;
	}

	public String getResourcePrice() {
		return resourcePrice;
	}

	public void setResourcePrice(String resourcePrice) {
		this.resourcePrice = resourcePrice;
	}

	public int getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
	}

	
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCompletePercent() {
		return completePercent;
	}

	public void setCompletePercent(String completePercent) {
		this.completePercent = completePercent;
	}

	public String getForwardprice() {
		return forwardprice;
	}

	public void setForwardprice(String forwardprice) {
		this.forwardprice = forwardprice;
	}

	public String getDirectprice() {
		return directprice;
	}

	public void setDirectprice(String directprice) {
		this.directprice = directprice;
	}

	public String getIconurl() {
		return iconurl;
	}

	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}

	public BigDecimal getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(BigDecimal evaluateScore) {
		this.evaluateScore = evaluateScore;
	}

	public int getZhimaAnthTime() {
		return zhimaAnthTime;
	}

	public void setZhimaAnthTime(int zhimaAnthTime) {
		this.zhimaAnthTime = zhimaAnthTime;
	}
}
