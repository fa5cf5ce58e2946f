package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 按阅读量付费：分享文章下单
 */
public class ReqCreatePayPerViewsShareArticleOrder implements Serializable {
    private String orderName;
    private String title;
    private String articleUrl;
    private String iconUrl;
    private BigDecimal price;
    private long qty;
    private Date startDate;
    private Date endDate;

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setQty(long qty) {
        this.qty = qty;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
