/*
 * Pairs a profit date, kept as a String, with a BigDecimal amount; the two are set and read
 * independently.
 */
package net.brasarex.bean;

import java.math.BigDecimal;

/**
 * 预计收益
 */
public class ExpectProfit {

    private String profitDate;
    private BigDecimal profitAmount;

    public void setProfitDate(String profitDate) {
        this.profitDate = profitDate;
    }

    public String getProfitDate() {
        return profitDate;
    }

    public void setProfitAmount(BigDecimal profitAmount) {
        this.profitAmount = profitAmount;
    }

    public BigDecimal getProfitAmount() {
        return profitAmount;
    }
}
