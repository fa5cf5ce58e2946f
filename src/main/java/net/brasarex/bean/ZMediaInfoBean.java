/*
 * Holds one media resource record as a plain data bean: resource and account ids, profile text,
 * counters, status and audit codes, many prices, and third-party login data. Values are read and
 * written only through plain accessors or, for the public fields, directly; no method computes,
 * validates or links one field to another, so paired fields, such as an id and its object, must be
 * kept in step by the caller. It implements MultiItemEntity so that a
 * BaseRecyclerViewAdapterHelper multi-type adapter can choose a row layout from getItemType(),
 * which returns the public itemType field. It is also Serializable, and since no serialVersionUID
 * is declared, the serialized id is derived from the class structure and changes whenever a field
 * is added, removed or retyped.
 */
package net.brasarex.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description:    ZMediaInfo的模型类
 */
public  class  ZMediaInfoBean implements Serializable,MultiItemEntity{

    /**
     * 发稿渠道id
     */
    private long resId;

    /**
     * 渠道名称
     */
    private String name;

    /**
     * 资源粉丝数
     */
    private int fansCount;
    /**
     * 资源评分
     */
    private float resScore;
    /**
     * 起价
     */
    private float price;
    /**
     * 实际接单数
     */
    private int takeOrders;
    /**
     * 完成数
     */
    private int finishOrders;

    /**
     * 该渠道号下的资源单位价格
     */
    private List<PriceInfoDto> priceInfos;
    /**
     * 渠道总收入，资源总收入，已经结算
     */
    private float totalIncome;
    /**
     * 资源类型
     */
    private int resType;
    /**
     * openid, IconQQ and qqNumber are free strings with no format check; any value, including null
     * or empty, is stored as given.
     */
    private String openid;
    private String IconQQ;
    private String qqNumber;

    /**
     * appointResId is kept apart from resId, and setting either one leaves the other unchanged.
     */
    private long appointResId;

    /**
     * The dr and sr cost and show prices are four independent floats. Nothing here derives a show
     * price from a cost price, so a caller that changes one must also update its partner.
     */
    private float drCostPrice;
    private float srCostPrice;
    private float drShowPrice;
    private float srShowPrice;

    /**
     * accountId is a primitive long, so an unset id reads as 0 rather than null, and callers
     * cannot tell a missing id from a real zero.
     */
    private long accountId;
    /**
     * 微信的资源id、
     */
    private String userID;

    /**
     * 地区
     */
    private GlobalPoiInfo district;

    /**
     *地区id
     */
    private long disId;

    /**
     *朋友的数量
     */
    private int friendsCount;

    /**
     * 显示的价格
     */
    private float showPrice;

    /**
     * 资源状态
     */
    private int resStatus;

    /**
     *  审核状态
     */
    private int auditStatus;

    /**
     * 约稿资源下可接订单数
     */
    private int appointResTakeOrders;

    /**
     * 约稿可发布稿件数
     */
    private int appointResTasks;

    /**
     * 网红接受直播游戏类型
     */
    private int broadcastGames;

    /**
     * 网红此条约稿下的成本价格
     */
    private float costPrice;

    /**
     * authTime is a mutable Date. The getter and setter pass the same object through, so changing
     * it outside the bean also changes the bean.
     */
    private Date authTime;

    /**
     * unionid is stored alongside openid with no link between them; each has its own setter.
     */
    private String unionid;

    /**
     * registDate is a mutable Date shared by reference in the same way as authTime.
     */
    private Date registDate;

    /**
     * 性别 背景介绍 微信昵称 微信图像
     */
    private DictionaryDataInfoBean sex;
    /**
     * gender is a raw long kept beside the sex dictionary object. setGender does not update sex
     * and setSex does not update gender, so the two can disagree.
     */
    private long gender;
    private String nickname;
    private String icon;
    /**
     * introduction and nickname are plain strings returned unchanged; there is no trimming and no
     * length limit.
     */
    private String introduction;

