/*
 * Carries one QQ Zone resource slot from a search result: profile fields, credit and social
 * scores, pricing, certification state and order totals. It also holds a sort object and a page
 * object typed from the request package. Every member is a private field behind a getter and
 * setter that store and return values unchanged, with no validation or derived values.
 * Object-typed fields start as null and numeric ones as 0 or 0.0, so a partly filled bean reads as
 * zeros or nulls rather than failing.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

public class RespSearchQQZoneInfo implements Serializable{
	private long resId;//资源位ID
    private long accountId;//资源位所属账号ID
    private String qqZoneId;//QQ空间号
    private String qqNumber;//QQ号
    private String nickname;//昵称
    private String icon;//头像
    private RespDictionary sex;//性别
    /**
     * Age and ageRange are set independently; nothing here derives the range from the age or
     * checks that the two agree.
     */
    private int age;//年龄
    private RespDictionary ageRange;//年龄段 
    private RespGlobalPoi district;//地区
    private RespDictionary industry;//行业
    private String introduction;//简介
    private int socialScore;//社交得分
    /**
     * The certified flag and the score beside it are independent, so an uncertified bean can still
     * hold a nonzero score, and a score that was never set reads 0.
     */
    private boolean sesameCreditCertified;//芝麻信用认证
    private int sesameCreditScore;//芝麻信用分数
    private int friendsCount;//好友数量
    private float resScore;//资源位评分
    private BigDecimal showPrice;//资源位报价
    private int authStatus;//认证状态
    /**
     * The getter returns the same mutable Date it stores, so changing that Date through the
     * returned reference changes this bean's authTime as well.
     */
    private Date authTime;//认证时间
    /**
     * Neither order count is bounded or compared with the other; the setters accept any int,
     * negatives included, so finishOrders may exceed takeOrders.
     */
    private int takeOrders;//接单数
    private int finishOrders;//完成单数
    private BigDecimal totalIncome;//收入
    private int recommend;//推荐星级
    
    /**
     * The sort and page members use types from the req.bean package, not the response beans used
     * by the other fields; they are kept and returned exactly as handed in, or null if never set.
     */
    private ReqSortDto sort;//根据类型排序
    private ReqPageDto page;//页数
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
	public String getQqZoneId() {
		return qqZoneId;
	}
	public void setQqZoneId(String qqZoneId) {
		this.qqZoneId = qqZoneId;
	}
	public String getQqNumber() {
		return qqNumber;
	}
	public void setQqNumber(String qqNumber) {
		this.qqNumber = qqNumber;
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
	/**
	 * Because this boolean getter uses the is prefix, JavaBeans introspection names the property
	 * sesameCreditCertified, the same as the field.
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
	public int getFriendsCount() {
		return friendsCount;
	}
	public void setFriendsCount(int friendsCount) {
		this.friendsCount = friendsCount;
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
