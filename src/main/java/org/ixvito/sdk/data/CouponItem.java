/*
 * Holds one coupon's type and amount, copying both into a map under the keys couponType and
 * couponAMT at construction, with the amount boxed as a Double.
 */
package org.ixvito.sdk.data;

import java.util.HashMap;
import java.util.Map;

/**
 * single coupon info
 */

public class CouponItem {

    private Map<String, Object> couponMap = new HashMap<String, Object>();

    private String couponType;
    private double couponAMT;

    public CouponItem(String couponType, double couponAMT) {
        this.couponType = couponType;
        this.couponAMT = couponAMT;

        couponMap.put("couponType", couponType);
        couponMap.put("couponAMT", couponAMT);
    }

    public String getCouponType() {
        return couponType;
    }

    public double getCouponAMT() {
        return couponAMT;
    }

    /**
     * Returns the live map; with no setters, the fields and map stay in step unless a caller edits
     * the map.
     */
    public Map<String, Object> getMap() {
        return couponMap;
    }

}
