package net.brasarex.network.resp.bean;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RespShareVideoInfo implements Serializable {
    private BigDecimal price;
    private int qty;
    private long shareVideoId;
    private String title;
    private String videoUrl;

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

    public long getShareVideoId() {
        return shareVideoId;
    }

    public void setShareVideoId(long shareVideoId) {
        this.shareVideoId = shareVideoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
