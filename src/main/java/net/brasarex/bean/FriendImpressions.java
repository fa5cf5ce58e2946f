package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class FriendImpressions implements Serializable {
    private boolean delectFlag;
    private long friendImpressionId;
    private String iconUrl;
    private String impression;
    private String nickname;

    public boolean isDelectFlag() {
        return delectFlag;
    }

    public void setDelectFlag(boolean delectFlag) {
        this.delectFlag = delectFlag;
    }

    public long getFriendImpressionId() {
        return friendImpressionId;
    }

    public void setFriendImpressionId(long friendImpressionId) {
        this.friendImpressionId = friendImpressionId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
