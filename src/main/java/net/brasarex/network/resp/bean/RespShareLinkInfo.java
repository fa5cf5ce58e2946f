package net.brasarex.network.resp.bean;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RespShareLinkInfo implements Serializable {
    private String iconUrl;
    private String linkUrl;
    private BigDecimal price;
    private int qty;
    private long shareLinkId;
    private String title;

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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public long getShareLinkId() {
        return shareLinkId;
    }

    public void setShareLinkId(long shareLinkId) {
        this.shareLinkId = shareLinkId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
