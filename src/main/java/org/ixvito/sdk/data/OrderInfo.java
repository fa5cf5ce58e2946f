/*
 * Holds one order's ID, amounts, shipping address and shipping method, checks only the ID, and
 * copies all five values into a map keyed by the field names. Callers read single values through
 * the getters or the whole record through getMap, which returns the live map.
 */
package org.ixvito.sdk.data;

import java.util.HashMap;
import java.util.Map;

/**
 * order info
 */

public class OrderInfo {

    private Map<String, Object> orderMap = new HashMap<String, Object>();

    private String orderID;
    private double orderAMT;
    private double shipAMT;
    private String shipAddress;
    private String shipMethod;

    public OrderInfo(String orderID, double orderAMT, double shipAMT, String shipAddress, String shipMethod) throws IllegalArgumentException {
        // must have parameters and check parameters
        if (orderID.isEmpty()) {
            // An empty ID is rejected here, and a null ID throws NullPointerException from
            // isEmpty. No other argument is checked.
            throw new IllegalArgumentException("orderID 不能为空！");
        }
        this.orderID = orderID;
        this.orderAMT = orderAMT;
        this.shipAMT = shipAMT;
        this.shipAddress = shipAddress;
        this.shipMethod = shipMethod;

        // Amounts go in boxed as Double. A null address or method is stored as a null value, which
        // HashMap permits.
        orderMap.put("orderID", orderID);
        orderMap.put("orderAMT", orderAMT);
        orderMap.put("shipAMT", shipAMT);
        orderMap.put("shipAddress", shipAddress);
        orderMap.put("shipMethod", shipMethod);

    }

    public String getOrderID() {
        return orderID;
    }

    public double getOrderAMT() {
        return orderAMT;
    }

    public double getShipAMT() {
        return shipAMT;
    }

    public String getShipAddress() {
        return shipAddress;
    }

    public String getShipMethod() {
        return shipMethod;
    }


    public Map<String, Object> getMap() {
        return orderMap;
    }

}
