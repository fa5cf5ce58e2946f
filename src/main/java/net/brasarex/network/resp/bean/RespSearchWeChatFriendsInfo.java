/*
 * Carries one WeChat personal account resource slot from a search result: account ids, WeChat
 * identifiers, profile, credit and social scores, audience size, pricing, certification and order
 * statistics. Each private field has one getter and one setter that copy values in and out
 * unchanged, with no checks, so the bean records whatever its filler supplies. It shares most of
 * its field set with the QQ Zone result bean but has no sort or page members.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RespSearchWeChatFriendsInfo implements Serializable{
	private long resId;//资源位ID
    private long accountId;//资源位所属账号ID
    /**
     * Both identifiers are plain strings with no format check, and neither setter relates one to
     * the other.
     */
    private String weChatNo;//微信号
    private String weChatId;//微信ID
    private RespDictionary sex;//性别
    private int age;//年龄
    /**
     * Age and age range are filled separately; nothing here keeps them consistent.
     */
    private RespDictionary ageRange;//年龄段 
    private RespGlobalPoi district;//地区
    private RespDictionary industry;//行业
    private String nickname;//昵称
    private String icon;//头像
    private String introduction;//简介
    private int socialScore;//社交得分
    /**
     * Credit certification and credit score are separate fields with no link enforced here, and 0
     * is also what an unset score reads, so a score of 0 does not by itself show whether a score
     * was supplied.
     */
    private boolean sesameCreditCertified;//芝麻信用认证
    private int sesameCreditScore;//芝麻信用分数
    /**
     * An int holds at most 2147483647; narrowing a larger long into setFansCount wraps it to a
     * negative value, which this bean stores without complaint.
     */
    private int fansCount;//微信好友数量
    private float resScore;//资源位评分
    private BigDecimal showPrice;//资源位报价
    /**
     * A plain int with no constants or range check in this class; any value passed to
     * setAuthStatus is kept.
     */
    private int authStatus;//认证状态
    private Date authTime;//认证时间
    private int takeOrders;//接单数
    private int finishOrders;//完成单数
    /**
     * This field is null until set. The getter returns the stored BigDecimal itself, and because
     * BigDecimal is immutable, sharing it cannot alter this bean.
     */
    private BigDecimal totalIncome;//收入
    private int recommend;//推荐星级
    
	public long getAccountId() {
		return accountId;
	}
	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}
	public long getResId() {
		return resId;
	}
	public void setResId(long resId) {
		this.resId = resId;
	}
	public String getWeChatNo() {
		return weChatNo;
	}
	public void setWeChatNo(String weChatNo) {
		this.weChatNo = weChatNo;
	}
	public String getWeChatId() {
		return weChatId;
	}
	public void setWeChatId(String weChatId) {
		this.weChatId = weChatId;
	}
	public RespDictionary getSex() {
		return sex;
	}
	public void setSex(RespDictionary sex) {
		this.sex = sex;
	}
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
	/**
	 * Because this getter uses the is prefix, JavaBeans introspection gives it the property name
	 * sesameCreditCertified.
	 */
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
