package net.brasarex.network.req.bean;

/**
 * 按转发人次付费：分享视频
 */
public class ReqCreatePayPerTransmitShareVedioOrderReq extends ReqBaseCreateZfrcTask {
    private String title;
    private String videoUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
