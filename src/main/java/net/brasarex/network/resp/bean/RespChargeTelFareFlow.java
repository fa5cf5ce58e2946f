/*
 * Holds a phone number's balance as an exact BigDecimal, plus a v_notify string.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/** 话费充流量信息
 *
 */
public class RespChargeTelFareFlow implements Serializable {
    private BigDecimal balance ;//号码余额
    /**
     * The accessor names keep the underscore, so both the field and the property are named
     * v_notify.
     */
    private String v_notify ;

    public String getV_notify() {
        return v_notify;
    }

    public void setV_notify(String v_notify) {
        this.v_notify = v_notify;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
