package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 按转发人次付费：修改分享链接订单
 */
public class ReqModifyPayPerTransmitShareLinkOrder implements Serializable {
    private long orderId;
    private long defineId;
    private long shareLinkId;
    private boolean canPlatformModifyCopy;
    private String title;
    private String linkUrl;
    private String iconUrl;
    private Date startDate;
    private Date endDate;
    private String contactTel;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setDefineId(long defineId) {
        this.defineId = defineId;
    }

    public void setShareLinkId(long shareLinkId) {
        this.shareLinkId = shareLinkId;
    }

    public void setCanPlatformModifyCopy(boolean canPlatformModifyCopy) {
        this.canPlatformModifyCopy = canPlatformModifyCopy;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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
