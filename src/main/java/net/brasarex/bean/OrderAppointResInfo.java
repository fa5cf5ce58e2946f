/*
 * Records one appointed resource within an order as a Serializable bean: ids, a type code, two
 * prices, completion data and a count, each with a plain getter and setter.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

public class OrderAppointResInfo implements Serializable {
    private long orderAppointResId;
    private long accountId;
    private long appointResId;
    private int resType;
    /**
     * costPrice and showPrice are independent floats; the class neither derives one from the other
     * nor rounds them, and float holds values such as 0.1 only approximately.
     */
    private float costPrice;
    /**
     * finishTime and finishFlag are set separately, so a finished flag with a null time, or the
     * reverse, is possible unless callers keep them in step.
     */
    private Date finishTime;
    private boolean finishFlag;
    private float showPrice;
    /**
     * Defaults to 0 when unset.
     */
    private int broadcastGames;

    public long getOrderAppointResId() {
        return orderAppointResId;
    }

    public void setOrderAppointResId(long orderAppointResId) {
        this.orderAppointResId = orderAppointResId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getAppointResId() {
        return appointResId;
    }

    public void setAppointResId(long appointResId) {
        this.appointResId = appointResId;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public float getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    public float getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(float showPrice) {
        this.showPrice = showPrice;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public boolean isFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(boolean finishFlag) {
        this.finishFlag = finishFlag;
    }

    public int getBroadcastGames() {
        return broadcastGames;
    }

    public void setBroadcastGames(int broadcastGames) {
        this.broadcastGames = broadcastGames;
    }
}