    /**
     * 美拍
     */
    private float drPrice;
    /**
     * srPrice pairs with drPrice as floats, separate from the dr and sr cost and show prices
     * above.
     */
    private float srPrice;
    private String microblogUrl;

    /**
     * 其他
     */
    private String applyReason;
    /**
     * auditImgUrl is stored as a string with no URL parsing; a malformed value surfaces only where
     * it is used.
     */
    private String auditImgUrl;

    //所属平台(网红使用字段，现在的平台微信、微博、耳朵等)
    private long platformNamelong;
    /**
     * platformTypestr is a flat string beside the platformType list, and platformNamelong is a
     * long id beside the platformName object. The setters never convert between them, so each form
     * must be filled on its own.
     */
    private String platformTypestr;
    /**
     * advertModelong holds the id form of advertMode; the two are set independently.
     */
    private long advertModelong;

    //累计数据 - 阅读量
    private int readCount;

    //累计数据 - 点赞数
    private int thumbsCount;
    /**
     * Each price group below has a BigDecimal cost price, a BigDecimal show price and a float
     * price. The BigDecimal fields start as null, so their getters return null until set and
     * callers must check before arithmetic such as compareTo or add. The float starts at 0.0f.
     */
    private BigDecimal dtWRGCostPrice;
    private BigDecimal dtWRGShowPrice;
    /**
     * The float price is binary floating point. For example, 0.1f is stored as about
     * 0.100000001490116, while the BigDecimal fields keep exact decimal values, so the two forms
     * of one price can differ slightly if one is copied into the other.
     */
    private float dTWRGPrice;

    private BigDecimal dtWYGCostPrice;
    private BigDecimal dtWYGShowPrice;
    private float dTWYGPrice;

    /**
     * In this group the cost, show and float fields have differing letters in their names, and
     * each accessor uses the exact field name it wraps.
     */
    private BigDecimal dtWYTRGCostPrice;
    private BigDecimal dtWDYTRGShowPrice;
    private float dTWYTRGPrice;

    private BigDecimal dtWDYTYGCostPrice;
    private BigDecimal dtWDYTYGShowPrice;
    private float dTWDYTYGPrice;

    /**
     * Like every group here, these three values are stored independently, and no accessor keeps
     * the cost price, show price and float price consistent.
     */
    private BigDecimal dtWDRTRGCostPrice;
    private BigDecimal dtWDRTRGShowPrice;
    private float dTWDRTRGPrice;

    private BigDecimal dtWDRTYGCostPrice;
    private BigDecimal dtWDRTYGShowPrice;
    private float dTWDRTYGPrice;

    private BigDecimal dtWDNTRGCostPrice;
    private BigDecimal dtWDNTRGShowPrice;
    private float dTWDNTRGPrice;

    private BigDecimal dtWDNTYGCostPrice;
    private BigDecimal dtWDNTYGShowPrice;
    private float dTWDNTYGPrice;

    /**
     * industry is declared as ArrayList rather than List, so setIndustry accepts only an ArrayList
     * or a subclass of it.
     */
    private ArrayList<DictionaryDataInfoBean> industry;

    /**
     * industryStr is a separate string form of industry, and setting one leaves the other as it
     * was.
     */
    private String industryStr;

    /**
     * 微信号
     */
    private String weChatNo;
    /**
     * 微信公众号名称
     */
    private String weChatPubNumName;
    /**
     * 所属平台
     */
    private DictionaryDataInfoBean platformName;
    /**
     * 所属平台类型
     */
    private ArrayList<DictionaryDataInfoBean> platformType;
    /**
     * 广告模式
     */
    private DictionaryDataInfoBean advertMode;
    /**
     * 文库广播价格
     */
    private BigDecimal wordBroadcastShowPrice;
    /**
     * wordBroadcastCostPrice and wordBroadcastShowPrice are exact BigDecimal values (null by
     * default), while wordBroadcastPrice below is a float (0.0f by default); nothing converts
     * between them.
     */
    private BigDecimal wordBroadcastCostPrice;
    /**
     * 线下推广价格
     */
    private BigDecimal offlinePromotionCostPrice;
    /**
     * Like the word broadcast prices, the offline promotion cost and show prices are BigDecimal
     * and separate from the float offlinePromotionPrice.
     */
    private BigDecimal offlinePromotionShowPrice;

