package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Date;
import java.util.ArrayList;
import java.math.BigDecimal;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RespCreateOrder implements Serializable {
    private Date orderDate;
    private long orderId;
    private ArrayList<Long> orderIds;
    private String orderName;
    private String orderNo;
    private BigDecimal totOrderAmt;
    private BigDecimal usableAmt;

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

    public ArrayList<Long> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(ArrayList<Long> orderIds) {
        this.orderIds = orderIds;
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

    public BigDecimal getTotOrderAmt() {
        return totOrderAmt;
    }

    public void setTotOrderAmt(BigDecimal totOrderAmt) {
        this.totOrderAmt = totOrderAmt;
    }

    public BigDecimal getUsableAmt() {
        return usableAmt;
    }

    public void setUsableAmt(BigDecimal usableAmt) {
        this.usableAmt = usableAmt;
    }
}
