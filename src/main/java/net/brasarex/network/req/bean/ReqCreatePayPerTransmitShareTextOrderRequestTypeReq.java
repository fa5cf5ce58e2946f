package net.brasarex.network.req.bean;

import java.util.List;

/**
 * 按转发人次付费：分享图文
 */
public class ReqCreatePayPerTransmitShareTextOrderRequestTypeReq extends ReqBaseCreateZfrcTask {
    private String context;
    private List<String> picUrls;

    public void setContext(String context) {
        this.context = context;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }
}
