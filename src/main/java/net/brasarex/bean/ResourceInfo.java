package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ResourceInfo implements Serializable {
    private long accountId;
    private long appointResId;
    private long broadcastGames;
    private float costPrice;
    private long orderAppointResId;
    private float showPrice;
    private int type;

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

    public long getBroadcastGames() {
        return broadcastGames;
    }

    public void setBroadcastGames(long broadcastGames) {
        this.broadcastGames = broadcastGames;
    }

    public float getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    public long getOrderAppointResId() {
        return orderAppointResId;
    }

    public void setOrderAppointResId(long orderAppointResId) {
        this.orderAppointResId = orderAppointResId;
    }

    public float getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(float showPrice) {
        this.showPrice = showPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    private int fansCount;
    private String name;

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
