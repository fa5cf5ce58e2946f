/*
 * Serializable holder for one task entry: task and order ids, display texts and icon, a template
 * id, type and status codes, start and end dates, a share count and a claimable flag. Every
 * accessor reads or assigns its field directly. No value is derived and no field checks another,
 * so for example endDate may come before startDate.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

public class HomeRewenInfo implements Serializable {
    private long accountTaskId; //账户任务id
    private long orderId;
    private String orderName;
    private String subtitle;//副标题
    private String secondSubtitle;//副标题
    private String showIcon;//显示的icon
    /**
     * Boxed Long, unlike the primitive ids here, so it can be null when absent. Assigning
     * getDefineId() to a long unboxes it and throws NullPointerException when the value is null.
     */
    private Long defineId;//模板id
    private int orderType;
    private long sellerAccountId;
    /**
     * resType and orderStatus are bare int codes; like orderType they read 0 until set.
     */
    private int resType;
    private int orderStatus;
    private Date startDate; //开始时间
    private Date endDate; //结束时间
    /**
     * Starts at 0 and changes only through its setter; nothing here increments it.
     */
    private int sharedTimes;
    /**
     * Defaults to false, so an object never given a value reads as not claimable.
     */
    private boolean canClaim; //是否可以领取任务

    public long getAccountTaskId() {
        return accountTaskId;
    }

    public void setAccountTaskId(long accountTaskId) {
        this.accountTaskId = accountTaskId;
    }

    public boolean isCanClaim() {
        return canClaim;
    }

    public void setCanClaim(boolean canClaim) {
        this.canClaim = canClaim;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSecondSubtitle() {
        return secondSubtitle;
    }

    public void setSecondSubtitle(String secondSubtitle) {
        this.secondSubtitle = secondSubtitle;
    }

    public String getShowIcon() {
        return showIcon;
    }

    public void setShowIcon(String showIcon) {
        this.showIcon = showIcon;
    }

    public Long getDefineId() {
        return defineId;
    }

    public void setDefineId(Long defineId) {
        this.defineId = defineId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public long getSellerAccountId() {
        return sellerAccountId;
    }

    public void setSellerAccountId(long sellerAccountId) {
        this.sellerAccountId = sellerAccountId;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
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

    public int getSharedTimes() {
        return sharedTimes;
    }

    public void setSharedTimes(int sharedTimes) {
        this.sharedTimes = sharedTimes;
    }
}
