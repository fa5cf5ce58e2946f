/*
 * Serializable holder for one share-and-buy entry: task and order ids, name and icon, template id,
 * order type and status, seller id, start and end dates, a share count and a brokerage amount.
 * Accessors assign and return fields as given, with no checks or derived values.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

public class HomeShareBuyInfo implements Serializable {
    private long accountTaskId; //账户任务id
    private long orderId;
    private String orderName;
    private String showIcon;//显示的icon
    /**
     * Primitive long here, so an absent value reads as 0, whereas HomeRewenInfo keeps the same
     * field as a nullable Long. Code that moves values between the two must decide how 0 and null
     * map to each other.
     */
    private long defineId;//模板id
    private int orderType;//订单类型
    private long sellerAccountId;//卖方id
    private int resType;
    private int orderStatus;
    /**
     * The dates are stored by reference and may be null. The class does not check that startDate
     * comes before endDate.
     */
    private Date startDate; //开始时间
    private Date endDate; //结束时间
    private int sharedTimes;//分享次数
    /**
     * Plain float with no range check. It is stored as given and not computed from any price or
     * share count here.
     */
    private float brokerage;//佣金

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

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }


    public String getShowIcon() {
        return showIcon;
    }

    public void setShowIcon(String showIcon) {
        this.showIcon = showIcon;
    }

    public long getDefineId() {
        return defineId;
    }

    public void setDefineId(long defineId) {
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

    public float getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(float brokerage) {
        this.brokerage = brokerage;
    }
}
