package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class LiveResource implements Serializable {

	private Integer id;
	private boolean selected;
	private String uname;
	private int reportCount;
	private String headImg;
	private String uploadImg;
	private Integer sex;
	private String weiboLink;
	private Double downPriceChengben;
	private String platformType;
	private String qianming;
	private BigDecimal priceChengben;
	private Integer fans;
	private String job;
	private Integer platformId;
	private String selfLink;
	private Integer jiedanCount;
	private Integer jiedanRate;
	private String checkReason;
	private List<Configure> configures;
	private int checkStatus;
	private String accountId;
	private BigDecimal downPrice;
	private BigDecimal priceSell;
	private Integer szcc;
	private int isStartZb;
	private Integer haopingRate;
	private String advert;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public int getReportCount() {
		return reportCount;
	}

	public void setReportCount(int reportCount) {
		this.reportCount = reportCount;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getUploadImg() {
		return uploadImg;
	}

	public void setUploadImg(String uploadImg) {
		this.uploadImg = uploadImg;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getWeiboLink() {
		return weiboLink;
	}

	public void setWeiboLink(String weiboLink) {
		this.weiboLink = weiboLink;
	}

	public Double getDownPriceChengben() {
		return downPriceChengben;
	}

	public void setDownPriceChengben(Double downPriceChengben) {
		this.downPriceChengben = downPriceChengben;
	}

	public String getPlatformType() {
		return platformType;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	public String getQianming() {
		return qianming;
	}

	public void setQianming(String qianming) {
		this.qianming = qianming;
	}

	public BigDecimal getPriceChengben() {
		return priceChengben;
	}

	public void setPriceChengben(BigDecimal priceChengben) {
		this.priceChengben = priceChengben;
	}

	public Integer getFans() {
		return fans;
	}

	public void setFans(Integer fans) {
		this.fans = fans;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public Integer getPlatformId() {
		return platformId;
	}

	public void setPlatformId(Integer platformId) {
		this.platformId = platformId;
	}

	public String getSelfLink() {
		return selfLink;
	}

	public void setSelfLink(String selfLink) {
		this.selfLink = selfLink;
	}

	public Integer getJiedanCount() {
		return jiedanCount;
	}

	public void setJiedanCount(Integer jiedanCount) {
		this.jiedanCount = jiedanCount;
	}

	public Integer getJiedanRate() {
		return jiedanRate;
	}

	public void setJiedanRate(Integer jiedanRate) {
		this.jiedanRate = jiedanRate;
	}

	public String getCheckReason() {
		return checkReason;
	}

	public void setCheckReason(String checkReason) {
		this.checkReason = checkReason;
	}

	public List<Configure> getConfigures() {
		return configures;
	}

	public void setConfigures(List<Configure> configures) {
		this.configures = configures;
	}

	public int getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public BigDecimal getDownPrice() {
		return downPrice;
	}

	public void setDownPrice(BigDecimal downPrice) {
		this.downPrice = downPrice;
	}

	public BigDecimal getPriceSell() {
		return priceSell;
	}

	public void setPriceSell(BigDecimal priceSell) {
		this.priceSell = priceSell;
	}

	public Integer getSzcc() {
		return szcc;
	}

	public void setSzcc(Integer szcc) {
		this.szcc = szcc;
	}

	public int getIsStartZb() {
		return isStartZb;
	}

	public void setIsStartZb(int isStartZb) {
		this.isStartZb = isStartZb;
	}

	public Integer getHaopingRate() {
		return haopingRate;
	}

	public void setHaopingRate(Integer haopingRate) {
		this.haopingRate = haopingRate;
	}

	public String getAdvert() {
		return advert;
	}

	public void setAdvert(String advert) {
		this.advert = advert;
	}
}
