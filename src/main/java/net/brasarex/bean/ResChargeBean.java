package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ResChargeBean implements Serializable {
    private List<Long> orderIds;
    private int payType;
    private Integer useBalanceFlag;

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public Integer getUseBalanceFlag() {
        return useBalanceFlag;
    }

    public void setUseBalanceFlag(Integer useBalanceFlag) {
        this.useBalanceFlag = useBalanceFlag;
    }
}
