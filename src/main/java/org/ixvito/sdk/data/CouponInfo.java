/*
 * Collects coupons as a list of maps: add takes each coupon's map, skipping a null coupon or null
 * map, and getList returns the live list.
 */
package org.ixvito.sdk.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Coupon info
 */

public class CouponInfo {

    private List<Map<String, Object>> couponList = new ArrayList<Map<String, Object>>();

    // coupon info

    /**
     * add new coupon
     */
    public boolean add(CouponItem couponItem) {
        if (couponItem == null) {
            return false;
        }

        Map<String, Object> map = couponItem.getMap();
        if (map == null) {
            return false;
        }

        // The map is stored by reference, so edits made through the coupon's getMap also show
        // here.
        couponList.add(map);
        return true;
    }

    public List<Map<String, Object>> getList() {
        return this.couponList;
    }
}
