package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class CreateFissionOrderResponseDTO implements Serializable {
    private Date orderDate;
    private long orderId;
    private String orderName;
    private String orderNo;

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
