/*
 * Holds one product specification inside a share-purchase listing: its ID, description text,
 * retail price, commission rate and three stock counts. It is a plain serializable bean in which
 * each getter returns its field and each setter stores the argument unchanged, so nothing checks
 * that the counts agree with one another.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class SharePurchaseProductSpecInfo implements Serializable {

    /**
     * 产品规格ID
     */
    private long productSpecId;

    /**
     * 规格属性描述
     */
    private String spec;

    /**
     * 零售价格
     */
    private float salePrice;

    /**
     * 活动总数量
     */
    private int totalQty;

    /**
     * 剩余数量
     */
    private int remainQty;

    /**
     * 锁定数量
     */
    private int lockQty;

    /**
     * 佣金比例
     */
    private float rate;

    public long getProductSpecId() {
        return productSpecId;
    }

    public void setProductSpecId(long productSpecId) {
        this.productSpecId = productSpecId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * A float stores decimal prices as binary approximations, so a price set as 19.9 may print
     * with extra digits unless it is rounded for display.
     */
    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public int getRemainQty() {
        return remainQty;
    }

    public void setRemainQty(int remainQty) {
        this.remainQty = remainQty;
    }

    public int getLockQty() {
        return lockQty;
    }

    /**
     * lockQty is stored apart from remainQty and nothing here subtracts one from the other, so
     * callers decide how locked units relate to the remaining count.
     */
    public void setLockQty(int lockQty) {
        this.lockQty = lockQty;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
