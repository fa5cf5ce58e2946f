/*
 * Holds one row of a WeChat public-account search result. It carries profile text and icon,
 * district and industry entries, audience and article statistics, verification and order counts,
 * trading-lock state, and selection and collection markers. It also carries sixteen float price
 * fields split into cost and show prices. Every field is private and reached only through a plain
 * getter and setter, with no validation, defaults or derived values, so the object carries
 * whatever the filling code stores. Unset numeric fields read as 0, the lock flag as false, and
 * object fields as null.
 */
package net.brasarex.activity.main.popularize.zmt.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.GlobalPoiInfo;

/**
 * Java serialization of an instance also walks district, industry and authTime. GlobalPoiInfo,
 * DictionaryDataInfoBean and the list's runtime class must therefore be serializable too, or
 * writing fails with NotSerializableException.
 */
public class SearchWXGZHBean implements Serializable {
    /**
     * accountId and loginNo sit beside weChatNo and weChatPubNumName as separate identifiers; the
     * bean keeps all four side by side and never checks that they agree.
     */
    private int accountId;
    private String loginNo;
    private String icon;
    private String weChatNo;
    private String introduction;
    /**
     * Null until setDistrict stores a GlobalPoiInfo; the getter returns that same object, not a
     * copy.
     */
    private GlobalPoiInfo district;
    private String weChatPubNumName;
    private int fansCount;
    private float resScore;
    /**
     * Read and thumbs each have a current and a max count, and the setters store them
     * independently, so a readCount above maxReadCount is not rejected here.
     */
    private int articleCount;
    private int readCount;
    private int maxReadCount;
    private int thumbsCount;
    private int maxThumbsCount;
    /**
     * setIndustry stores the list reference as given and getIndustry returns it unchanged, so
     * adding to or removing from either reference changes what the bean holds. It stays null until
     * set, which callers must tell apart from an empty list.
     */
    private List<DictionaryDataInfoBean> industry;

    private int authStatus;//身份认证状态
    private Date authTime;//系统审核时间
    /**
     * takeOrders and finishOrders are separate counters; setting one never adjusts the other.
     */
    private int takeOrders;//接单数
    private int finishOrders;//完成单数
    private String bindedMobilephone;

    private float totalIncome;//总收入
    /**
     * lockFlag, lockHours and lockReason are written by separate setters, so setting the flag to
     * false leaves the hours and reason as they were.
     */
    private boolean lockFlag;//锁定状态   true=锁定  false=未锁定
    private int lockHours;//交易锁定时长  小时
    private String lockReason;//交易锁定原因

    private int recommend;

    /**
     * selectStatus and collectStatus are ints rather than booleans, so their codes come from
     * whoever fills the bean; both read 0 until set.
     */
    private int selectStatus;//是否被选中

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    private int collectStatus;//是否被收藏

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    /**
     * Held as a long, unlike the int accountId, so an id such as 3000000000, above the int limit
     * of 2147483647, fits here but would not fit in accountId.
     */
    private long resId;//所查询的资源id

    public long getResId() {
        return resId;
    }

