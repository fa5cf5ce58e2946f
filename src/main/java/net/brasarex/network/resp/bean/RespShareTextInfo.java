package net.brasarex.network.resp.bean;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RespShareTextInfo implements Serializable {
    private String context;
    private List<RespPicUrlInfo> picUrls;
    private BigDecimal price;
    private int qty;
    private long shareTextId;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public List<RespPicUrlInfo> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<RespPicUrlInfo> picUrls) {
        this.picUrls = picUrls;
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

    public long getShareTextId() {
        return shareTextId;
    }

    public void setShareTextId(long shareTextId) {
        this.shareTextId = shareTextId;
    }
}
