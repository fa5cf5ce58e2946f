package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ResOrderPay implements Serializable {
    private List<Long> orderIds;

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }
}
