/*
 * Carries one WeChat public account resource slot from a search result: identity, audience and
 * reading statistics, eight separate single-article prices and an industry list. It also holds
 * certification state, order totals, and sort and page objects from the request package. All
 * members are private fields with getter and setter pairs that store and return values unchanged;
 * nothing is computed, validated or defaulted beyond Java's own nulls and zeros. The eight price
 * fields are independent, so any of them may be null while others are set.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

public class RespSearchWeChatPubNumInfo implements Serializable{
	private long resId;//资源位ID
    private long accountId;//资源位所属账号ID
    private String weChatNo;//微信号
    private String weChatPubNumName;//公共号名称
    private String icon;//头像
    private String introduction;//简介
    private RespGlobalPoi district;//地区
    /**
     * All counters here are ints with no range check; 2147483647 is the largest value that fits,
     * and narrowing a bigger long into a setter wraps it to a negative value.
     */
    private int fansCount;//粉丝数量
    private float resScore;//资源位评分
    /**
     * Each of the eight price fields is a separate BigDecimal that starts null; nothing here
     * picks, compares or falls back between them, so a consumer has to check each one it reads.
     */
    private BigDecimal dTWRGShowPrice;//单图文 默认-日常 不排期
    private BigDecimal dTWYGShowPrice;//单图文 默认-易购 不排期
    private BigDecimal dTWDYTRGShowPrice;//单图文 单独最优-日常 不排期
    private BigDecimal dTWDYTYGShowPrice;//单图文 单独最优-易购不排期
    private BigDecimal dTWDRTRGShowPrice;//单图文 单独较优-日常不排期
    private BigDecimal dTWDRTYGShowPrice;//单图文 单独较优-易购不排期
    private BigDecimal dTWDNTRGShowPrice;//单图文 单独首条-日常不排期
    private BigDecimal dTWDNTYGShowPrice;//单图文 单独首条-易购不排期
    private int articleCount;//文章量
    /**
     * readCount and maxReadCount are stored independently, as are thumbsCount and maxThumbsCount;
     * no setter checks that a maximum is at least its paired value.
     */
    private int readCount;//阅读量
    private int maxReadCount;//最高阅读量
    private int thumbsCount;//点赞/在看量
    private int maxThumbsCount;//最高点赞/在看量
    /**
     * Unlike the QQ Zone and WeChat friend beans, industry here is a list; the getter and setter
     * pass the same list reference in and out without copying, so edits made through either side
     * show up in this bean.
     */
    private List<RespDictionary> industry;//行业
    private int authStatus;//认证状态
    private Date authTime;//认证时间
    private int takeOrders;//接单数
    private int finishOrders;//完成单数
    private BigDecimal totalIncome;//收入
    private int recommend;//推荐星级
    
    /**
     * Request-package types are held as-is: getSort and getPage return exactly what setSort and
     * setPage received, or null if they were never called.
     */
    private ReqSortDto sort;
    private ReqPageDto page;
	public ReqSortDto getSort() {
		return sort;
	}
	public void setSort(ReqSortDto sort) {
		this.sort = sort;
	}
	public ReqPageDto getPage() {
		return page;
	}
	public void setPage(ReqPageDto page) {
		this.page = page;
	}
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
	public String getWeChatNo() {
		return weChatNo;
	}
	public void setWeChatNo(String weChatNo) {
		this.weChatNo = weChatNo;
	}
	public String getWeChatPubNumName() {
		return weChatPubNumName;
	}
	public void setWeChatPubNumName(String weChatPubNumName) {
		this.weChatPubNumName = weChatPubNumName;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public RespGlobalPoi getDistrict() {
		return district;
	}
	public void setDistrict(RespGlobalPoi district) {
		this.district = district;
	}
	public int getFansCount() {
		return fansCount;
	}
	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}
	public float getResScore() {
		return resScore;
	}
	public void setResScore(float resScore) {
		this.resScore = resScore;
	}
	/**
	 * Because the accessor keeps the lowercase d right after get, JavaBeans introspection derives
	 * the property name dTWRGShowPrice, identical to the field. Renaming it getDTWRGShowPrice
	 * would yield the property DTWRGShowPrice instead, since a name whose first two letters are
	 * capitals is left as is. The same holds for the seven price accessors below.
	 */
	public BigDecimal getdTWRGShowPrice() {
		return dTWRGShowPrice;
	}
	public void setdTWRGShowPrice(BigDecimal dTWRGShowPrice) {
		this.dTWRGShowPrice = dTWRGShowPrice;
	}
	public BigDecimal getdTWYGShowPrice() {
		return dTWYGShowPrice;
	}
	public void setdTWYGShowPrice(BigDecimal dTWYGShowPrice) {
		this.dTWYGShowPrice = dTWYGShowPrice;
	}
	public BigDecimal getdTWDYTRGShowPrice() {
		return dTWDYTRGShowPrice;
	}
	public void setdTWDYTRGShowPrice(BigDecimal dTWDYTRGShowPrice) {
		this.dTWDYTRGShowPrice = dTWDYTRGShowPrice;
	}
	public BigDecimal getdTWDYTYGShowPrice() {
		return dTWDYTYGShowPrice;
	}
	public void setdTWDYTYGShowPrice(BigDecimal dTWDYTYGShowPrice) {
		this.dTWDYTYGShowPrice = dTWDYTYGShowPrice;
	}
	public BigDecimal getdTWDRTRGShowPrice() {
		return dTWDRTRGShowPrice;
	}
	public void setdTWDRTRGShowPrice(BigDecimal dTWDRTRGShowPrice) {
		this.dTWDRTRGShowPrice = dTWDRTRGShowPrice;
	}
	public BigDecimal getdTWDRTYGShowPrice() {
		return dTWDRTYGShowPrice;
	}
	public void setdTWDRTYGShowPrice(BigDecimal dTWDRTYGShowPrice) {
		this.dTWDRTYGShowPrice = dTWDRTYGShowPrice;
	}
	public BigDecimal getdTWDNTRGShowPrice() {
		return dTWDNTRGShowPrice;
	}
	public void setdTWDNTRGShowPrice(BigDecimal dTWDNTRGShowPrice) {
		this.dTWDNTRGShowPrice = dTWDNTRGShowPrice;
	}
	public BigDecimal getdTWDNTYGShowPrice() {
		return dTWDNTYGShowPrice;
	}
	public void setdTWDNTYGShowPrice(BigDecimal dTWDNTYGShowPrice) {
		this.dTWDNTYGShowPrice = dTWDNTYGShowPrice;
	}
	public int getArticleCount() {
		return articleCount;
	}
	public void setArticleCount(int articleCount) {
		this.articleCount = articleCount;
	}
	public int getReadCount() {
		return readCount;
	}
	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}
	public int getMaxReadCount() {
		return maxReadCount;
	}
	public void setMaxReadCount(int maxReadCount) {
		this.maxReadCount = maxReadCount;
	}
	public int getThumbsCount() {
		return thumbsCount;
	}
	public void setThumbsCount(int thumbsCount) {
		this.thumbsCount = thumbsCount;
	}
	public int getMaxThumbsCount() {
		return maxThumbsCount;
	}
	public void setMaxThumbsCount(int maxThumbsCount) {
		this.maxThumbsCount = maxThumbsCount;
	}
	public List<RespDictionary> getIndustry() {
		return industry;
	}
	public void setIndustry(List<RespDictionary> industry) {
		this.industry = industry;
	}
	public int getAuthStatus() {
		return authStatus;
	}
	public void setAuthStatus(int authStatus) {
		this.authStatus = authStatus;
	}
	/**
	 * The same mutable Date instance goes in and out, so edits made through a returned reference
	 * change this bean's authTime.
	 */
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
