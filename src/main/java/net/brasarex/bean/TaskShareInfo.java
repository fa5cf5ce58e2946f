package net.brasarex.bean;

import java.io.Serializable;
import android.graphics.Bitmap;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class TaskShareInfo implements Serializable {
    private String iconUrl;
    private String linkUrl;
    private boolean pinduoduo;
    private boolean rewen;
    private transient Bitmap shareBm;
    private String shareWords;
    private String title;
    private int type;
    private String videoUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isPinduoduo() {
        return pinduoduo;
    }

    public void setPinduoduo(boolean pinduoduo) {
        this.pinduoduo = pinduoduo;
    }

    public boolean isRewen() {
        return rewen;
    }

    public void setRewen(boolean rewen) {
        this.rewen = rewen;
    }

    public Bitmap getShareBm() {
        return shareBm;
    }

    public void setShareBm(Bitmap shareBm) {
        this.shareBm = shareBm;
    }

    public String getShareWords() {
        return shareWords;
    }

    public void setShareWords(String shareWords) {
        this.shareWords = shareWords;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
