/*
 * Holds the data for one resource and the account behind it: profile text, audience counts, order
 * statistics, many parallel price fields, dictionary-backed categories and token fields. Most
 * fields are private, with getters and setters that store and return values as given. No accessor
 * validates a value or keeps related fields in step. A block of public fields near the end is read
 * and written directly. MultiItemEntity lets a multi-type adapter from the imported adapter
 * library call getItemType to choose the row layout. Serializable lets the whole object pass
 * through Java serialization.
 */
package net.brasarex.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZMedaiSianInfoBean implements Serializable,MultiItemEntity{

    /**
     * Primitive long, so a record built without it reads 0. The same holds for every int, long and
     * float field here, so a zero count or price cannot be told apart from a value that was never
     * set.
     */
    private long resId;//文章id
    private String name; //文章名字
    private int resType;//文章的平台
    private int fansCount;//粉丝数
    private int readCount; //阅读数
    private int thumbsCount;//点赞数
    /**
     * Stored exactly as received. No accessor scales or clamps it, so the caller decides how a
     * value such as 0.95 is shown.
     */
    private float resScore;//好评率
    private float price;//原创（和转载）价格
    private int takeOrders;//接单数
    private int finishOrders;//完成订单数
    private float totalIncome; //总收入
    private String nickname;//昵称
    private String icon;//头像
    private String introduction; //简介
    private String microblogUrl;//微博号URL
    private String weChatNo;//微信号
    /**
     * Kept apart from the sex dictionary entry declared further down. setGender never touches sex,
     * and setSex never touches gender, so code reading one must not assume the other was filled.
     */
    private long gender;//性别
    /**
     * The eight dTW price fields, from here down to dTWDNTYGPrice, are independent floats. Each
     * getdTW/setdTW pair touches only its own field, and none of them is derived from price,
     * costPrice or showPrice.
     */
    private float dTWRGPrice;//单条微信原create价格
    private float dTWYTRGPrice;//单条微信原resell价格
    private float dTWDRTRGPrice;//多条微信原resell价格（头条）
    private float dTWDNTRGPrice;//多条微信原resell价格（非头条）
    private float dTWYGPrice;
    private float dTWDYTYGPrice;
    private float dTWDRTYGPrice;
    private float dTWDNTYGPrice;
    /**
     * costPrice, drCostPrice and srCostPrice form one trio. price, drPrice and srPrice form
     * another, and showPrice, drShowPrice and srShowPrice a third. Every member is stored
     * separately, so changing one never updates the others.
     */
    private float costPrice;//底价

    private int friendsCount;//微信的微友圈数；

    private long accountId;
    /**砍价价格**/
    private float drPrice;
    private float srPrice;

    /**
     * A long that reads 0 until set. The two counters below are independent ints, so nothing here
     * stops appointResTakeOrders from exceeding appointResTasks.
     */
    private long appointResId;//指定接单文章id
    private int appointResTakeOrders;////指定接单文章接单数
    private int appointResTasks;////指定接单文章任务数

    /**
     * These accessors appear above the drCostPrice and srCostPrice declarations. Java lets
     * instance fields be declared anywhere in the class body, so methods placed earlier still read
     * and write them.
     */
    public float getDrCostPrice() {
        return drCostPrice;
    }

    public void setDrCostPrice(float drCostPrice) {
        this.drCostPrice = drCostPrice;
    }

    public float getSrCostPrice() {
        return srCostPrice;
    }

    public void setSrCostPrice(float srCostPrice) {
        this.srCostPrice = srCostPrice;
    }

    /**砍价底价**/
    private float drCostPrice;
    private float srCostPrice;

    private String qqNumber;
    private String openid;
    /**
     * A separate field from icon; getIcon never falls back to it when icon is null.
     */
    private String IconQQ;
    /**
     * Differs only in case from the public userID field further down. getUserID and setUserID read
     * and write only this capitalised field, so a value assigned to userID directly is not seen
     * through them.
     */
    private String UserID;

    private String applyReason;// 申请理由 描述
    private String auditImgUrl;// 附件图片url；用来审核
    private  Date authTime;//c_b_user表的AuthTime字段；


    public Date getAuthTime() {
        return authTime;
    }
    public void setAuthTime(Date authTime) {
        this.authTime = authTime;
    }

    /**
     * Returns the stored Date object itself. Date is mutable, so a caller that changes the
     * returned Date, or the Date it passed to setRegistDate, also changes this bean's value;
     * authTime behaves the same way.
     */
    public Date getRegistDate() {
        return registDate;
    }

    public void setRegistDate(Date registDate) {
        this.registDate = registDate;
    }

    private  Date registDate;

    /**
     * Java serialization of this bean throws NotSerializableException if any non-null field, such
     * as this DictionaryDataInfoBean, GlobalPoiInfo or a PriceInfoDto in priceInfos, has a type
     * that does not implement Serializable.
     */
    private DictionaryDataInfoBean sex;//性别 字典
    /**广播关联的游戏**/
    private int broadcastGames;
    /**年龄段**/
    private DictionaryDataInfoBean ageRange;
    /**所在省份/市区**/
    private GlobalPoiInfo district;

    public int getAppointResTakeOrders() {
        return appointResTakeOrders;
    }

    public void setAppointResTakeOrders(int appointResTakeOrders) {
        this.appointResTakeOrders = appointResTakeOrders;
    }

    public int getAppointResTasks() {
        return appointResTasks;
    }

    public void setAppointResTasks(int appointResTasks) {
        this.appointResTasks = appointResTasks;
    }

    public DictionaryDataInfoBean getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(DictionaryDataInfoBean ageRange) {
        this.ageRange = ageRange;
    }

    public void setDistrict(GlobalPoiInfo district) {
        this.district = district;
    }

    public int getBroadcastGames() {
        return broadcastGames;
    }

    public void setBroadcastGames(int broadcastGames) {
        this.broadcastGames = broadcastGames;
    }

    public float getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    public long getAppointResId() {
        return appointResId;
    }

    public void setAppointResId(long appointResId) {
        this.appointResId = appointResId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public GlobalPoiInfo getDistrict() {
        return district;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getIconQQ() {
        return IconQQ;
    }

    public void setIconQQ(String iconQQ) {
        IconQQ = iconQQ;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    /**显示价格**/
    private float showPrice;

    public float getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(float showPrice) {
        this.showPrice = showPrice;
    }

    public float getDrShowPrice() {
        return drShowPrice;
    }

    public void setDrShowPrice(float drShowPrice) {
        this.drShowPrice = drShowPrice;
    }

    public float getSrShowPrice() {
        return srShowPrice;
    }

    public void setSrShowPrice(float srShowPrice) {
        this.srShowPrice = srShowPrice;
    }

    /**原的显示价格**/
    private float drShowPrice;
    private float srShowPrice;

    public void setResId(long resId) {
        this.resId = resId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setResScore(float resScore) {
        this.resScore = resScore;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTakeOrders(int takeOrders) {
        this.takeOrders = takeOrders;
    }

    public void setFinishOrders(int finishOrders) {
        this.finishOrders = finishOrders;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }

    /**
     * Stores the list reference as given, and getPriceInfos returns that same list, so edits made
     * through either side are shared.
     */
    public void setPriceInfos(List<PriceInfoDto> priceInfos) {
        this.priceInfos = priceInfos;
    }

    private List<PriceInfoDto> priceInfos;//广告价格列表；

    public int getResType() {
        return resType;
    }

    public long getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public int getFansCount() {
        return fansCount;
    }

    public float getResScore() {
        return resScore;
    }

    public float getPrice() {
        return price;
    }

    public int getTakeOrders() {
        return takeOrders;
    }

    public int getFinishOrders() {
        return finishOrders;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public List<PriceInfoDto> getPriceInfos() {
        return priceInfos;
    }

    public DictionaryDataInfoBean getSex() {
        return sex;
    }

    public void setSex(DictionaryDataInfoBean sex) {
        this.sex = sex;
    }

    public long getGender() {
        return gender;
    }

    public void setGender(long gender) {
        this.gender = gender;
    }

    public float getDrPrice() {
        return drPrice;
    }

    public void setDrPrice(float drPrice) {
        this.drPrice = drPrice;
    }

    public float getSrPrice() {
        return srPrice;
    }

    public void setSrPrice(float srPrice) {
        this.srPrice = srPrice;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getAuditImgUrl() {
        return auditImgUrl;
    }

    public void setAuditImgUrl(String auditImgUrl) {
        this.auditImgUrl = auditImgUrl;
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

    public String getMicroblogUrl() {
        return microblogUrl;
    }

    public void setMicroblogUrl(String microblogUrl) {
        this.microblogUrl = microblogUrl;
    }

    public long getPlatformNamelong() {
        return platformNamelong;
    }

    public void setPlatformNamelong(long platformNamelong) {
        this.platformNamelong = platformNamelong;
    }

    public String getPlatformTypestr() {
        return platformTypestr;
    }

    public void setPlatformTypestr(String platformTypestr) {
        this.platformTypestr = platformTypestr;
    }

    public long getAdvertModelong() {
        return advertModelong;
    }

    public void setAdvertModelong(long advertModelong) {
        this.advertModelong = advertModelong;
    }

    public String getIndustryStr() {
        return industryStr;
    }

    public void setIndustryStr(String industryStr) {
        this.industryStr = industryStr;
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

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getThumbsCount() {
        return thumbsCount;
    }

    public void setThumbsCount(int thumbsCount) {
        this.thumbsCount = thumbsCount;
    }

    public float getdTWRGPrice() {
        return dTWRGPrice;
    }

    public void setdTWRGPrice(float dTWRGPrice) {
        this.dTWRGPrice = dTWRGPrice;
    }

    public float getdTWYTRGPrice() {
        return dTWYTRGPrice;
    }

    public void setdTWYTRGPrice(float dTWYTRGPrice) {
        this.dTWYTRGPrice = dTWYTRGPrice;
    }

    public float getdTWDRTRGPrice() {
        return dTWDRTRGPrice;
    }

    public void setdTWDRTRGPrice(float dTWDRTRGPrice) {
        this.dTWDRTRGPrice = dTWDRTRGPrice;
    }

    public float getdTWDNTRGPrice() {
        return dTWDNTRGPrice;
    }

    public void setdTWDNTRGPrice(float dTWDNTRGPrice) {
        this.dTWDNTRGPrice = dTWDNTRGPrice;
    }

    public float getdTWYGPrice() {
        return dTWYGPrice;
    }

    public void setdTWYGPrice(float dTWYGPrice) {
        this.dTWYGPrice = dTWYGPrice;
    }

    public float getdTWDYTYGPrice() {
        return dTWDYTYGPrice;
    }

    public void setdTWDYTYGPrice(float dTWDYTYGPrice) {
        this.dTWDYTYGPrice = dTWDYTYGPrice;
    }

    public float getdTWDRTYGPrice() {
        return dTWDRTYGPrice;
    }

    public void setdTWDRTYGPrice(float dTWDRTYGPrice) {
        this.dTWDRTYGPrice = dTWDRTYGPrice;
    }

    public float getdTWDNTYGPrice() {
        return dTWDNTYGPrice;
    }

    public void setdTWDNTYGPrice(float dTWDNTYGPrice) {
        this.dTWDNTYGPrice = dTWDNTYGPrice;
    }

    public DictionaryDataInfoBean getIndustry() {
        return industry;
    }
    public String getIndustryName() {
        return industryName;
    }
    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setIndustry(DictionaryDataInfoBean industry) {
        this.industry = industry;
    }

    public DictionaryDataInfoBean getPlatformName() {
        return platformName;
    }

    public void setPlatformName(DictionaryDataInfoBean platformName) {
        this.platformName = platformName;
    }

    public ArrayList<DictionaryDataInfoBean> getPlatformType() {
        return platformType;
    }

    public void setPlatformType(ArrayList<DictionaryDataInfoBean> platformType) {
        this.platformType = platformType;
    }

    public DictionaryDataInfoBean getAdvertMode() {
        return advertMode;
    }

    public void setAdvertMode(DictionaryDataInfoBean advertMode) {
        this.advertMode = advertMode;
    }

    public String getBroadcastUrl() {
        return broadcastUrl;
    }

    public void setBroadcastUrl(String broadcastUrl) {
        this.broadcastUrl = broadcastUrl;
    }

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

    public float getWordBroadcastPrice() {
        return wordBroadcastPrice;
    }

    public void setWordBroadcastPrice(float wordBroadcastPrice) {
        this.wordBroadcastPrice = wordBroadcastPrice;
    }

    public float getOfflinePromotionPrice() {
        return offlinePromotionPrice;
    }

    public void setOfflinePromotionPrice(float offlinePromotionPrice) {
        this.offlinePromotionPrice = offlinePromotionPrice;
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

    /**微信号的微信公众号名称**/
    private String weChatPubNumName;
    /**行业分类**/
    private DictionaryDataInfoBean industry;
    /**广告类型**/
    private DictionaryDataInfoBean advertMode;
    /**行业分类1（字符串）**/
    private String industryName;
    /**行业分类2**/
    private long advertModelong;
    /**新闻单条价格**/
    private float offlinePromotionPrice;
    /**行业分类2(字符串)**/
    private String industryStr;

    /**广播资质图片url**/
    private String broadcastUrl;
    /** 广播接单时段
     1 全天24小时
     2 08:00-23:00
     3 18:00-23:00
     如果可接时段字段为11，表示可接 08:00-23:00，和 18:00-23:00两个时段订单；可接时段为111表示全天可接单**/
    private String liveBroadcastTime;

    /**文字广播单价**/
    private float wordBroadcastPrice;
    /**
     * platformType and platformTypestr are separate fields with similar names. The same holds for
     * platformName with platformNamelong, advertMode with advertModelong, and industry with
     * industryName and industryStr. No accessor converts or syncs between the members of a pair.
     */
    private ArrayList<DictionaryDataInfoBean> platformType;
    private long platformNamelong;
    /**
     * From here to favouriteCount the fields are public Strings. Apart from newsName and newsUrl
     * they have no accessors, so they are set and read directly, and counts such as followerCount
     * or shareCount arrive as text that needs parsing before any arithmetic.
     */
    public String snsUserUrl;
    public String token;
    public String refresh_token;//刷新token时用的token
    public String expiresTime;
    /**
     * Independent of the int fansCount above; nothing copies one into the other.
     */
    public String followerCount;//粉丝数
    public String userID;
    public String shareCount;//分享数
    public String newsName;//新闻名字
    public String newsUrl;//url
    public String remind_in;
    public String secret;
    public String secretType;
    public String snsregat;
    public String expiresIn;
    /**
     * Kept apart from the private introduction field; getIntroduction never reads it.
     */
    public String resume;//简介
    public String favouriteCount;//喜好数

    /**平台的字段和数据**/
    private String platformTypestr;
    private DictionaryDataInfoBean platformName;
    /**个性签名**/
    private String signature;
    /**
     * Returns the public itemType field, which has no setter and defaults to 0. Every instance
     * therefore maps to the adapter's type-0 layout unless code assigns itemType before the list
     * is shown.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int itemType;
}
