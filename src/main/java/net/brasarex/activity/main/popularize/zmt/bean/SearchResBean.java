/*
 * Holds the data of one account resource row: identity, profile, scores, order counts, several
 * service prices and the local select and collect flags. SearchWeiboAdapter reads a subset of it
 * to draw a row. The adapter writes only selectStatus and collectStatus, from its click handlers
 * and from its failure receiver. Every member is a plain field with a getter and setter; no method
 * computes or validates anything, so ranges such as a 0 to 5 score hold only if the source
 * supplies them.
 */
package net.brasarex.activity.main.popularize.zmt.bean;

import java.io.Serializable;
import java.util.Date;

import net.brasarex.bean.DictionaryDataInfoBean;

/**
 * Serializable lets the bean travel in Intent extras or bundles; serializing also writes the Date
 * and DictionaryDataInfoBean fields, so any non-null one must itself be serializable or writing
 * fails with NotSerializableException.
 */
public class SearchResBean implements Serializable {

	/**
	 * The adapter does not read this id and matches rows by resId instead.
	 */
	private long accountId;

	/**
	 * Sent to OtherResourceUtils and ResourceSinaActivity by the adapter and compared with a
	 * broadcast's resId; when never set it stays 0.
	 */
	private long resId;

	// 微信号
	private String weChatNo;

	// 微信号2
	private String weChatId;

	// 微博登录ID
	private String loginNo;

	// 微博绑定手机
	private String bindedMobilephone;

	// 性别
	private DictionaryDataInfoBean sex;

	// 年龄
	private int age;

	// 年龄段
	private DictionaryDataInfoBean ageRange;

	// 地区
	private DictionaryDataInfoBean district;

	// 行业
	private DictionaryDataInfoBean industry;

	// 昵称
	private String nickname;

	// 头像
	private String icon;

	// 个人介绍
	private String introduction;

	// 社交互动分值
	private int socialScore;

	// 芝麻信用是否已认证
	private boolean sesameCreditCertiintfied;

	// 芝麻信用分值
	private int sesameCreditScore;

	// 粉丝数
	private int fansCount;

	// 好友数
	private int friendsCount;

	// 平均得分
	private float resScore;

	// 发单成本价
	private float costPrice;

	// 发单展示价
	private float showPrice;

	// 微博认证日期
	private Date authTime;

	/**
	 * Lock flag, hours and reason are stored and returned as given; the adapter does not read
	 * them.
	 */
	private boolean lockFlag;

	private int lockHours;

	private String lockReason;

	private int authStatus;// 账号的认证状态（未通过、已通过、审核中、无效）

	/**
	 * Explicitly 0 by default; the adapter divides finishOrders * 100 by it and treats 0 as a 0%
	 * completion rate.
	 */
	private int takeOrders = 0;// 接单数

	private float totalIncome;// 总收入

	/**
	 * Numerator of the completion rate; a value above takeOrders yields more than 100%, for
	 * example 9 of 6 gives 900 / 6 = 150%.
	 */
	private int finishOrders;// 完成订单数

	/**
	 * The adapter tests for 2 alone; other values, including the default 0, are drawn as not
	 * recommended.
	 */
	private int recommend;// 是否推荐 1：不推荐 2:推荐

	private String microblogUrl;// 微博地址
	/**
	 * The adapter treats 1 as selected and anything else as not, and writes only 0 or 1.
	 */
	private int selectStatus;//选择状态
	/**
	 * Same 0 and 1 convention for the collected state.
	 */
	private int collectStatus;//收藏状态
	public int getSelectStatus() {
		return selectStatus;
	}
	public void setSelectStatus(int selectStatus) {
		this.selectStatus = selectStatus;
	}
	public int getCollectStatus() {
		return collectStatus;
	}
	public void setCollectStatus(int collectStatus) {
		this.collectStatus = collectStatus;
	}

	/**
	 * Passed to WeiboUrlShowActivity as the "url" extra, read once per bind.
	 */
	public String getMicroblogUrl() {
		return microblogUrl;
	}

	/**
	 * Returns broadcastUrl, declared further down; Java methods may use a field declared after
	 * them, so the order has no effect.
	 */
	public String getBroadcastUrl() {
		return broadcastUrl;
	}

	public void setBroadcastUrl(String broadcastUrl) {
		this.broadcastUrl = broadcastUrl;
	}

	private String broadcastUrl;// 小数广播地址

	private String liveBroadcastTime;// 直播开启时间

	private String signature;//签名信息

	/**
	 * Each kind of service has a cost price and a show price. The Weibo adapter displays only
	 * drShowPrice and srShowPrice.
	 */
	private float wordBroadcastCostPrice;
	private float wordBroadcastShowPrice;
	private float offlinePromotionCostPrice;
	private float offlinePromotionShowPrice;
	/**
	 * Each cost price and its show price are independent fields; nothing here keeps a show price
	 * above its cost price or above zero.
	 */
	private float drCostPrice;
	private float drShowPrice;
	private float srCostPrice;
	private float srShowPrice;

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public float getWordBroadcastCostPrice() {
		return wordBroadcastCostPrice;
	}

	public void setWordBroadcastCostPrice(float wordBroadcastCostPrice) {
		this.wordBroadcastCostPrice = wordBroadcastCostPrice;
	}

