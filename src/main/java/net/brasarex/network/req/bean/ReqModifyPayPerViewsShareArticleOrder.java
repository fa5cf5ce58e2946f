package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 按阅读量付费：修改文章订单
 */
public class ReqModifyPayPerViewsShareArticleOrder implements Serializable {
    private long orderId;
    private long defineId;
    private long shareArticleId;
    private String orderName;
    private String articleUrl;
    private BigDecimal price;
    private long qty;
    private Date startDate;
    private Date endDate;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setDefineId(long defineId) {
        this.defineId = defineId;
    }

    public void setShareArticleId(long shareArticleId) {
        this.shareArticleId = shareArticleId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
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
