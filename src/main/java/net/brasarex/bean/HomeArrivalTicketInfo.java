/*
 * Serializable holder for one ticket entry: ids, a name, sale and market prices, a rate and a
 * validity end date. Each field is read and written through plain accessors, with no checks or
 * derived values.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

public class HomeArrivalTicketInfo implements Serializable {
    private long arrivalTicketId;
    private long defineId;
    private String arrivalTicketName;
    private float salePrice;//售价
    private float marketPrice;//市场价格
    /**
     * No range is enforced, so any float, including a negative one, is accepted. The class does
     * not combine rate with either price.
     */
    private float rate;//抽水率
    /**
     * Null until set. The setter keeps the caller's Date object, so a later mutation of it shows
     * through.
     */
    private Date validEndDate;

    public Date getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(Date validEndDate) {
        this.validEndDate = validEndDate;
    }

    public long getArrivalTicketId() {
        return arrivalTicketId;
    }

    public void setArrivalTicketId(long arrivalTicketId) {
        this.arrivalTicketId = arrivalTicketId;
    }

    public long getDefineId() {
        return defineId;
    }

    public void setDefineId(long defineId) {
        this.defineId = defineId;
    }

    public String getArrivalTicketName() {
        return arrivalTicketName;
    }

    public void setArrivalTicketName(String arrivalTicketName) {
        this.arrivalTicketName = arrivalTicketName;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
