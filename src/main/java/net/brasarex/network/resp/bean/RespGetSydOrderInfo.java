package net.brasarex.network.resp.bean;

import java.io.Serializable;

/**
 * 扫易得订单信息（GetOrderInfo），再次下单时用来回填
 */
public class RespGetSydOrderInfo implements Serializable {
    private long orderId;
    private String orderName;
    private String contactMan;
    private String contactTel;
    private RespOrderTaskDefines orderTaskDefines;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getContactMan() {
        return contactMan;
    }

    public String getContactTel() {
        return contactTel;
    }

    public RespOrderTaskDefines getOrderTaskDefines() {
        return orderTaskDefines;
    }
}
