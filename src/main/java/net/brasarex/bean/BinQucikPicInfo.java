package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class BinQucikPicInfo implements Serializable {
    private long accountTaskId;
    private boolean choose;
    private String finishTaskPicUrls;
    private String remark;
    private Date submitTime;
    private String submitUrl;

    public long getAccountTaskId() {
        return accountTaskId;
    }

    public void setAccountTaskId(long accountTaskId) {
        this.accountTaskId = accountTaskId;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getFinishTaskPicUrls() {
        return finishTaskPicUrls;
    }

    public void setFinishTaskPicUrls(String finishTaskPicUrls) {
        this.finishTaskPicUrls = finishTaskPicUrls;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    public String getSubmitUrl() {
        return submitUrl;
    }

    public void setSubmitUrl(String submitUrl) {
        this.submitUrl = submitUrl;
    }
}
