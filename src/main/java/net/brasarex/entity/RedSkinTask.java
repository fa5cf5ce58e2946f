/*
 * Carries one red-envelope task for display and serialization: activity details, reward amount,
 * task and order type codes, share text and links, completion counts, and button and
 * remaining-amount state. It is a passive bean: getters and setters copy values in and out without
 * checks, and toString renders nearly all of its state on one line. Most text fields start as
 * empty strings and the money fields as zero, so a new object mostly returns non-null values.
 * sharWord, sharLink, qrCodeUrl, sharLinkhidd, randomImage, ylLink and headImages start null.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Most fields are private, but finnalCount, coverCount, sharNum, is_shared, ylLink, remainingNum
 * and remaining_price are package-private, and mHaveRes is public. Code in net.brasarex.entity, or
 * any code in the case of mHaveRes, can change these directly without the setters.
 */
public class RedSkinTask implements Serializable {

    /**
     * The fixed value lets bytes written by an earlier compatible form of the class still
     * deserialize; changing the number makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = -4525594107381579461L;
    /**
     * With these defaults, a new task prints id=0 and activityname='' in toString, not null.
     */
    private int id = 0;
    private String activityname = "";
    private String activitystart = "";
    private String activityend = "";
    private int activitytype = 0;
    private String rek = "";
    private int categoryid = 0;
    private int state;
    private int accid=0;
    private int sourceid = 0;   //任务图片id
    /**
     * A boxed Float starting at 0.0. Unlike the BigDecimal order amounts, it is binary floating
     * point, so a value such as 0.1f is held approximately. setTaskMoney(null) makes the getter
     * return null.
     */
    private Float taskMoney=0.00f;  //任务金额
    private int choose=0;     //标签选择 0:未选择 1：优选
    /**
     * Defaults to 1, so a task never given another type is the contest kind.
     */
    private int taskType = 1; // 1：大赛任务 2:新任务
    /**
     * Holds the code as text, so comparisons must use "1" or "2", not ints; the default "" matches
     * neither.
     */
    private String moneyType=""; // 1：现金  2：认识新朋友
    private String orderByType="";  //排序字段：开始时间
    private int taskNum;    //任务次数
    private int completeTaskNum;    //任务完成次数
    private String remainingTime="";   //任务剩余有多长时间结束
    private String taskTypeMes="";  //邀请好友的文本

    private int isRandomEnvelope; //是否是随机红包 ：0不是 1是
    private int sourceNum; //随机红包的图片个数

    private String sharWord;
    private String sharLink;
    private String sharImg="";
    private int isShar;
    private String qrCodeUrl;

    //新人任务的类型 邀请好友 或者发收给好友
    private int renwenType = 0;
    //任务的完成状态 未领取 待审核 已通过 未通过
    private int rewenState;
    private String sharLinkhidd;

    /**
     * Stored and returned by reference, with no copy; null by default, which Arrays.toString in
     * toString prints as headImages=null.
     */
    private String[] headImages;
    private String randomImage;
    private int isClickTaks;
    int finnalCount;
    int coverCount;

    //分享数量
    int sharNum;
    boolean is_shared;

    //订单捡钱的时候的链接
    String ylLink;

    //订单类型：2 捡钱 4 成就分享 5 好友助力 6 成就助力
    private int orderType;
    //1是没有钱 2 是正常红包的标志 3 是不能开的的标志 0正常的
    private int buttonState=0;
    //红包的剩余数量
    int remainingNum;
    /**
     * Public rather than private, so it can be assigned directly; its accessors are named
     * ismHaveRes and setmHaveRes.
     */
    public boolean mHaveRes;
    //过期是否失效
    private boolean invalid;
   /**
    * Starts at zero. It is the one instance field toString leaves out, so it never appears in that
    * output.
    */
   BigDecimal remaining_price=new BigDecimal(0);
    public BigDecimal getRemaining_price() {
        return remaining_price;
    }

    public void setRemaining_price(BigDecimal remaining_price) {
        this.remaining_price = remaining_price;
    }

