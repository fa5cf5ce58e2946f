/*
 * Collects the data for checking one account's task in an order as a Serializable bean:
 * identifiers, order and resource details, a date range, engagement counters and two float scores.
 * Each field has a getter and setter that copy the value in or out directly, with no validation
 * and no field computed from another. Dates and strings are stored by reference, and every numeric
 * field starts at 0 until set.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

public class OrderTaskCheckInfo implements Serializable{
    /**
     * accountTaskId, orderId, defineId, taskAccountId and resId are separate longs; the class does
     * not check that they refer to the same order or account.
     */
    private long accountTaskId;
    private long orderId;
    /**
     * taskStatuses and taskStatus are two independent ints with their own accessors; setting one
     * leaves the other unchanged, so callers must read the one they mean.
     */
    private int taskStatuses;
    private long defineId;
    private String orderName;
    private int orderType;
    private int taskStatus;
    private long taskAccountId;
    private String icon;
    /**
     * The phone string is returned exactly as stored, with no format check.
     */
    private String bindedMobilephone;
    private String resName;
    /**
     * The returned Date is the stored object itself, so changing it through setTime alters this
     * bean; nothing ensures that startDate is before endDate.
     */
    private Date startDate;
    private Date endDate;
    private int resType;
    private long resId;
    /**
     * These counters are plain ints that the class never increments; if a caller adds to one past
     * Integer.MAX_VALUE (2147483647), it wraps to a negative number.
     */
    private int sharedTimes;
    private int clickTimes;
    private int readTimes;
    private int buyTimes;
    private int thumbTimes;
    private int commentTimes;
    /**
     * Both amounts are floats, so a value such as 12.3 is stored as about 12.3000002, and sums can
     * drift slightly.
     */
    private float redManProfit;
    private float taskScore;

    public long getAccountTaskId() {
        return accountTaskId;
    }

    public void setAccountTaskId(long accountTaskId) {
        this.accountTaskId = accountTaskId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getTaskStatuses() {
        return taskStatuses;
    }

    public void setTaskStatuses(int taskStatuses) {
        this.taskStatuses = taskStatuses;
    }

    public long getDefineId() {
        return defineId;
    }

    public void setDefineId(long defineId) {
        this.defineId = defineId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getTaskAccountId() {
        return taskAccountId;
    }

    public void setTaskAccountId(long taskAccountId) {
        this.taskAccountId = taskAccountId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBindedMobilephone() {
        return bindedMobilephone;
    }

    public void setBindedMobilephone(String bindedMobilephone) {
        this.bindedMobilephone = bindedMobilephone;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public long getResId() {
        return resId;
    }

    public void setResId(long resId) {
        this.resId = resId;
    }

    public int getSharedTimes() {
        return sharedTimes;
    }

    public void setSharedTimes(int sharedTimes) {
        this.sharedTimes = sharedTimes;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public void setClickTimes(int clickTimes) {
        this.clickTimes = clickTimes;
    }

    public int getReadTimes() {
        return readTimes;
    }

    public void setReadTimes(int readTimes) {
        this.readTimes = readTimes;
    }

    public int getBuyTimes() {
        return buyTimes;
    }

    public void setBuyTimes(int buyTimes) {
        this.buyTimes = buyTimes;
    }

    public int getThumbTimes() {
        return thumbTimes;
    }

    public void setThumbTimes(int thumbTimes) {
        this.thumbTimes = thumbTimes;
    }

    public int getCommentTimes() {
        return commentTimes;
    }

    public void setCommentTimes(int commentTimes) {
        this.commentTimes = commentTimes;
    }

    public float getRedManProfit() {
        return redManProfit;
    }

    public void setRedManProfit(float redManProfit) {
        this.redManProfit = redManProfit;
    }

    public float getTaskScore() {
        return taskScore;
    }

    public void setTaskScore(float taskScore) {
        this.taskScore = taskScore;
    }
}
