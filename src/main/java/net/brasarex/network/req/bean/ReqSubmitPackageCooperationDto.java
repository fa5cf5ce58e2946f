/*
 * Serializable holder for a submission: package ids kept as one string, two BigDecimal amounts, a
 * contact phone string, and district and industry ids.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class ReqSubmitPackageCooperationDto implements Serializable {

    private String selectPackageIds;
    /**
     * The amounts are BigDecimal references that stay null until set, and no relation between the
     * budget and pay amounts is enforced here.
     */
    private BigDecimal budgetAmt;
    private BigDecimal payAmt;
    private String contactTel;
    /**
     * District and industry are primitive longs, so unlike the amounts they can never be null and
     * read 0 when not set.
     */
    private long district;
    private long industry;


    public String getSelectPackageIds() {
        return selectPackageIds;
    }

    public void setSelectPackageIds(String selectPackageIds) {
        this.selectPackageIds = selectPackageIds;
    }

    public BigDecimal getBudgetAmt() {
        return budgetAmt;
    }

    public void setBudgetAmt(BigDecimal budgetAmt) {
        this.budgetAmt = budgetAmt;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public long getDistrict() {
        return district;
    }

    public void setDistrict(long district) {
        this.district = district;
    }

    public long getIndustry() {
        return industry;
    }

    public void setIndustry(long industry) {
        this.industry = industry;
    }
}
