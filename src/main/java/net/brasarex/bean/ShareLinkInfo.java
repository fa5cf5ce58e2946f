package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ShareLinkInfo implements Serializable {
    private String finishQty;
    private String iconUrl;
    private String linkUrl;
    private String lockQty;
    private String qty;
    private String title;

    public String getFinishQty() {
        return finishQty;
    }

    public void setFinishQty(String finishQty) {
        this.finishQty = finishQty;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLockQty() {
        return lockQty;
    }

    public void setLockQty(String lockQty) {
        this.lockQty = lockQty;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    private long shareLinkId;

    public long getShareLinkId() {
        return shareLinkId;
    }

    public void setShareLinkId(long shareLinkId) {
        this.shareLinkId = shareLinkId;
    }
}
