package net.brasarex.network.resp.bean;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RespShareArticleInfo implements Serializable {
    private String articleUrl;
    private String iconUrl;
    private BigDecimal price;
    private String qty;
    private long shareArticleId;
    private String title;

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public long getShareArticleId() {
        return shareArticleId;
    }

    public void setShareArticleId(long shareArticleId) {
        this.shareArticleId = shareArticleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
