/*
 * Holder for a name and Integer type, a list of FlowConfigu entries, a money balance and an int
 * flag, with plain accessors and non-null defaults for most fields.
 */
package net.brasarex.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class YysObject {
    /**
     * Starts as "", not null; yysType below has no initialiser and stays null until set.
     */
    private String yysName = "";
    private Integer yysType;
    /**
     * Starts as an empty ArrayList, so callers can iterate it without a null check unless a setter
     * is passed null.
     */
    private List<FlowConfigu> flowConfigus = new ArrayList<FlowConfigu>();
    private BigDecimal userMoney = new BigDecimal(0);
    private int isPayPwd = 0;//是否有提现密码

    public BigDecimal getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(BigDecimal userMoney) {
        this.userMoney = userMoney;
    }

    public String getYysName() {
        return yysName;
    }

    public void setYysName(String yysName) {
        this.yysName = yysName;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object.
     */
    public List<FlowConfigu> getFlowConfigus() {
        return flowConfigus;
    }

    public void setFlowConfigus(List<FlowConfigu> flowConfigus) {
        this.flowConfigus = flowConfigus;
    }

    public int getIsPayPwd() {
        return isPayPwd;
    }

    public void setIsPayPwd(int isPayPwd) {
        this.isPayPwd = isPayPwd;
    }

    public Integer getYysType() {
        return yysType;
    }

    public void setYysType(Integer yysType) {
        this.yysType = yysType;
    }
}
