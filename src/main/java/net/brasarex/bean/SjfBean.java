/*
 * Gathers one account's public profile in a single serializable bean: identity and counters,
 * verification flags, scores, a cost price, nested dictionary and location beans, and several
 * lists such as impressions, tags, task statistics and past task pictures. Every getter returns
 * its field and every setter stores its argument with no checks or copies, so lists and nested
 * objects are shared by reference. Primitive fields default to 0 or false and object fields to
 * null until set, so callers must tell an unset value from a real zero where that matters.
 * Serializing an instance works only if every nested bean and list element is serializable too.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SjfBean implements Serializable {

    /**
     * 点赞数
     */
    private long thumbsCount;

    /**
     * 转发次数
     */
    private long spreadTimes;
    private String iconUrl;
    /**
     * 昵称
     */
    private String nickname;

    /**
     * 介绍
     */
    private String introduction;
    private BigDecimal weChatFriendsCostPrice;
    private long accountId;
    private String realName;
    private boolean positionCertified;

    /**
     * 浏览数
     */
    private long browseCount;
    private String boundMobileNumber;
    private List<SpecificTaskAdvertisers> specificTaskAdvertisers;
    private List<FriendImpressions> friendImpressions;

    private DictionaryDataInfoBean sex;
    private boolean realNameCertified;
    private int sesameCreditScore;
    private boolean sesameCreditCertified;
    private List<Resources> resources;


    /**
     * 职位名称
     */
    private String positionName;

    /**
     * 最近完成任务统计
     */
    private List<RecentlyFinishTaskStatistics> recentlyFinishTaskStatistics;

    /**
     * 历史作品列表
     */
    private List<HistoryTaskPics> historyTaskPics;

    /**
     * 推荐值
     */
    private int recommend;

    private String backgroundUrl;

    /**
     * 朋友评价标签
     */
    private List<LabelInfo> tags;
    private int socialScore;
    private int weChatFriendsFansCount;
    private String rncCompanyName;
    private GlobalPoiInfo haunt;
    private String rncCompanyAddress;
    private String idCardNo;
    private String rncIDFrontPicUrl;
    private String rncBusinessLicensePicUrl;
    private String rncBusinessLicenseNo;


    private DictionaryDataInfoBean ageRange;
    private DictionaryDataInfoBean industry;
    private DictionaryDataInfoBean idType;


    /**
     * Returns the list reference itself, which is null until setFriendImpressions is called, so
     * check it before iterating.
     */
    public List<FriendImpressions> getFriendImpressions() {
        return friendImpressions;
    }

    public void setFriendImpressions(List<FriendImpressions> friendImpressions) {
        this.friendImpressions = friendImpressions;
    }

    /**
     * accountId is a primitive long, so an unset bean reports 0 rather than null.
     */
    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    /**
     * ageRange, industry, idType and sex are all DictionaryDataInfoBean values, one nested bean
     * per coded attribute, and each is null until its setter runs.
     */
    public DictionaryDataInfoBean getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(DictionaryDataInfoBean ageRange) {
        this.ageRange = ageRange;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getBoundMobileNumber() {
        return boundMobileNumber;
    }

    public void setBoundMobileNumber(String boundMobileNumber) {
        this.boundMobileNumber = boundMobileNumber;
    }

    public long getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(long browseCount) {
        this.browseCount = browseCount;
    }

    /**
     * haunt uses the same GlobalPoiInfo type as the ship-from place in
     * SingleProductSharePurchaseInfo and is null until set.
     */
    public GlobalPoiInfo getHaunt() {
        return haunt;
    }

    public void setHaunt(GlobalPoiInfo haunt) {
        this.haunt = haunt;
    }

    public List<HistoryTaskPics> getHistoryTaskPics() {
        return historyTaskPics;
    }

    public void setHistoryTaskPics(List<HistoryTaskPics> historyTaskPics) {
        this.historyTaskPics = historyTaskPics;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * idCardNo, boundMobileNumber and the rnc strings are returned exactly as stored, and no
     * masking or validation happens in this class.
     */
    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public DictionaryDataInfoBean getIdType() {
        return idType;
    }

    public void setIdType(DictionaryDataInfoBean idType) {
        this.idType = idType;
    }

    public DictionaryDataInfoBean getIndustry() {
        return industry;
    }

    public void setIndustry(DictionaryDataInfoBean industry) {
        this.industry = industry;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Boolean flags use the is prefix, which the JavaBeans convention reads as properties named
     * positionCertified, realNameCertified and sesameCreditCertified, and all of them default to
     * false.
     */
    public boolean isPositionCertified() {
        return positionCertified;
    }

    public void setPositionCertified(boolean positionCertified) {
        this.positionCertified = positionCertified;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean isRealNameCertified() {
        return realNameCertified;
    }

    public void setRealNameCertified(boolean realNameCertified) {
        this.realNameCertified = realNameCertified;
    }

    /**
     * The list holds RecentlyFinishTaskStatistics entries; nothing here sorts or limits it, so its
     * order and length are whatever the setter received.
     */
    public List<RecentlyFinishTaskStatistics> getRecentlyFinishTaskStatistics() {
        return recentlyFinishTaskStatistics;
    }

    public void setRecentlyFinishTaskStatistics(List<RecentlyFinishTaskStatistics> recentlyFinishTaskStatistics) {
        this.recentlyFinishTaskStatistics = recentlyFinishTaskStatistics;
    }

    /**
     * recommend is an int defaulting to 0, so a bean never given a value looks the same as one
     * whose recommend value is zero.
     */
    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public List<Resources> getResources() {
        return resources;
    }

    public void setResources(List<Resources> resources) {
        this.resources = resources;
    }

    /**
     * The rnc fields, covering company name and address, ID front picture, and business licence
     * number and picture, are independent Strings, and setting one neither affects nor requires
     * the others.
     */
    public String getRncBusinessLicenseNo() {
        return rncBusinessLicenseNo;
    }

    public void setRncBusinessLicenseNo(String rncBusinessLicenseNo) {
        this.rncBusinessLicenseNo = rncBusinessLicenseNo;
    }

    public String getRncBusinessLicensePicUrl() {
        return rncBusinessLicensePicUrl;
    }

    public void setRncBusinessLicensePicUrl(String rncBusinessLicensePicUrl) {
        this.rncBusinessLicensePicUrl = rncBusinessLicensePicUrl;
    }

    public String getRncCompanyAddress() {
        return rncCompanyAddress;
    }

    public void setRncCompanyAddress(String rncCompanyAddress) {
        this.rncCompanyAddress = rncCompanyAddress;
    }

    public String getRncCompanyName() {
        return rncCompanyName;
    }

    public void setRncCompanyName(String rncCompanyName) {
        this.rncCompanyName = rncCompanyName;
    }

    public String getRncIDFrontPicUrl() {
        return rncIDFrontPicUrl;
    }

    public void setRncIDFrontPicUrl(String rncIDFrontPicUrl) {
        this.rncIDFrontPicUrl = rncIDFrontPicUrl;
    }

    public boolean isSesameCreditCertified() {
        return sesameCreditCertified;
    }

    public void setSesameCreditCertified(boolean sesameCreditCertified) {
        this.sesameCreditCertified = sesameCreditCertified;
    }

    /**
     * sesameCreditScore is stored apart from sesameCreditCertified, so a score can be held while
     * the flag is false, and no range check is made.
     */
    public int getSesameCreditScore() {
        return sesameCreditScore;
    }

    public void setSesameCreditScore(int sesameCreditScore) {
        this.sesameCreditScore = sesameCreditScore;
    }

    public DictionaryDataInfoBean getSex() {
        return sex;
    }

    public void setSex(DictionaryDataInfoBean sex) {
        this.sex = sex;
    }

    /**
     * socialScore, like recommend and sesameCreditScore, is a plain int with no range enforced by
     * the setter.
     */
    public int getSocialScore() {
        return socialScore;
    }

    public void setSocialScore(int socialScore) {
        this.socialScore = socialScore;
    }

    /**
     * The counters thumbsCount, spreadTimes and browseCount are long, so they hold values beyond
     * the int range without overflow.
     */
    public long getSpreadTimes() {
        return spreadTimes;
    }

    public void setSpreadTimes(long spreadTimes) {
        this.spreadTimes = spreadTimes;
    }

    public long getThumbsCount() {
        return thumbsCount;
    }

    public void setThumbsCount(long thumbsCount) {
        this.thumbsCount = thumbsCount;
    }

    /**
     * The cost price is a BigDecimal, so it keeps exact decimal digits, unlike the float prices in
     * other beans. It is null until set, and compareTo rather than equals is needed when comparing
     * values whose scale may differ, since equals treats 1.0 and 1.00 as different.
     */
    public BigDecimal getWeChatFriendsCostPrice() {
        return weChatFriendsCostPrice;
    }

    public void setWeChatFriendsCostPrice(BigDecimal weChatFriendsCostPrice) {
        this.weChatFriendsCostPrice = weChatFriendsCostPrice;
    }

    /**
     * weChatFriendsFansCount is an int, narrower than the long counters, so it is bounded by
     * Integer.MAX_VALUE.
     */
    public int getWeChatFriendsFansCount() {
        return weChatFriendsFansCount;
    }

    public void setWeChatFriendsFansCount(int weChatFriendsFansCount) {
        this.weChatFriendsFansCount = weChatFriendsFansCount;
    }

    /**
     * Holds SpecificTaskAdvertisers entries by reference, and calling the setter replaces the old
     * list rather than merging entries into it.
     */
    public List<SpecificTaskAdvertisers> getSpecificTaskAdvertisers() {
        return specificTaskAdvertisers;
    }

    public void setSpecificTaskAdvertisers(List<SpecificTaskAdvertisers> specificTaskAdvertisers) {
        this.specificTaskAdvertisers = specificTaskAdvertisers;
    }

    /**
     * tags carries LabelInfo entries, and the getter hands back the same list, so adding to it
     * changes this bean's tags directly.
     */
    public List<LabelInfo> getTags() {
        return tags;
    }

    public void setTags(List<LabelInfo> tags) {
        this.tags = tags;
    }

}
