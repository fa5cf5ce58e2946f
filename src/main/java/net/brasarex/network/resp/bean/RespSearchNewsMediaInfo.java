/*
 * Carries one media ad slot returned by a search as a plain serializable bean: identity, display
 * data, pricing, certification state and order statistics. Each is held in a private field with a
 * matching getter and setter. No method computes, validates or converts anything. Every setter
 * stores its argument as given, and every getter hands back the stored value or reference, so
 * keeping the fields consistent rests with whoever fills the bean.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a member changes it, and instances serialized before such a change stop deserializing.
 */
public class RespSearchNewsMediaInfo implements Serializable{
    private long resId;//媒体广告位ID
    private long accountId;//媒体广告位所有人ID
    private String newsName;//媒体名称(第三方APP名称，微信公共号，网站名称）
    private String newsUrl;//媒体网站或者公共号链接
    private String icon;//Logo名称
    private RespGlobalPoi district;//发布地区
    private String introduction;//简介
    /**
     * The list is stored and returned by reference, not copied, so adding to the list obtained
     * from getIndustry() changes this bean's industry too; it stays null until setIndustry is
     * called.
     */
    private List<RespDictionary> industry;//行业
    private float resScore;//媒体广告位评分
    /**
     * This field is null until set, unlike the primitive fields, which default to 0 or 0.0, so
     * code that formats or compares the price meets null on a bean that was never priced.
     */
    private BigDecimal showPrice;//媒体展示价格
    private int authStatus;//认证状态
    private Date authTime;
    private int takeOrders;//接单数
    private int finishOrders;//完成单数
    private BigDecimal totalIncome;//收入
    private int recommend;//推荐星级
	public long getResId() {
		return resId;
	}
	public void setResId(long resId) {
		this.resId = resId;
	}
	public long getAccountId() {
		return accountId;
	}
	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}
	public String getNewsName() {
		return newsName;
	}
	public void setNewsName(String newsName) {
		this.newsName = newsName;
	}
	public String getNewsUrl() {
		return newsUrl;
	}
	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public RespGlobalPoi getDistrict() {
		return district;
	}
	public void setDistrict(RespGlobalPoi district) {
		this.district = district;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public List<RespDictionary> getIndustry() {
		return industry;
	}
	public void setIndustry(List<RespDictionary> industry) {
		this.industry = industry;
	}
	public float getResScore() {
		return resScore;
	}
	public void setResScore(float resScore) {
		this.resScore = resScore;
	}
	public BigDecimal getShowPrice() {
		return showPrice;
	}
	public void setShowPrice(BigDecimal showPrice) {
		this.showPrice = showPrice;
	}
	public int getAuthStatus() {
		return authStatus;
	}
	public void setAuthStatus(int authStatus) {
		this.authStatus = authStatus;
	}
	public Date getAuthTime() {
		return authTime;
	}
	public void setAuthTime(Date authTime) {
		this.authTime = authTime;
	}
	public int getTakeOrders() {
		return takeOrders;
	}
	public void setTakeOrders(int takeOrders) {
		this.takeOrders = takeOrders;
	}
	public int getFinishOrders() {
		return finishOrders;
	}
	public void setFinishOrders(int finishOrders) {
		this.finishOrders = finishOrders;
	}
	public BigDecimal getTotalIncome() {
		return totalIncome;
	}
	public void setTotalIncome(BigDecimal totalIncome) {
		this.totalIncome = totalIncome;
	}
	public int getRecommend() {
		return recommend;
	}
	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}
}
