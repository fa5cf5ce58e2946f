package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class TopicDetailInfoBean implements Serializable {
    private String icon;
    private String nickname;
    private String recIcon;
    private String recNickName;
    private String recReason;
    private String shareBgPicUrl;
    private String shareWords;
    private List<PinduoduoInfoBean> siteGoodsList;
    private long siteId;
    private String siteMasterPicUrl;
    private String siteName;
    private String siteUrl;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRecIcon() {
        return recIcon;
    }

    public void setRecIcon(String recIcon) {
        this.recIcon = recIcon;
    }

    public String getRecNickName() {
        return recNickName;
    }

    public void setRecNickName(String recNickName) {
        this.recNickName = recNickName;
    }

    public String getRecReason() {
        return recReason;
    }

    public void setRecReason(String recReason) {
        this.recReason = recReason;
    }

    public String getShareBgPicUrl() {
        return shareBgPicUrl;
    }

    public void setShareBgPicUrl(String shareBgPicUrl) {
        this.shareBgPicUrl = shareBgPicUrl;
    }

    public String getShareWords() {
        return shareWords;
    }

    public void setShareWords(String shareWords) {
        this.shareWords = shareWords;
    }

    public List<PinduoduoInfoBean> getSiteGoodsList() {
        return siteGoodsList;
    }

    public void setSiteGoodsList(List<PinduoduoInfoBean> siteGoodsList) {
        this.siteGoodsList = siteGoodsList;
    }

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public String getSiteMasterPicUrl() {
        return siteMasterPicUrl;
    }

    public void setSiteMasterPicUrl(String siteMasterPicUrl) {
        this.siteMasterPicUrl = siteMasterPicUrl;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }
}
