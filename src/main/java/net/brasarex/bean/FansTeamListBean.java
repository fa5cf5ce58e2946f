/*
 * Describes one team member as a serializable value object: account id, nickname, icon, bound
 * mobile phone, registration date, role and type codes, a per-transmit count, and BigDecimal
 * amounts for cumulative contribution and review profit. FansTeamInfoBean holds a list of these
 * entries. Accessors store and return values unchanged.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 粉丝列表数据
 */
public class FansTeamListBean implements Serializable {

    private long accountId;
    private String nickname;
    private String icon;
    private String bindedMobilephone;
    /**
     * Date is mutable and returned by reference, so editing the returned object changes this
     * member's registration date.
     */
    private Date registDate;
    /**
     * Role and type are int codes with no range check here; their meaning comes from whatever
     * fills them in.
     */
    private int pddTeamRole;
    private int fansType; //直接粉丝 间接粉丝
    private int recPerTransmit;
    private BigDecimal cumulativeContribution; //累计贡献
    /**
     * The reference-typed amounts are null when unset, unlike the int and long fields, which
     * default to 0.
     */
    private BigDecimal reviewProfit;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBindedMobilephone() {
        return bindedMobilephone;
    }

    public void setBindedMobilephone(String bindedMobilephone) {
        this.bindedMobilephone = bindedMobilephone;
    }

    public Date getRegistDate() {
        return registDate;
    }

    public void setRegistDate(Date registDate) {
        this.registDate = registDate;
    }

    public int getPddTeamRole() {
        return pddTeamRole;
    }

    public void setPddTeamRole(int pddTeamRole) {
        this.pddTeamRole = pddTeamRole;
    }

    public int getFansType() {
        return fansType;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }

    public int getRecPerTransmit() {
        return recPerTransmit;
    }

    public void setRecPerTransmit(int recPerTransmit) {
        this.recPerTransmit = recPerTransmit;
    }

    public BigDecimal getCumulativeContribution() {
        return cumulativeContribution;
    }

    public void setCumulativeContribution(BigDecimal cumulativeContribution) {
        this.cumulativeContribution = cumulativeContribution;
    }

    public void setReviewProfit(BigDecimal reviewProfit) {
        this.reviewProfit = reviewProfit;
    }

    public BigDecimal getReviewProfit() {
        return reviewProfit;
    }
}
