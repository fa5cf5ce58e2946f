/*
 * One price band for search filters: type is an int that defaults to 0, while priceST and priceED
 * are boxed Floats that stay null when not given, so a band may carry only one of the two.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;

public class ReqPriceRanges implements Serializable {

    private int type;

    private Float priceST;

    private Float priceED;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Float getPriceST() {
        return priceST;
    }

    public void setPriceST(Float priceST) {
        this.priceST = priceST;
    }

    public Float getPriceED() {
        return priceED;
    }

    public void setPriceED(Float priceED) {
        this.priceED = priceED;
    }
}
