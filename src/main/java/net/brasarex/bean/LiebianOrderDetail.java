/*
 * Carries a set of monetary amounts plus a share link for one order as a Serializable bean. Every
 * getter and setter passes its field straight through, and no method computes one amount from
 * another. Every field except profitAfterRead and shareUrl is a BigDecimal, so each stays null
 * until its setter runs, and callers must check for null before doing arithmetic.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class LiebianOrderDetail implements Serializable {

    /**
     * BigDecimal equality depends on scale: 1.0 and 1.00 are not equal under equals, but compareTo
     * returns 0, so compare these amounts with compareTo.
     */
    private BigDecimal forwardingMaxProfit;
    private BigDecimal fissionReadProfit;
    /**
     * This is the only primitive among the numeric fields, so it reads 0 rather than null when
     * never set.
     */
    private int profitAfterRead;
    private BigDecimal highestProfit;
    private BigDecimal extraProfit;
    /**
     * Stored as given; the class neither parses nor checks it as a URL.
     */
    private String shareUrl;
    private BigDecimal shareProfit;
    private BigDecimal shareMaxProfit;
    private BigDecimal sharePrice;
    private BigDecimal readProfit;
    private BigDecimal readPrice;

    public int getProfitAfterRead() {
        return profitAfterRead;
    }

    public void setProfitAfterRead(int profitAfterRead) {
        this.profitAfterRead = profitAfterRead;
    }

    public BigDecimal getForwardingMaxProfit() {
        return forwardingMaxProfit;
    }

    public void setForwardingMaxProfit(BigDecimal forwardingMaxProfit) {
        this.forwardingMaxProfit = forwardingMaxProfit;
    }

    public BigDecimal getExtraProfit() {
        return extraProfit;
    }

    public void setExtraProfit(BigDecimal extraProfit) {
        this.extraProfit = extraProfit;
    }

    public BigDecimal getHighestProfit() {
        return highestProfit;
    }

    public void setHighestProfit(BigDecimal highestProfit) {
        this.highestProfit = highestProfit;
    }

    public BigDecimal getFissionReadProfit() {
        return fissionReadProfit;
    }

    public void setFissionReadProfit(BigDecimal fissionReadProfit) {
        this.fissionReadProfit = fissionReadProfit;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public BigDecimal getShareProfit() {
        return shareProfit;
    }

    public void setShareProfit(BigDecimal shareProfit) {
        this.shareProfit = shareProfit;
    }

    public BigDecimal getReadProfit() {
        return readProfit;
    }

    public void setReadProfit(BigDecimal readProfit) {
        this.readProfit = readProfit;
    }

    public BigDecimal getShareMaxProfit() {
        return shareMaxProfit;
    }

    public void setShareMaxProfit(BigDecimal shareMaxProfit) {
        this.shareMaxProfit = shareMaxProfit;
    }

    public BigDecimal getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(BigDecimal sharePrice) {
        this.sharePrice = sharePrice;
    }

    public BigDecimal getReadPrice() {
        return readPrice;
    }

    public void setReadPrice(BigDecimal readPrice) {
        this.readPrice = readPrice;
    }
}
