package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ArrivalTicketInfo implements Serializable {
    private String applicateScope;
    private String arrivalTicketName;
    private BigDecimal marketPrice;
    private String rate;
    private String usageRule;
    private Date validEndDate;
    private Date validStartDate;

    public String getApplicateScope() {
        return applicateScope;
    }

    public void setApplicateScope(String applicateScope) {
        this.applicateScope = applicateScope;
    }

    public String getArrivalTicketName() {
        return arrivalTicketName;
    }

    public void setArrivalTicketName(String arrivalTicketName) {
        this.arrivalTicketName = arrivalTicketName;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getUsageRule() {
        return usageRule;
    }

    public void setUsageRule(String usageRule) {
        this.usageRule = usageRule;
    }

    public Date getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(Date validEndDate) {
        this.validEndDate = validEndDate;
    }

    public Date getValidStartDate() {
        return validStartDate;
    }

    public void setValidStartDate(Date validStartDate) {
        this.validStartDate = validStartDate;
    }
}
