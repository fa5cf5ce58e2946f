/*
 * Describes one task for display and reporting: images, red replies, share money and links, a
 * click price, timing and status text, location, report and appeal data, and several counters. All
 * accessors store and return values unchanged. Collection getters return the stored list itself,
 * so a caller that changes that list changes this object. Apart from redReplies, which starts as
 * an empty ArrayList, reference fields stay null until set, and primitive fields read 0.
 */
package net.brasarex.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级图任务实体
 */
public class SuperrImageTaskInfo {
    /**
     * Package-private with no initializer, so it is null until setTaskImages is called, and code
     * in the same package can reach it without the accessors.
     */
    List<String> taskImages;
    /**
     * A single image string kept beside the taskImages list; the class does not keep the two in
     * step.
     */
    private String taskImage;
    /**
     * Starts as an empty ArrayList, so getRedReplies on a fresh instance returns a list that
     * callers can add to rather than null.
     */
    private List<RedReply> redReplies = new ArrayList<>();
    //任务id
    private String taskId;
    //分享赚
    private double sharMoney;
    //分享链接
    private String sharLink;
    //隐藏链接
    private String sharHiddenLink;
    //价格
    private float clickMoney;
    //剩余时间
    private String remainingTime;
    //备注
    private String remark;
    //当前状态
    private int state;
    //批次名称
    private String batchUserName;
    //投放位置
    private String locationType;
    //任务名称
    private String taskTitle;
    //任务地址
    private String taskAddr;
    //举报数量
    private int reportNum;
    //订单id
    private int orderId;
    /**
     * Has no initializer, so getSubImages returns null until it is set.
     */
    private List<String> subImages;
    private String rek;
    //广告主商家号
    private  int reportMerchantsNum;
    //是否能提交申述
    private int isSubmitAppeal;
    //申述状态
    private String appealStatus;

    //是否显示提交成功页面
    int isRandom;

    //已完成红包数
    private int redNum;
    private int redNumStork;
    //订单号
    private int batchOrderNum;

    /**
     * Returns the stored reference, not a copy, so changes to the returned list show up in this
     * object.
     */
    public List<String> getTaskImages() {
        return taskImages;
    }

    public void setTaskImages(List<String> taskImages) {
        this.taskImages = taskImages;
    }

    /**
     * The isRandom field behind this getter is package-private, so same-package code can set it
     * without calling setIsRandom.
     */
    public int getIsRandom() {
        return isRandom;
    }

    public void setIsRandom(int isRandom) {
        this.isRandom = isRandom;
    }

    public int getRedNumStork() {
        return redNumStork;
    }

    public void setRedNumStork(int redNumStork) {
        this.redNumStork = redNumStork;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }

    public int getBatchOrderNum() {
        return batchOrderNum;
    }

    public void setBatchOrderNum(int batchOrderNum) {
        this.batchOrderNum = batchOrderNum;
    }

    public int getReportMerchantsNum() {
        return reportMerchantsNum;
    }

    public void setReportMerchantsNum(int reportMerchantsNum) {
        this.reportMerchantsNum = reportMerchantsNum;
    }

    public int getIsSubmitAppeal() {
        return isSubmitAppeal;
    }

    public void setIsSubmitAppeal(int isSubmitAppeal) {
        this.isSubmitAppeal = isSubmitAppeal;
    }

    public List<RedReply> getRedReplies() {
        return redReplies;
    }

    /**
     * Replaces the list reference, and passing null makes getRedReplies return null from then on.
     */
    public void setRedReplies(List<RedReply> redReplies) {
        this.redReplies = redReplies;
    }

    public String getAppealStatus() {
        return appealStatus;
    }

    public void setAppealStatus(String appealStatus) {
        this.appealStatus = appealStatus;
    }

    public String getRek() {
        return rek;
    }

    public void setRek(String rek) {
        this.rek = rek;
    }

    public String getTaskId() {
        return taskId;
    }
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    /**
     * Held as a float, so decimals are approximate. For example, 0.1f widened to double reads
     * 0.10000000149011612, which matters if the value is formatted or compared as money.
     */
    public float getClickMoney() {
        return clickMoney;
    }
    public void setClickMoney(float clickMoney) {
        this.clickMoney = clickMoney;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public int getState() {
        return state;
    }
    public void setState(int state) {
        this.state = state;
    }
    /**
     * Stored as a String; this class computes no countdown from it.
     */
    public String getRemainingTime() {
        return remainingTime;
    }
    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }
    public String getTaskAddr() {
        return taskAddr;
    }
    public void setTaskAddr(String taskAddr) {
        this.taskAddr = taskAddr;
    }
    public String getTaskTitle() {
        return taskTitle;
    }
    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }
    public String getSharLink() {
        return sharLink;
    }
    public void setSharLink(String sharLink) {
        this.sharLink = sharLink;
    }
    public String getBatchUserName() {
        return batchUserName;
    }
    public void setBatchUserName(String batchUserName) {
        this.batchUserName = batchUserName;
    }
    public String getLocationType() {
        return locationType;
    }
    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }
    public int getReportNum() {
        return reportNum;
    }
    public void setReportNum(int reportNum) {
        this.reportNum = reportNum;
    }
    /**
     * An int here, while taskId is a String and SuperImageTaskLinkInfo keeps orderId as a String.
     */
    public int getOrderId() {
        return orderId;
    }
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
    /**
     * A double, unlike clickMoney, which is a float, so the two amounts carry different precision.
     */
    public double getSharMoney() {
        return sharMoney;
    }
    public void setSharMoney(double sharMoney) {
        this.sharMoney = sharMoney;
    }
    public List<String> getSubImages() {
        return subImages;
    }
    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setSubImages(List<String> subImages) {
        this.subImages = subImages;
    }
    public String getSharHiddenLink() {
        return sharHiddenLink;
    }
    public void setSharHiddenLink(String sharHiddenLink) {
        this.sharHiddenLink = sharHiddenLink;
    }

    public String getTaskImage() {
        return taskImage;
    }

    public void setTaskImage(String taskImage) {
        this.taskImage = taskImage;
    }
}
