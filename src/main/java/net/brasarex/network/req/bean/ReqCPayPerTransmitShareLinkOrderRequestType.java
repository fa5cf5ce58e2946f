package net.brasarex.network.req.bean;

/**
 * 按转发人次付费：分享链接
 */
public class ReqCPayPerTransmitShareLinkOrderRequestType extends ReqBaseCreateZfrcTask {
    private String title;
    private String linkUrl;
    private String iconUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
