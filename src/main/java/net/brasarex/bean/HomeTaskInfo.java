/*
 * Holds one task entry as a plain mutable value object. Each private field has a matching getter
 * and setter that read or write it directly, with no validation, no defaults beyond Java's zero,
 * false and null, and no links between fields. Callers fill it field by field and read it back;
 * nothing here checks that startDate precedes endDate or that the ids refer to anything. It
 * implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape, and adding or removing a field makes previously serialized instances unreadable.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

public class HomeTaskInfo implements Serializable {
    private long orderId;
    private String orderName;
    private String subtitle;
    private long defineId;
    private int orderType;
    private long sellerAccountId;
    private long taskAccountId;
    private int resType;
    private long resId;
    private long accountTaskId;
    /**
     * Stored as a float, so decimal amounts are approximated in binary; 0.1f holds roughly
     * 0.100000001, and sums of many values can drift by small fractions.
     */
    private float redManProfit;
    private int orderStatus;
    /**
     * Both Date fields are kept by reference: the getter returns the same object the setter
     * received, so calling setTime on it elsewhere also changes this bean.
     */
    private Date startDate;
    private Date endDate;
    private int spreadType;
    /**
     * Boolean flags use the is-prefixed getter, so bean introspection names the property
     * hallTopFlag; renaming the getter changes that name.
     */
    private boolean hallTopFlag; //置顶标识
    private boolean officialCertificationFlag;//官方认证标识
    /**
     * Kept as an int rather than a boolean, so it can carry values other than 0 and 1; the class
     * places no range on it.
     */
    private int hasClaim;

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

    public long getTaskAccountId() {
        return taskAccountId;
    }

    public void setTaskAccountId(long taskAccountId) {
        this.taskAccountId = taskAccountId;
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

    public long getAccountTaskId() {
        return accountTaskId;
    }

    public void setAccountTaskId(long accountTaskId) {
        this.accountTaskId = accountTaskId;
    }

    public float getRedManProfit() {
        return redManProfit;
    }

    public void setRedManProfit(float redManProfit) {
        this.redManProfit = redManProfit;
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

    public int getSpreadType() {
        return spreadType;
    }

    public void setSpreadType(int spreadType) {
        this.spreadType = spreadType;
    }

    public boolean isHallTopFlag() {
        return hallTopFlag;
    }

    public void setHallTopFlag(boolean hallTopFlag) {
        this.hallTopFlag = hallTopFlag;
    }

    public boolean isOfficialCertificationFlag() {
        return officialCertificationFlag;
    }

    public void setOfficialCertificationFlag(boolean officialCertificationFlag) {
        this.officialCertificationFlag = officialCertificationFlag;
    }

    public void setHasClaim(int hasClaim) {
        this.hasClaim = hasClaim;
    }

    public int getHasClaim() {
        return hasClaim;
    }
}
