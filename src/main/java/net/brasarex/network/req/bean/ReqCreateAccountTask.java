/*
 * Holds the ids for creating an account task; orderId and defineId are primitives that default to
 * 0, while sharedStoreId is a boxed Long.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;

public class ReqCreateAccountTask implements Serializable {

    private long orderId;

    private long defineId;

    /**
     * Being a boxed Long, it stays null when unset rather than becoming 0.
     */
    private Long sharedStoreId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getDefineId() {
        return defineId;
    }

    public void setDefineId(long defineId) {
        this.defineId = defineId;
    }

    public Long getSharedStoreId() {
        return sharedStoreId;
    }

    public void setSharedStoreId(Long sharedStoreId) {
        this.sharedStoreId = sharedStoreId;
    }
}