	public float getWordBroadcastShowPrice() {
		return wordBroadcastShowPrice;
	}

	public void setWordBroadcastShowPrice(float wordBroadcastShowPrice) {
		this.wordBroadcastShowPrice = wordBroadcastShowPrice;
	}

	public float getOfflinePromotionCostPrice() {
		return offlinePromotionCostPrice;
	}

	public void setOfflinePromotionCostPrice(float offlinePromotionCostPrice) {
		this.offlinePromotionCostPrice = offlinePromotionCostPrice;
	}

	public float getOfflinePromotionShowPrice() {
		return offlinePromotionShowPrice;
	}

	public void setOfflinePromotionShowPrice(float offlinePromotionShowPrice) {
		this.offlinePromotionShowPrice = offlinePromotionShowPrice;
	}

	public String getLiveBroadcastTime() {
		return liveBroadcastTime;
	}

	public void setLiveBroadcastTime(String liveBroadcastTime) {
		this.liveBroadcastTime = liveBroadcastTime;
	}

	public void setMicroblogUrl(String microblogUrl) {
		this.microblogUrl = microblogUrl;
	}

	public float getDrCostPrice() {
		return drCostPrice;
	}

	public void setDrCostPrice(float drCostPrice) {
		this.drCostPrice = drCostPrice;
	}

	/**
	 * Shown in the ad price line of the row, appended as a float, so 100 shows as "100.0".
	 */
	public float getDrShowPrice() {
		return drShowPrice;
	}

	public void setDrShowPrice(float drShowPrice) {
		this.drShowPrice = drShowPrice;
	}

	public float getSrCostPrice() {
		return srCostPrice;
	}

	public void setSrCostPrice(float srCostPrice) {
		this.srCostPrice = srCostPrice;
	}

	/**
	 * Shown after "图文/视频:¥" in the row, with the ¥ and the amount tinted.
	 */
	public float getSrShowPrice() {
		return srShowPrice;
	}

	public void setSrShowPrice(float srShowPrice) {
		this.srShowPrice = srShowPrice;
	}

	public long getAccountId() {
		return accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	/**
	 * Compared with == against the long resId of a broadcast; each row with an equal id is
	 * reverted.
	 */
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

	public String getLoginNo() {
		return loginNo;
	}

	public void setLoginNo(String loginNo) {
		this.loginNo = loginNo;
	}

	public String getBindedMobilephone() {
		return bindedMobilephone;
	}

	public void setBindedMobilephone(String bindedMobilephone) {
		this.bindedMobilephone = bindedMobilephone;
	}

	public DictionaryDataInfoBean getSex() {
		return sex;
	}

	public void setSex(DictionaryDataInfoBean sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public DictionaryDataInfoBean getAgeRange() {
		return ageRange;
	}

	public void setAgeRange(DictionaryDataInfoBean ageRange) {
		this.ageRange = ageRange;
	}

	public DictionaryDataInfoBean getDistrict() {
		return district;
	}

	public void setDistrict(DictionaryDataInfoBean district) {
		this.district = district;
	}

	public DictionaryDataInfoBean getIndustry() {
		return industry;
	}

	public void setIndustry(DictionaryDataInfoBean industry) {
		this.industry = industry;
	}

	/**
	 * Used both as the row's name text and as the title passed to WeiboUrlShowActivity.
	 */
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * Loaded by Glide into the round avatar on each bind.
	 */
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

	public boolean isSesameCreditCertiintfied() {
		return sesameCreditCertiintfied;
	}

	public void setSesameCreditCertiintfied(boolean sesameCreditCertiintfied) {
		this.sesameCreditCertiintfied = sesameCreditCertiintfied;
	}

	public int getSesameCreditScore() {
		return sesameCreditScore;
	}

	public void setSesameCreditScore(int sesameCreditScore) {
		this.sesameCreditScore = sesameCreditScore;
	}

	/**
	 * The adapter prints this value on the row's count line; friendsCount is not read there.
	 */
	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	/**
	 * Drives the star band in the adapter: below 1 shows no yellow star, each whole band up to 4.x
	 * adds one, exactly 5 shows five, and above 5 shows none.
	 */
	public float getResScore() {
		return resScore;
	}

	public void setResScore(float resScore) {
		this.resScore = resScore;
	}

	public float getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(float costPrice) {
		this.costPrice = costPrice;
	}

	public float getShowPrice() {
		return showPrice;
	}

	public void setShowPrice(float showPrice) {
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

	/**
	 * Divisor for the completion rate; 0 is special-cased to 0%.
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

	public float getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(float totalIncome) {
		this.totalIncome = totalIncome;
	}

	public boolean isLockFlag() {
		return lockFlag;
	}

	public void setLockFlag(boolean lockFlag) {
		this.lockFlag = lockFlag;
	}

	public int getLockHours() {
		return lockHours;
	}

	public void setLockHours(int lockHours) {
		this.lockHours = lockHours;
	}

	public String getLockReason() {
		return lockReason;
	}

	public void setLockReason(String lockReason) {
		this.lockReason = lockReason;
	}

	public int getRecommend() {
		return recommend;
	}

	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}

	public int getFriendsCount() {
		return friendsCount;
	}

	public void setFriendsCount(int friendsCount) {
		this.friendsCount = friendsCount;
	}

}
