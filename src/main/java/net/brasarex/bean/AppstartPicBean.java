package net.brasarex.bean;

import java.io.Serializable;

/**
 * 启动页广告图
 */
public class AppstartPicBean implements Serializable {
    private String picUrl;
    private String linkUrl;
    private int statusFlag;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(int statusFlag) {
        this.statusFlag = statusFlag;
    }
}
