package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 按转发人次付费：修改分享图文订单
 */
public class ReqModifyPayPerTransmitShareTextOrder implements Serializable {
    private long orderId;
    private long defineId;
    private long shareTextId;
    private boolean canPlatformModifyCopy;
    private String context;
    private List<String> picUrls;
    private Date startDate;
    private Date endDate;
    private String contactTel;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setDefineId(long defineId) {
        this.defineId = defineId;
    }

    public void setShareTextId(long shareTextId) {
        this.shareTextId = shareTextId;
    }

    public void setCanPlatformModifyCopy(boolean canPlatformModifyCopy) {
        this.canPlatformModifyCopy = canPlatformModifyCopy;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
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
