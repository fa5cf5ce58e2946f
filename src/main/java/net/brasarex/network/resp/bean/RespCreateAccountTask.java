/*
 * Result of creating an account task: the new task id and a red-packet amount, held as BigDecimal
 * so it stays an exact decimal.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 创建用户任务信息
 *
 */
public class RespCreateAccountTask implements Serializable {
    /**
     * A primitive long, so a missing id reads as 0.
     */
    private long accountTaskId;//账户任务ID
    private BigDecimal redPacketAmt;//	分配的红包框金额

    public long getAccountTaskId() {
        return accountTaskId;
    }

    public void setAccountTaskId(long accountTaskId) {
        this.accountTaskId = accountTaskId;
    }

    public BigDecimal getRedPacketAmt() {
        return redPacketAmt;
    }

    public void setRedPacketAmt(BigDecimal redPacketAmt) {
        this.redPacketAmt = redPacketAmt;
    }
}
