package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ShareVideoInfo implements Serializable {
    private String finishQty;
    private String lockQty;
    private String qty;
    private String title;
    private String videoUrl;

    public String getFinishQty() {
        return finishQty;
    }

    public void setFinishQty(String finishQty) {
        this.finishQty = finishQty;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    private long shareVideoId;

    public long getShareVideoId() {
        return shareVideoId;
    }

    public void setShareVideoId(long shareVideoId) {
        this.shareVideoId = shareVideoId;
    }
}
