/*
 * Carries one live-broadcast account found by a search: its ids, its platform name, types and
 * endorsement mode as dictionary entries, room and microblog URLs and profile data. It also holds
 * credit and social scores, fan count, rating, shown prices, certification state, and order and
 * income totals. A sort object and a page object of request-side types are declared at the end of
 * the class. Every accessor reads or writes its own field directly, with no checks or derived
 * values.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

public class RespSearchLiveBroadcastInfo implements Serializable 
{
	/**
	 * Identifier of this entry, separate from accountId; both are primitive longs, so an unset id
	 * reads 0 rather than null.
	 */
	private long resId;
	
	private long accountId;
	
	/**
	 * <直播号类别，引用数据字典中的platformNameTypeId>
	 */
	private RespDictionary platformName;
	
	/**
	 * <直播号类型。引用字典表中的PlatformTypeId>
	 */
	private List<RespDictionary> platformType;
	
	/**
	 * <代言方式。引用数据字典中的AdvertModeTypeId>
	 */
	private RespDictionary advertMode;
	
	/**
	 * <直播间的url>
	 */
	private String broadcastUrl;
	
	/**
	 * <微博url， 用于获取微博ID>
	 */
	private String microblogUrl;
	
	/**
	 * <昵称>
	 */
	private String nickname;
	
	/**
	 * <头像>
	 */
	private String icon;
	
	/**
	 * <性别（1：男；0：女）>
	 */
	private RespDictionary sex;
	
	/**
	 * <年龄>
	 */
	private int age;
	
	/**
	 * <年龄范围>
	 */
	private RespDictionary ageRange;
	
	/**
	 * <所属地区>
	 */
	private RespGlobalPoi district;
	
	/**
	 * <从事行业>
	 */
	private RespDictionary industry;
	
	/**
	 * <自我评价、自我介绍>
	 */
	private String introduction;
	
	/**
	 * <社交动力值>
	 */
	private int socialScore;
	
	/**
	 * <芝麻信用是否认证>
	 */
	private boolean sesameCreditCertified;
	
	/**
	 * <芝麻分>
	 */
	private int sesameCreditScore;
	
	/**
	 * <在线直播号粉丝数>
	 */
	private int fansCount;
	
	/**
	 * <网红评分（保留1位小数）>
	 */
	private float resScore;
	
	/**
	 * <直播间上播时间>
	 */
	private String liveBroadcastTime;
	
	/**
	 * <个性签名>
	 */
	private String signature;
	
	/**
	 * <文字直播显示价格>
	 */
	private BigDecimal wordBroadcastShowPrice;
	
	/**
	 * <线下推广显示价格>
	 */
	private BigDecimal offlinePromotionShowPrice;
	
	/**
	 * <直播号认证状态：0：未认证；1：已认证；2：认证失败；3：认证进行中（未提交到监控方）>
	 */
	private int authStatus;
	
	/**
	 * <认证通过日期>
	 */
	private Date authTime;
	
	/**
	 * <接单数>
	 */
	private int takeOrders;
	
	/**
	 * <完成订单数>
	 */
	private int finishOrders;
	
	/**
	 * <总收入>
	 */
	private BigDecimal totalIncome;
	
	/**
	 * <是否平台优质网红，1：是；0：否>
	 */
	private int recommend;
	
	

	
	
	/**
	 * Returns the sort object declared at the end of the class; Java lets methods use fields
	 * declared later in the body.
	 */
	public ReqSortDto getSort() {
		return sort;
	}

	public void setSort(ReqSortDto sort) {
		this.sort = sort;
	}

	/**
	 * Returns the page object, or null if setPage was never called.
	 */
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

	public RespDictionary getPlatformName() {
		return platformName;
	}

	public void setPlatformName(RespDictionary platformName) {
		this.platformName = platformName;
	}

	/**
	 * Unlike platformName, which is a single entry, this holds a list of dictionary entries; the
	 * getter hands back the stored list, not a copy.
	 */
	public List<RespDictionary> getPlatformType() {
		return platformType;
	}

	public void setPlatformType(List<RespDictionary> platformType) {
		this.platformType = platformType;
	}

	public RespDictionary getAdvertMode() {
		return advertMode;
	}

	public void setAdvertMode(RespDictionary advertMode) {
		this.advertMode = advertMode;
	}

	public String getBroadcastUrl() {
		return broadcastUrl;
	}

	public void setBroadcastUrl(String broadcastUrl) {
		this.broadcastUrl = broadcastUrl;
	}

	public String getMicroblogUrl() {
		return microblogUrl;
	}

	public void setMicroblogUrl(String microblogUrl) {
		this.microblogUrl = microblogUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public RespDictionary getSex() {
		return sex;
	}

	public void setSex(RespDictionary sex) {
		this.sex = sex;
	}

	/**
	 * age and ageRange are set independently, and nothing keeps the range in line with the exact
	 * age.
	 */
	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public RespDictionary getAgeRange() {
		return ageRange;
	}

	public void setAgeRange(RespDictionary ageRange) {
		this.ageRange = ageRange;
	}

	

	public RespGlobalPoi getDistrict() {
		return district;
	}

	public void setDistrict(RespGlobalPoi district) {
		this.district = district;
	}

	public RespDictionary getIndustry() {
		return industry;
	}

	public void setIndustry(RespDictionary industry) {
		this.industry = industry;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public int getSocialScore() {
		return socialScore;
	}

	public void setSocialScore(int socialScore) {
		this.socialScore = socialScore;
	}

	

	public boolean isSesameCreditCertified() {
		return sesameCreditCertified;
	}

	public void setSesameCreditCertified(boolean sesameCreditCertified) {
		this.sesameCreditCertified = sesameCreditCertified;
	}

	public int getSesameCreditScore() {
		return sesameCreditScore;
	}

	public void setSesameCreditScore(int sesameCreditScore) {
		this.sesameCreditScore = sesameCreditScore;
	}

	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	/**
	 * Held as a float, and the one-decimal rule is not applied here; 4.3f is stored as about
	 * 4.3000002, so format the value before showing it.
	 */
	public float getResScore() {
		return resScore;
	}

	public void setResScore(float resScore) {
		this.resScore = resScore;
	}

	/**
	 * The broadcast time is kept as free text, not a Date, so no parsing or format check happens
	 * here.
	 */
	public String getLiveBroadcastTime() {
		return liveBroadcastTime;
	}

	public void setLiveBroadcastTime(String liveBroadcastTime) {
		this.liveBroadcastTime = liveBroadcastTime;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * The shown prices use BigDecimal so amounts stay exact in decimal; equals also compares
	 * scale, so 5.0 and 5.00 are not equal while compareTo returns 0.
	 */
	public BigDecimal getWordBroadcastShowPrice() {
		return wordBroadcastShowPrice;
	}

	public void setWordBroadcastShowPrice(BigDecimal wordBroadcastShowPrice) {
		this.wordBroadcastShowPrice = wordBroadcastShowPrice;
	}

	public BigDecimal getOfflinePromotionShowPrice() {
		return offlinePromotionShowPrice;
	}

	public void setOfflinePromotionShowPrice(BigDecimal offlinePromotionShowPrice) {
		this.offlinePromotionShowPrice = offlinePromotionShowPrice;
	}

	/**
	 * Per the field comment, 0 means unverified, 1 verified, 2 failed and 3 in progress. authTime
	 * is set separately and is not cleared when this value changes.
	 */
	public int getAuthStatus() {
		return authStatus;
	}

	public void setAuthStatus(int authStatus) {
		this.authStatus = authStatus;
	}

	/**
	 * Returns the same mutable Date object stored here, shared with the caller.
	 */
	public Date getAuthTime() {
		return authTime;
	}

	public void setAuthTime(Date authTime) {
		this.authTime = authTime;
	}
	
	/**
	 * takeOrders and finishOrders are not checked against each other, so finishOrders may exceed
	 * takeOrders if a caller sets it that way.
	 */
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

	/**
	 * Per the field comment, 1 marks a recommended account and 0 does not; an unset object reads
	 * 0.
	 */
	public int getRecommend() {
		return recommend;
	}

	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}

	/**
	 * Sort and page objects of request-side types kept on this response bean; their accessors sit
	 * near the top of the class.
	 */
	private ReqSortDto sort;
	
	private ReqPageDto page;
	
	
}
