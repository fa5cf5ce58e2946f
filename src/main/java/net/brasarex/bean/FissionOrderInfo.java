package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class FissionOrderInfo implements Serializable {
    private double amt;
    private int baoguangQuantity;
    private String contactTel;
    private String contextUrl;
    private Date endDate;
    private String endTime;
    private int finishShareQuantity;
    private int finnishReadQuantity;
    private String iconUrl;
    private String location;
    private String locationStr;
    private int profitAfterRead;
    private int readQuantity;
    private int shareQuantity;
    private String shareUrl;
    private boolean showFlag;
    private Date startDate;
    private String startTime;
    private String title;

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public int getBaoguangQuantity() {
        return baoguangQuantity;
    }

    public void setBaoguangQuantity(int baoguangQuantity) {
        this.baoguangQuantity = baoguangQuantity;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getContextUrl() {
        return contextUrl;
    }

    public void setContextUrl(String contextUrl) {
        this.contextUrl = contextUrl;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFinishShareQuantity() {
        return finishShareQuantity;
    }

    public void setFinishShareQuantity(int finishShareQuantity) {
        this.finishShareQuantity = finishShareQuantity;
    }

    public int getFinnishReadQuantity() {
        return finnishReadQuantity;
    }

    public void setFinnishReadQuantity(int finnishReadQuantity) {
        this.finnishReadQuantity = finnishReadQuantity;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationStr() {
        return locationStr;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
    }

    public int getProfitAfterRead() {
        return profitAfterRead;
    }

    public void setProfitAfterRead(int profitAfterRead) {
        this.profitAfterRead = profitAfterRead;
    }

    public int getReadQuantity() {
        return readQuantity;
    }

    public void setReadQuantity(int readQuantity) {
        this.readQuantity = readQuantity;
    }

    public int getShareQuantity() {
        return shareQuantity;
    }

    public void setShareQuantity(int shareQuantity) {
        this.shareQuantity = shareQuantity;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
