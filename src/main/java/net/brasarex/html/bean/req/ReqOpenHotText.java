/*
 * Request bean holding two notice strings, an activity name, two links, a share flag, a remaining
 * price, a share image and an id. Each value is reachable both as a field and through a getter and
 * setter pair, and the fields are what BaseParam's Gson toString writes out.
 */
package net.brasarex.html.bean.req;

import java.math.BigDecimal;

import net.brasarex.html.bean.BaseParam;

public class ReqOpenHotText extends BaseParam {

    public String notyText1;

    public String notyText2;

    public String getNotyText1() {
        return notyText1;
    }

    public void setNotyText1(String notyText1) {
        this.notyText1 = notyText1;
    }

    public String getNotyText2() {
        return notyText2;
    }

    public void setNotyText2(String notyText2) {
        this.notyText2 = notyText2;
    }

    public String getActivityname() {
        return activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public String getYlLink() {
        return ylLink;
    }

    public void setYlLink(String ylLink) {
        this.ylLink = ylLink;
    }

    public boolean is_shared() {
        return is_shared;
    }

    public void setIs_shared(boolean is_shared) {
        this.is_shared = is_shared;
    }

    public BigDecimal getRemaining_price() {
        return remaining_price;
    }

    public void setRemaining_price(BigDecimal remaining_price) {
        this.remaining_price = remaining_price;
    }

    public String getSharLink() {
        return sharLink;
    }

    public void setSharLink(String sharLink) {
        this.sharLink = sharLink;
    }

    public String getSharImg() {
        return sharImg;
    }

    public void setSharImg(String sharImg) {
        this.sharImg = sharImg;
    }

    public String activityname;

    public String ylLink;

    public boolean is_shared;

    /**
     * Unlike its neighbours, this field is package-private, yet Gson still includes it in
     * toString. It starts at zero, so getRemaining_price returns zero rather than null unless a
     * setter call passes null.
     */
    BigDecimal remaining_price=new BigDecimal(0);

    public String sharLink;

    public String sharImg;

    public int id;

    public int getId() {

        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
