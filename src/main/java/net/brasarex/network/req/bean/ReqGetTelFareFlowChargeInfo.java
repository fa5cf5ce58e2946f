/*
 * Holds the charge type for a charge-info lookup; left unset it is 0, which matches neither listed
 * value.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;

public class ReqGetTelFareFlowChargeInfo implements Serializable{

    //*  充值原因 充值话费：2  充值流量：3
    private int chargeType;

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }
}
