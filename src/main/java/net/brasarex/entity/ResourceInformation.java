/*
 * Describes one resource as a serializable bean: ids, category, check and collection flags, fan
 * count, an evaluation score, several prices held as strings, an owner account and name, a label,
 * an icon and a description. Every accessor stores or returns the value as given, with no
 * trimming, parsing or validation. A few fields have non-default initial values: accountId starts
 * at -1, and uname, resourceLabel and iconurl start as empty strings.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class ResourceInformation implements Serializable {

	/**
	 * Fixed at 1L so serialized forms stay compatible while it is kept unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Stored as a String, so any percent formatting is left to the caller.
	 */
	private String completePercent;
	private int resourceId;
	/**
	 * This price and forwardprice and directprice are Strings without defaults, so each is null
	 * until set and is never parsed as a number here.
	 */
	private String resourcePrice;
	/**
	 * A BigDecimal with no initializer, so it is null rather than zero on a fresh instance.
	 */
	private BigDecimal evaluateScore;
	private int resourceFans;
	private int productCategoryId;
	private int checkStatus;
	private int isCollection;
	/**
	 * Starts at -1, not 0, so an instance whose account was never set reports -1 from
	 * getAccountId.
	 */
	private int accountId = -1;
	/**
	 * The empty-string defaults here and on iconurl mean the getters return "" rather than null
	 * until a setter is called, possibly with null.
	 */
	private String uname = "";
	private String resourceLabel = "";
	private String forwardprice;
	private String directprice;
	/**
	 * These int fields read 0 until set; the class attaches no meaning to the values.
	 */
	private int zhimaScore;
	private int zhimaAnthTime;
	private int isZhiMa;
	private String iconurl = "";
	private String description;
	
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
		// Stores the label untrimmed and can overwrite the "" default with null.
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
		
		// Stores null as given, replacing the "" default.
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
