/*
 * Holds one configuration entry: a long id, an int count and a BigDecimal amount, each read and
 * written through a plain accessor pair.
 */
package net.brasarex.network.req.bean;

import java.math.BigDecimal;

public class RespTelFareFlowChargeConfigDto {

    private long configId;
    private int chargeCount;
    /**
     * Only the amount can be null; the id and count read 0 until set.
     */
    private BigDecimal fromUserAmt;
    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public int getChargeCount() {
        return chargeCount;
    }

    public void setChargeCount(int chargeCount) {
        this.chargeCount = chargeCount;
    }

    public BigDecimal getFromUserAmt() {
        return fromUserAmt;
    }

    public void setFromUserAmt(BigDecimal fromUserAmt) {
        this.fromUserAmt = fromUserAmt;
    }
}