    public void setResId(long resId) {
        this.resId = resId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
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

    /**
     * Prices come as cost and show variants keyed by dt codes. Each is a float defaulting to 0.0,
     * so an unset price cannot be told apart from a real zero price.
     */
    private float dtWYTRGCostPrice;
    private float dtWRGCostPrice;
    private float dtWYGCostPrice;
    private float dtWRGShowPrice;
    private float dtWYGShowPrice;
    private float dtWDYTRGShowPrice;
    private float dtWDRTRGShowPrice;
    private float dtWDNTRGShowPrice;
    private float dtWDYTYGShowPrice;
    private float dtWDRTYGShowPrice;
    private float dtWDNTYGShowPrice;
    private float dtWDYTYGCostPrice;
    private float dtWDRTRGCostPrice;
    private float dtWDRTYGCostPrice;
    private float dtWDNTRGCostPrice;
    private float dtWDNTYGCostPrice;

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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public GlobalPoiInfo getDistrict() {
        return district;
    }

    public void setDistrict(GlobalPoiInfo district) {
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

    public List<DictionaryDataInfoBean> getIndustry() {
        return industry;
    }

    public void setIndustry(List<DictionaryDataInfoBean> industry) {
        this.industry = industry;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Returns the stored Date itself. Date is mutable, so calling setTime on the result changes
     * this bean's value, and setAuthTime keeps the caller's instance in the same way.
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

    public float getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }

    /**
     * The boolean getter uses the JavaBeans is prefix, so bean-based tools see a property named
     * lockFlag rather than isLockFlag.
     */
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

    /**
     * Each dt accessor pair reads and writes only its same-named field; none converts between cost
     * and show prices or checks for negative values.
     */
    public float getDtWDNTRGCostPrice() {
        return dtWDNTRGCostPrice;
    }

    public void setDtWDNTRGCostPrice(float dtWDNTRGCostPrice) {
        this.dtWDNTRGCostPrice = dtWDNTRGCostPrice;
    }

    public float getDtWDNTRGShowPrice() {
        return dtWDNTRGShowPrice;
    }

    public void setDtWDNTRGShowPrice(float dtWDNTRGShowPrice) {
        this.dtWDNTRGShowPrice = dtWDNTRGShowPrice;
    }

    public float getDtWDNTYGCostPrice() {
        return dtWDNTYGCostPrice;
    }

    public void setDtWDNTYGCostPrice(float dtWDNTYGCostPrice) {
        this.dtWDNTYGCostPrice = dtWDNTYGCostPrice;
    }

    public float getDtWDNTYGShowPrice() {
        return dtWDNTYGShowPrice;
    }

    public void setDtWDNTYGShowPrice(float dtWDNTYGShowPrice) {
        this.dtWDNTYGShowPrice = dtWDNTYGShowPrice;
    }

    public float getDtWDRTRGCostPrice() {
        return dtWDRTRGCostPrice;
    }

    public void setDtWDRTRGCostPrice(float dtWDRTRGCostPrice) {
        this.dtWDRTRGCostPrice = dtWDRTRGCostPrice;
    }

    public float getDtWDRTRGShowPrice() {
        return dtWDRTRGShowPrice;
    }

    public void setDtWDRTRGShowPrice(float dtWDRTRGShowPrice) {
        this.dtWDRTRGShowPrice = dtWDRTRGShowPrice;
    }

    public float getDtWDRTYGCostPrice() {
        return dtWDRTYGCostPrice;
    }

    public void setDtWDRTYGCostPrice(float dtWDRTYGCostPrice) {
        this.dtWDRTYGCostPrice = dtWDRTYGCostPrice;
    }

    public float getDtWDRTYGShowPrice() {
        return dtWDRTYGShowPrice;
    }

    public void setDtWDRTYGShowPrice(float dtWDRTYGShowPrice) {
        this.dtWDRTYGShowPrice = dtWDRTYGShowPrice;
    }

    public float getDtWDYTRGShowPrice() {
        return dtWDYTRGShowPrice;
    }

    public void setDtWDYTRGShowPrice(float dtWDYTRGShowPrice) {
        this.dtWDYTRGShowPrice = dtWDYTRGShowPrice;
    }

    public float getDtWDYTYGCostPrice() {
        return dtWDYTYGCostPrice;
    }

    public void setDtWDYTYGCostPrice(float dtWDYTYGCostPrice) {
        this.dtWDYTYGCostPrice = dtWDYTYGCostPrice;
    }

    public float getDtWDYTYGShowPrice() {
        return dtWDYTYGShowPrice;
    }

    public void setDtWDYTYGShowPrice(float dtWDYTYGShowPrice) {
        this.dtWDYTYGShowPrice = dtWDYTYGShowPrice;
    }

    public float getDtWRGCostPrice() {
        return dtWRGCostPrice;
    }

    public void setDtWRGCostPrice(float dtWRGCostPrice) {
        this.dtWRGCostPrice = dtWRGCostPrice;
    }

    public float getDtWRGShowPrice() {
        return dtWRGShowPrice;
    }

    public void setDtWRGShowPrice(float dtWRGShowPrice) {
        this.dtWRGShowPrice = dtWRGShowPrice;
    }

    public float getDtWYGCostPrice() {
        return dtWYGCostPrice;
    }

    public void setDtWYGCostPrice(float dtWYGCostPrice) {
        this.dtWYGCostPrice = dtWYGCostPrice;
    }

    public float getDtWYGShowPrice() {
        return dtWYGShowPrice;
    }

    public void setDtWYGShowPrice(float dtWYGShowPrice) {
        this.dtWYGShowPrice = dtWYGShowPrice;
    }

    public float getDtWYTRGCostPrice() {
        return dtWYTRGCostPrice;
    }

    public void setDtWYTRGCostPrice(float dtWYTRGCostPrice) {
        this.dtWYTRGCostPrice = dtWYTRGCostPrice;
    }
}
