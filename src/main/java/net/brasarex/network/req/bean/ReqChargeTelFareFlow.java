/*
 * Holds the single configId for a charge request; as an int it is 0 if never set.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;

public class ReqChargeTelFareFlow implements Serializable {

    private int configId;

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }
}
