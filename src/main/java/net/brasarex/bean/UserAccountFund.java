/*
 * Groups a user's account money figures: four BigDecimal amounts and a list of ExpectProfit
 * entries, each reached through a plain getter and setter. Unlike its neighbouring beans it does
 * not implement Serializable, and every field stays null until its setter runs.
 */
package net.brasarex.bean;

import java.math.BigDecimal;
import java.util.List;

public class UserAccountFund {
    private BigDecimal currentBalance; //账户可用余额
    private BigDecimal expectProfit; //预期收益
    private BigDecimal redMoney;//待提现金额
    private BigDecimal totalProfitAmount; //可提现金额
    private List<ExpectProfit>pddExpectProfitList;

    public BigDecimal getTotalProfitAmount() {
        return totalProfitAmount;
    }

    public void setTotalProfitAmount(BigDecimal totalProfitAmount) {
        this.totalProfitAmount = totalProfitAmount;
    }

    public BigDecimal getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(BigDecimal currentBalance) {
        this.currentBalance = currentBalance;
    }

    public BigDecimal getExpectProfit() {
        return expectProfit;
    }

    public void setExpectProfit(BigDecimal expectProfit) {
        this.expectProfit = expectProfit;
    }

    public BigDecimal getRedMoney() {
        return redMoney;
    }

    public void setRedMoney(BigDecimal redMoney) {
        this.redMoney = redMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<ExpectProfit> getPddExpectProfitList() {
        return pddExpectProfitList;
    }

    public void setPddExpectProfitList(List<ExpectProfit> pddExpectProfitList) {
        this.pddExpectProfitList = pddExpectProfitList;
    }
}
