package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 按转发人次付费：修改分享视频订单
 */
public class ReqModifyPayPerTransmitShareVideoOrder implements Serializable {
    private long orderId;
    private long defineId;
    private long shareVideoId;
    private boolean canPlatformModifyCopy;
    private String title;
    private String videoUrl;
    private Date startDate;
    private Date endDate;
    private String contactTel;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setDefineId(long defineId) {
        this.defineId = defineId;
    }

    public void setShareVideoId(long shareVideoId) {
        this.shareVideoId = shareVideoId;
    }

    public void setCanPlatformModifyCopy(boolean canPlatformModifyCopy) {
        this.canPlatformModifyCopy = canPlatformModifyCopy;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }
}
