/*
 * Holds one purchased package record: a name, the paid amount, the pay time as text and a district
 * ID.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class TaocanBean implements Serializable {
    private String packageName;
    private float payAmt;
    private String payTime;
    /**
     * district is a boxed Long, so it can be null when unset, unlike the primitive fields, which
     * default to 0.
     */
    private Long district;
    private int buy_num;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public float getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(float payAmt) {
        this.payAmt = payAmt;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public Long getDistrict() {
        return district;
    }

    public void setDistrict(Long district) {
        this.district = district;
    }
}
