/*
 * Share-purchase article content: an id, a title, body text and a list of pictures.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.util.List;

public class RespArticleSharePurchaseInfo implements Serializable {
    /**
     * A primitive long, so a missing id reads as 0.
     */
    private long sharePurchaseId ;//共享购买Id
    private String title;//文章标题
    /**
     * Pictures are RespPicUrlInfo objects, not plain strings, so each entry is a nested bean; the
     * list is null when the key is absent.
     */
    private List<RespPicUrlInfo> picUrls;//文章图片地址列表
    private String context;//文章文本

    public long getSharePurchaseId() {
        return sharePurchaseId;
    }

    public void setSharePurchaseId(long sharePurchaseId) {
        this.sharePurchaseId = sharePurchaseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RespPicUrlInfo> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<RespPicUrlInfo> picUrls) {
        this.picUrls = picUrls;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
