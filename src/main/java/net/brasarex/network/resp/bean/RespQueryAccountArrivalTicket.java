package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 我的到店券列表项
 */
public class RespQueryAccountArrivalTicket implements Serializable {
    private long arrivalTicketPurchaseId;
    private String arrivalTicketName;
    private String storeName;
    private String coverUrl;
    private BigDecimal salePrice;
    private BigDecimal marketPrice;
    private boolean canAnyTimeRefund;
    private boolean canExpireAutoRefund;
    private int status;

    public long getArrivalTicketPurchaseId() {
        return arrivalTicketPurchaseId;
    }

    public String getArrivalTicketName() {
        return arrivalTicketName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public boolean isCanAnyTimeRefund() {
        return canAnyTimeRefund;
    }

    public boolean isCanExpireAutoRefund() {
        return canExpireAutoRefund;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
