package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ShareTextInfo implements Serializable {
    private String context;
    private String finishQty;
    private String lockQty;
    private List<PicUrlInfo> picUrls;
    private String qty;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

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

    public List<PicUrlInfo> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<PicUrlInfo> picUrls) {
        this.picUrls = picUrls;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
    private long shareTextId;

    public long getShareTextId() {
        return shareTextId;
    }

    public void setShareTextId(long shareTextId) {
        this.shareTextId = shareTextId;
    }
}