    public int getRemainingNum() {
        return remainingNum;
    }

    public void setRemainingNum(int remainingNum) {
        this.remainingNum = remainingNum;
    }

    public int getButtonState() {
        return buttonState;
    }

    /**
     * Any int is stored unchecked, so a value outside 0 to 3 is kept as is; a task never set
     * reports 0.
     */
    public void setButtonState(int buttonState) {
        this.buttonState = buttonState;
    }

    public boolean is_shared() {
        return is_shared;
    }

    public void setIs_shared(boolean is_shared) {
        this.is_shared = is_shared;
    }

    public int getSharNum() {
        return sharNum;
    }

    public void setSharNum(int sharNum) {
        this.sharNum = sharNum;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * The default 0 is none of the listed order types 2, 4, 5 or 6, so an unset task matches no
     * order kind.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Both amounts start at zero, so getters and toString show 0 rather than null on a task with
     * no order amounts.
     */
    private BigDecimal orderXhMoney=new BigDecimal(0);
    private BigDecimal orderAllMoney=new BigDecimal(0);

    public BigDecimal getOrderXhMoney() {
        return orderXhMoney;
    }

    public void setOrderXhMoney(BigDecimal orderXhMoney) {
        this.orderXhMoney = orderXhMoney;
    }

    public BigDecimal getOrderAllMoney() {
        return orderAllMoney;
    }

    public void setOrderAllMoney(BigDecimal orderAllMoney) {
        this.orderAllMoney = orderAllMoney;
    }

    public int getIsRandomEnvelope() {
        return isRandomEnvelope;
    }

    public void setIsRandomEnvelope(int isRandomEnvelope) {
        this.isRandomEnvelope = isRandomEnvelope;
    }

    public String getTaskTypeMes() {
        return taskTypeMes;
    }

    public void setTaskTypeMes(String taskTypeMes) {
        this.taskTypeMes = taskTypeMes;
    }

    /**
     * Holds precomputed text, not a time value; nothing here refreshes it, so it is only as
     * current as the last setRemainingTime call.
     */
    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    /**
     * Neither accessor compares taskNum with completeTaskNum, so a completed count above the total
     * is stored as given.
     */
    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getCompleteTaskNum() {
        return completeTaskNum;
    }

    public void setCompleteTaskNum(int completeTaskNum) {
        this.completeTaskNum = completeTaskNum;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getOrderByType() {
        return orderByType;
    }

    public void setOrderByType(String orderByType) {
        this.orderByType = orderByType;
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public Float getTaskMoney() {
        return taskMoney;
    }

    public void setTaskMoney(Float taskMoney) {
        this.taskMoney = taskMoney;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAccid() {
        return accid;
    }

    public void setAccid(int accid) {
        this.accid = accid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityname() {
        return activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public String getActivitystart() {
        return activitystart;
    }

    public void setActivitystart(String activitystart) {
        this.activitystart = activitystart;
    }

    public String getActivityend() {
        return activityend;
    }

    public void setActivityend(String activityend) {
        this.activityend = activityend;
    }

    public int getActivitytype() {
        return activitytype;
    }

    public void setActivitytype(int activitytype) {
        this.activitytype = activitytype;
    }

    public String getRek() {
        return rek;
    }

    public void setRek(String rek) {
        this.rek = rek;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    /**
     * Static, so it returns the serialization constant without needing an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(int sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getSharWord() {
        return sharWord;
    }

    public void setSharWord(String sharWord) {
        this.sharWord = sharWord;
    }

    public String getSharLink() {
        return sharLink;
    }

    public void setSharLink(String sharLink) {
        this.sharLink = sharLink;
    }

    public String getSharImg() {
        return sharImg;
    }

    public void setSharImg(String sharImg) {
        this.sharImg = sharImg;
    }

    public int getIsShar() {
        return isShar;
    }

    public void setIsShar(int isShar) {
        this.isShar = isShar;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getRenwenType() {
        return renwenType;
    }

    public void setRenwenType(int renwenType) {
        this.renwenType = renwenType;
    }

    public int getRewenState() {
        return rewenState;
    }

    public void setRewenState(int rewenState) {
        this.rewenState = rewenState;
    }

    public String getSharLinkhidd() {
        return sharLinkhidd;
    }

    public void setSharLinkhidd(String sharLinkhidd) {
        this.sharLinkhidd = sharLinkhidd;
    }

    /**
     * Defaults to false, so a task is not invalid until setInvalid(true) is called.
     */
    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String[] getHeadImages() {
        return headImages;
    }

    public void setHeadImages(String[] headImages) {
        this.headImages = headImages;
    }

    @Override
    public String toString() {
        // Builds one line naming each field, with strings in single quotes; a null string appears
        // as 'null', which reads the same as the text null. Numbers use their own toString, so a
        // new task shows taskMoney=0.0 and orderXhMoney=0.
        return "RedSkinTask{" +
                "id=" + id +
                ", activityname='" + activityname + '\'' +
                ", activitystart='" + activitystart + '\'' +
                ", activityend='" + activityend + '\'' +
                ", activitytype=" + activitytype +
                ", rek='" + rek + '\'' +
                ", categoryid=" + categoryid +
                ", state=" + state +
                ", accid=" + accid +
                ", sourceid=" + sourceid +
                ", taskMoney=" + taskMoney +
                ", choose=" + choose +
                ", taskType=" + taskType +
                ", moneyType='" + moneyType + '\'' +
                ", orderByType='" + orderByType + '\'' +
                ", taskNum=" + taskNum +
                ", completeTaskNum=" + completeTaskNum +
                ", remainingTime='" + remainingTime + '\'' +
                ", taskTypeMes='" + taskTypeMes + '\'' +
                ", isRandomEnvelope=" + isRandomEnvelope +
                ", sourceNum=" + sourceNum +
                ", sharWord='" + sharWord + '\'' +
                ", sharLink='" + sharLink + '\'' +
                ", sharImg='" + sharImg + '\'' +
                ", isShar=" + isShar +
                ", qrCodeUrl='" + qrCodeUrl + '\'' +
                ", renwenType=" + renwenType +
                ", rewenState=" + rewenState +
                ", sharLinkhidd='" + sharLinkhidd + '\'' +
                ", headImages=" + Arrays.toString(headImages) +
                ", randomImage='" + randomImage + '\'' +
                ", isClickTaks=" + isClickTaks +
                ", finnalCount=" + finnalCount +
                ", coverCount=" + coverCount +
                ", sharNum=" + sharNum +
                ", is_shared=" + is_shared +
                ", ylLink='" + ylLink + '\'' +
                ", orderType=" + orderType +
                ", buttonState=" + buttonState +
                ", remainingNum=" + remainingNum +
                ", mHaveRes=" + mHaveRes +
                ", invalid=" + invalid +
                ", orderXhMoney=" + orderXhMoney +
                ", orderAllMoney=" + orderAllMoney +
                '}';
    }

    public int getFinnalCount() {
        return finnalCount;
    }

    public void setFinnalCount(int finnalCount) {
        this.finnalCount = finnalCount;
    }

    public int getCoverCount() {
        return coverCount;
    }

    public void setCoverCount(int coverCount) {
        this.coverCount = coverCount;
    }

    public int getIsClickTaks() {
        return isClickTaks;
    }

    public void setIsClickTaks(int isClickTaks) {
        this.isClickTaks = isClickTaks;
    }

    public String getRandomImage() {
        return randomImage;
    }

    public void setRandomImage(String randomImage) {
        this.randomImage = randomImage;
    }

    public String getYlLink() {
        return ylLink;
    }

    public void setYlLink(String ylLink) {
        this.ylLink = ylLink;
    }

    public boolean ismHaveRes() {
        return mHaveRes;
    }

    public void setmHaveRes(boolean mHaveRes) {
        this.mHaveRes = mHaveRes;
    }
}