    /**
     * 文库广播价格
     */
    private float wordBroadcastPrice;
    /**
     * 线下推广价格
     */
    private float offlinePromotionPrice;

    /**
     * 直播链接
     */
    private String broadcastUrl;
    /**
     * 直播时间
     */
    private String liveBroadcastTime;
    /**
     * 签名
     */
    private String signature;



    /**
     * 微博个人昵称
     */
    public String newsName;
    /**
     * 微博个人相片
     */
    public String newsUrl;

    /**
     * 微博关注数
     */
    public String followerCount;

    /**
     * 微博分享数
     */
    public String shareCount;

    /**
     * 微博喜欢数
     */
    public String favouriteCount;

    /**
     * 微博token
     */
    public String token;

    /**
     * 过期时间
     */
    public String expiresTime;

    /**
     * 过期的时间
     */
    public String expiresIn;
    /**
     * 第三方用户id
     */
    public String snsregat;

    /**
     * 多次登录提示
     */
    public String remind_in;

    /**
     * 登录授权标识
     */
    public String refresh_token;

    /**
     * resume has no accessor and is reached only as a public field.
     */
    public String resume;

    /**
     * 获取当前个人信息
     */
    public String snsUserUrl;

    /**
     * secret is a public, non-transient field, so any code holding the bean can read it and Java
     * serialization writes it out with the rest of the bean.
     */
    public String secret;

    /**
     * secretType is likewise public and has no getter or setter.
     */
    public String secretType;

    /**
     * Returns the stored Date object itself, not a copy.
     */
    public Date getAuthTime() {
        return authTime;
    }

    /**
     * Keeps a reference to the caller's Date, so later changes the caller makes to it show through
     * getAuthTime.
     */
    public void setAuthTime(Date authTime) {
        this.authTime = authTime;
    }

    public Date getRegistDate() {
        return registDate;
    }

    public void setRegistDate(Date registDate) {
        this.registDate = registDate;
    }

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

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getResStatus() {
        return resStatus;
    }

