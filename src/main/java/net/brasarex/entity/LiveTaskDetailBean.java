/*
 * Holds the full detail of one live-broadcast task: timing, order and user ids, counts, prices,
 * broadcast and audit types, submitted links and images, remarks, replies and batch data. Every
 * accessor reads or writes one field directly except getReportMerchantsNum, which turns a null
 * count into 0 and stores it. Times are kept as strings and prices as doubles, with no parsing or
 * rounding here. toString prints most fields for logging.
 */
package net.brasarex.entity;

import java.util.List;

/**
 * 直播任务
 */

public class LiveTaskDetailBean {
    private int id;
    /**
     * Start and end times are stored as the given text; nothing here checks their format or that
     * start comes before end.
     */
    private String startTime;
    private String endTime;
    private int orderId;
    private int taskState;
    /**
     * createDate is held as an int, unlike the string time fields around it.
     */
    private int createDate;
    private String zbTitle;
    /**
     * taskPrice and money are doubles, so decimal amounts are stored in binary floating point and
     * may show tiny rounding, e.g. 0.1 + 0.2 prints 0.30000000000000004.
     */
    private double taskPrice;
    private int userId;
    /**
     * taskNum and completeTasknum are independent ints; nothing here keeps the completed count at
     * or below the total.
     */
    private int taskNum;
    private int completeTasknum;
    private double money;
    private int createSource;
    /**
     * phone and zbStyle are typed Object, so callers must check and cast them before use.
     */
    private Object phone;
    private String zbImg;
    private String zbDesc;
    private int zbTimes;
    private String taskStartTime;
    private String taskEndTime;
    private String broadcastType;
    private String auditType;
    private int liveNum;
    private String submitRemark;
    private String taskStartRemainingTime;
    private Object zbStyle;
    /**
     * submitLink and images are null until set, and their getters return the stored list itself.
     */
    private List<String> submitLink;
    private List<String> images;
    private String remark;

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * imgList is a separate list from images; setting one does not change the other.
     */
    private List<String>imgList;

    public int getBatchOrderNum() {
        return batchOrderNum;
    }

    public void setBatchOrderNum(int batchOrderNum) {
        this.batchOrderNum = batchOrderNum;
    }

    public String getBatchUserName() {
        return batchUserName;
    }

    public void setBatchUserName(String batchUserName) {
        this.batchUserName = batchUserName;
    }

    /**
     * batchOrderNum and batchUserName are kept here but left out of toString.
     */
    private int batchOrderNum;
    private String batchUserName;
    /**
     * Boxed so it can hold null; see getReportMerchantsNum for how a null is read.
     */
    private Integer reportMerchantsNum;

    /**
     * Lazily replaces a null count with 0 and writes it back to the field, so the getter never
     * returns null and also changes what toString shows: before the first call toString prints
     * reportMerchantsNum=null, afterwards reportMerchantsNum=0.
     */
    public Integer getReportMerchantsNum() {
        if (reportMerchantsNum==null){
            reportMerchantsNum=0;
        }
        return reportMerchantsNum;
    }

    public void setReportMerchantsNum(Integer reportMerchantsNum) {
        this.reportMerchantsNum = reportMerchantsNum;
    }

    /**
     * Null until setRedReplies is called; toString prints it through the list's own toString.
     */
    private List<RedReply> redReplies;

    public List<RedReply> getRedReplies() {
        return redReplies;
    }

    public void setRedReplies(List<RedReply> redReplies) {
        this.redReplies = redReplies;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public int getCreateDate() {
        return createDate;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public String getZbTitle() {
        return zbTitle;
    }

    public void setZbTitle(String zbTitle) {
        this.zbTitle = zbTitle;
    }

    public double getTaskPrice() {
        return taskPrice;
    }

    public void setTaskPrice(double taskPrice) {
        this.taskPrice = taskPrice;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getCompleteTasknum() {
        return completeTasknum;
    }

    public void setCompleteTasknum(int completeTasknum) {
        this.completeTasknum = completeTasknum;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getCreateSource() {
        return createSource;
    }

    public void setCreateSource(int createSource) {
        this.createSource = createSource;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public String getZbImg() {
        return zbImg;
    }

    public void setZbImg(String zbImg) {
        this.zbImg = zbImg;
    }

    public String getZbDesc() {
        return zbDesc;
    }

    public void setZbDesc(String zbDesc) {
        this.zbDesc = zbDesc;
    }

    public int getZbTimes() {
        return zbTimes;
    }

    public void setZbTimes(int zbTimes) {
        this.zbTimes = zbTimes;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    /**
     * Declared to return Object although the field and setter use String, so callers need a cast
     * to treat the value as text.
     */
    public Object getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public String getBroadcastType() {
        return broadcastType;
    }

    public void setBroadcastType(String broadcastType) {
        this.broadcastType = broadcastType;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }

    public String getSubmitRemark() {
        return submitRemark;
    }

    public void setSubmitRemark(String submitRemark) {
        this.submitRemark = submitRemark;
    }

    /**
     * Returned as the stored string; no remaining time is computed here.
     */
    public String getTaskStartRemainingTime() {
        return taskStartRemainingTime;
    }

    public void setTaskStartRemainingTime(String taskStartRemainingTime) {
        this.taskStartRemainingTime = taskStartRemainingTime;
    }

    public Object getZbStyle() {
        return zbStyle;
    }

    public void setZbStyle(Object zbStyle) {
        this.zbStyle = zbStyle;
    }

    public List<String> getSubmitLink() {
        return submitLink;
    }

    public void setSubmitLink(List<String> submitLink) {
        this.submitLink = submitLink;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Prints every field except imgList, batchOrderNum and batchUserName; string fields are
     * wrapped in single quotes and nulls print as null.
     */
    @Override
    public String toString() {
        return "LiveTaskDetailBean{" +
                "id=" + id +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", orderId=" + orderId +
                ", taskState=" + taskState +
                ", createDate=" + createDate +
                ", zbTitle='" + zbTitle + '\'' +
                ", taskPrice=" + taskPrice +
                ", userId=" + userId +
                ", taskNum=" + taskNum +
                ", completeTasknum=" + completeTasknum +
                ", money=" + money +
                ", createSource=" + createSource +
                ", phone=" + phone +
                ", zbImg='" + zbImg + '\'' +
                ", zbDesc='" + zbDesc + '\'' +
                ", zbTimes=" + zbTimes +
                ", taskStartTime='" + taskStartTime + '\'' +
                ", taskEndTime='" + taskEndTime + '\'' +
                ", broadcastType='" + broadcastType + '\'' +
                ", auditType='" + auditType + '\'' +
                ", liveNum=" + liveNum +
                ", submitRemark='" + submitRemark + '\'' +
                ", taskStartRemainingTime='" + taskStartRemainingTime + '\'' +
                ", zbStyle=" + zbStyle +
                ", submitLink=" + submitLink +
                ", images=" + images +
                ", remark='" + remark + '\'' +
                ", redReplies=" + redReplies +
                ", reportMerchantsNum=" + reportMerchantsNum +

                '}';
    }

}
