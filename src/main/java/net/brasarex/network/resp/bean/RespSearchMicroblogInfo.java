/*
 * Carries one microblog account found by a search: ids, microblog id and URL, profile fields,
 * credit and social scores, fan count, rating, two shown prices, certification state, and order
 * and income totals. It also holds a sort and a page object of request-side types, declared at the
 * end of the class. It mirrors the live-broadcast result type but has no platform or room fields.
 * Every accessor reads or writes its own field directly.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

public class RespSearchMicroblogInfo implements Serializable 
{
	/**
	 * Identifier of this entry, separate from accountId; both are primitive longs that read 0 when
	 * unset.
	 */
	private long resId;
	
	private long accountId;
	
	/**
	 * <微博id>
	 */
	private String microblogId;
	
	/**
	 * <昵称>
	 */
	private String nickname;
	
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
	 * <头像>
	 */
	private String icon;
	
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
	 * <微博的芝麻分>
	 */
	private int sesameCreditScore;
	
	/**
	 * <微博粉丝数>
	 */
	private int fansCount;
	
	/**
	 * <微博url>
	 */
	private String microblogUrl;
	
	/**
	 * <网红评分（保留1位小数）>
	 */
	private float resScore;
	
	/**
	 * <点赞显示价格>
	 */
	private BigDecimal drShowPrice;
	
	/**
	 * <直发显示价格>
	 */
	private BigDecimal srShowPrice;
	
	/**
	 * <认证状态：0：未认证；1：已认证；2：认证失败；3：认证进行中（未提交到监控方）>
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
	 * Uses the sort field declared at the end of the class, which Java allows.
	 */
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

	/**
	 * The microblog id is held as a String, so it is stored and compared as text, not as a number.
	 */
	public String getMicroblogId() {
		return microblogId;
	}

	public void setMicroblogId(String microblogId) {
		this.microblogId = microblogId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public RespDictionary getSex() {
		return sex;
	}

	public void setSex(RespDictionary sex) {
		this.sex = sex;
	}

	/**
	 * age and ageRange are independent; setting one does not change the other.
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

	

	public String getMicroblogUrl() {
		return microblogUrl;
	}

	public void setMicroblogUrl(String microblogUrl) {
		this.microblogUrl = microblogUrl;
	}

	/**
	 * Held as a float with no rounding to one decimal here; a value like 3.7f is kept as the
	 * nearest float, about 3.70000005.
	 */
	public float getResScore() {
		return resScore;
	}

	public void setResScore(float resScore) {
		this.resScore = resScore;
	}

	/**
	 * The two shown prices are separate BigDecimal values with no relation enforced between them;
	 * null means a price was never set.
	 */
	public BigDecimal getDrShowPrice() {
		return drShowPrice;
	}

	public void setDrShowPrice(BigDecimal drShowPrice) {
		this.drShowPrice = drShowPrice;
	}

	public BigDecimal getSrShowPrice() {
		return srShowPrice;
	}

	public void setSrShowPrice(BigDecimal srShowPrice) {
		this.srShowPrice = srShowPrice;
	}
	
	/**
	 * Takes the codes 0 to 3 listed on the field; an unset object reads 0, the unverified state,
	 * and authTime is not touched when this value changes.
	 */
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

	/**
	 * Stored apart from takeOrders, with no check that it stays at or below it.
	 */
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
	 * Per the field comment, 1 marks a recommended account and 0 otherwise; any int is accepted.
	 */
	public int getRecommend() {
		return recommend;
	}

	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}

	/**
	 * Request-side sort and page objects carried on this result; both are null unless set through
	 * the accessors near the top of the class.
	 */
	private ReqSortDto sort;
	
	private ReqPageDto page;
	
}