    public void setResStatus(int resStatus) {
        this.resStatus = resStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getBroadcastGames() {
        return broadcastGames;
    }

    public void setBroadcastGames(int broadcastGames) {
        this.broadcastGames = broadcastGames;
    }

    /**
     * costPrice is independent of price and showPrice; no method derives any of these three from
     * another.
     */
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

    /**
     * Returns userID exactly as set, with null possible when it was never assigned.
     */
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Returns the district object, which setDisId does not update; disId and district can refer to
     * different places.
     */
    public GlobalPoiInfo getDistrict() {
        return district;
    }

    public void setDistrict(GlobalPoiInfo district) {
        this.district = district;
    }

    public long getDisId() {
        return disId;
    }

    public void setDisId(long disId) {
        this.disId = disId;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public String getIconQQ() {
        return IconQQ;
    }

    /**
     * The plain assignment works without this because Java is case-sensitive, so the parameter
     * iconQQ does not hide the field IconQQ.
     */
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

    /**
     * This setter is declared apart from its getter getResType further down; both act on the same
     * int, which defaults to 0.
     */
    public void setResType(int resType) {
        this.resType = resType;
    }

    public float getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(float showPrice) {
        this.showPrice = showPrice;
    }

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

    /**
     * Only assigns resId; appointResId and accountId are unaffected.
     */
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
     * Stores the caller's list reference, so adding to or removing from that list later changes
     * what getPriceInfos returns.
     */
    public void setPriceInfos(List<PriceInfoDto> priceInfos) {
        this.priceInfos = priceInfos;
    }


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

    /**
     * Returns the same list that was passed in, or null if setPriceInfos was never called, so
     * callers must check for null before iterating.
     */
    public List<PriceInfoDto> getPriceInfos() {
        return priceInfos;
    }

    public DictionaryDataInfoBean getSex() {
        return sex;
    }

    public void setSex(DictionaryDataInfoBean sex) {
        this.sex = sex;
    }

    /**
     * Reads the long field only and never consults the sex object.
     */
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

    /**
     * Returns the long id, which is 0 by default and is not filled in from platformName.
     */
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

    /**
     * Returns null until the matching setter is called, unlike the float price getters, which
     * return 0.0f.
     */
    public BigDecimal getDtWRGCostPrice() {
        return dtWRGCostPrice;
    }

    public void setDtWRGCostPrice(BigDecimal dtWRGCostPrice) {
        this.dtWRGCostPrice = dtWRGCostPrice;
    }

    public BigDecimal getDtWRGShowPrice() {
        return dtWRGShowPrice;
    }

    public void setDtWRGShowPrice(BigDecimal dtWRGShowPrice) {
        this.dtWRGShowPrice = dtWRGShowPrice;
    }

    public BigDecimal getDtWYGCostPrice() {
        return dtWYGCostPrice;
    }

    public void setDtWYGCostPrice(BigDecimal dtWYGCostPrice) {
        this.dtWYGCostPrice = dtWYGCostPrice;
    }

    public BigDecimal getDtWYGShowPrice() {
        return dtWYGShowPrice;
    }

    public void setDtWYGShowPrice(BigDecimal dtWYGShowPrice) {
        this.dtWYGShowPrice = dtWYGShowPrice;
    }

    public BigDecimal getDtWYTRGCostPrice() {
        return dtWYTRGCostPrice;
    }

    public void setDtWYTRGCostPrice(BigDecimal dtWYTRGCostPrice) {
        this.dtWYTRGCostPrice = dtWYTRGCostPrice;
    }

    public BigDecimal getDtWDYTRGShowPrice() {
        return dtWDYTRGShowPrice;
    }

    public void setDtWDYTRGShowPrice(BigDecimal dtWDYTRGShowPrice) {
        this.dtWDYTRGShowPrice = dtWDYTRGShowPrice;
    }

    public BigDecimal getDtWDYTYGCostPrice() {
        return dtWDYTYGCostPrice;
    }

    public void setDtWDYTYGCostPrice(BigDecimal dtWDYTYGCostPrice) {
        this.dtWDYTYGCostPrice = dtWDYTYGCostPrice;
    }

    public BigDecimal getDtWDYTYGShowPrice() {
        return dtWDYTYGShowPrice;
    }

    public void setDtWDYTYGShowPrice(BigDecimal dtWDYTYGShowPrice) {
        this.dtWDYTYGShowPrice = dtWDYTYGShowPrice;
    }

    public BigDecimal getDtWDRTRGCostPrice() {
        return dtWDRTRGCostPrice;
    }

    public void setDtWDRTRGCostPrice(BigDecimal dtWDRTRGCostPrice) {
        this.dtWDRTRGCostPrice = dtWDRTRGCostPrice;
    }

    public BigDecimal getDtWDRTRGShowPrice() {
        return dtWDRTRGShowPrice;
    }

    public void setDtWDRTRGShowPrice(BigDecimal dtWDRTRGShowPrice) {
        this.dtWDRTRGShowPrice = dtWDRTRGShowPrice;
    }

    public BigDecimal getDtWDRTYGCostPrice() {
        return dtWDRTYGCostPrice;
    }

    public void setDtWDRTYGCostPrice(BigDecimal dtWDRTYGCostPrice) {
        this.dtWDRTYGCostPrice = dtWDRTYGCostPrice;
    }

    public BigDecimal getDtWDRTYGShowPrice() {
        return dtWDRTYGShowPrice;
    }

    public void setDtWDRTYGShowPrice(BigDecimal dtWDRTYGShowPrice) {
        this.dtWDRTYGShowPrice = dtWDRTYGShowPrice;
    }

    public BigDecimal getDtWDNTRGCostPrice() {
        return dtWDNTRGCostPrice;
    }

    public void setDtWDNTRGCostPrice(BigDecimal dtWDNTRGCostPrice) {
        this.dtWDNTRGCostPrice = dtWDNTRGCostPrice;
    }

    public BigDecimal getDtWDNTRGShowPrice() {
        return dtWDNTRGShowPrice;
    }

    public void setDtWDNTRGShowPrice(BigDecimal dtWDNTRGShowPrice) {
        this.dtWDNTRGShowPrice = dtWDNTRGShowPrice;
    }

    public BigDecimal getDtWDNTYGCostPrice() {
        return dtWDNTYGCostPrice;
    }

    public void setDtWDNTYGCostPrice(BigDecimal dtWDNTYGCostPrice) {
        this.dtWDNTYGCostPrice = dtWDNTYGCostPrice;
    }

    public BigDecimal getDtWDNTYGShowPrice() {
        return dtWDNTYGShowPrice;
    }

    public void setDtWDNTYGShowPrice(BigDecimal dtWDNTYGShowPrice) {
        this.dtWDNTYGShowPrice = dtWDNTYGShowPrice;
    }

    public void setIndustry(ArrayList<DictionaryDataInfoBean> industry) {
        this.industry = industry;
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

    /**
     * The lowercase d after get follows the field name dTWRGPrice exactly, so tools that derive
     * property names from getters see the names exactly as written here.
     */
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

    /**
     * Returns the stored ArrayList itself, so changes made through it alter this bean's industry
     * list.
     */
    public ArrayList<DictionaryDataInfoBean> getIndustry() {
        return industry;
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

    /**
     * Stores the list reference without copying it, and leaves platformTypestr unchanged.
     */
    public void setPlatformType(ArrayList<DictionaryDataInfoBean> platformType) {
        this.platformType = platformType;
    }

    public DictionaryDataInfoBean getAdvertMode() {
        return advertMode;
    }

    public void setAdvertMode(DictionaryDataInfoBean advertMode) {
        this.advertMode = advertMode;
    }

    public BigDecimal getWordBroadcastCostPrice() {
        return wordBroadcastCostPrice;
    }

    public void setWordBroadcastCostPrice(BigDecimal wordBroadcastCostPrice) {
        this.wordBroadcastCostPrice = wordBroadcastCostPrice;
    }

    public BigDecimal getWordBroadcastShowPrice() {
        return wordBroadcastShowPrice;
    }

    public void setWordBroadcastShowPrice(BigDecimal wordBroadcastShowPrice) {
        this.wordBroadcastShowPrice = wordBroadcastShowPrice;
    }

    public BigDecimal getOfflinePromotionCostPrice() {
        return offlinePromotionCostPrice;
    }

    public void setOfflinePromotionCostPrice(BigDecimal offlinePromotionCostPrice) {
        this.offlinePromotionCostPrice = offlinePromotionCostPrice;
    }

    public BigDecimal getOfflinePromotionShowPrice() {
        return offlinePromotionShowPrice;
    }

    public void setOfflinePromotionShowPrice(BigDecimal offlinePromotionShowPrice) {
        this.offlinePromotionShowPrice = offlinePromotionShowPrice;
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

    /**
     * newsName is also a public field, so it can change without this getter or setNewsName being
     * called.
     */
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

    /**
     * Multi-type adapters call this to choose a view type for the row. It returns whatever was
     * last written to itemType, and 0 if nothing was written.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * itemType has no setter and starts at 0, so code that needs a different row type must assign
     * this public field directly before the bean reaches the adapter.
     */
    public int itemType;
}
