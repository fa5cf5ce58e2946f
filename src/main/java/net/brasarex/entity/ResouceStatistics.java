/*
 * Holds statistics per channel: an Integer count and, for most channels, a cover string, plus an
 * update time and a nativeTime string. The counts are Integer wrappers, so they stay null until
 * set, and unboxing a null into an int throws NullPointerException. The cover setters and
 * setUpdatetime trim their input and pass null through. setNativeTime stores its value unchanged.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class ResouceStatistics implements Serializable{

	/**
	 * Fixed at 1L, so serialized data stays readable across field changes only while this value is
	 * left as is.
	 */
	private static final long serialVersionUID = 1L;
	private Integer id;

    private Integer friendsCount;//朋友圈数量

    private String friendsCover;//朋友圈封面

    private Integer weiboCount;//微博数量

    private String weiboCover;//微博封面

    private Integer weixinCount;//微信数量

    private String weixinCover;//微信封面

    private Integer qqCount;//qq数量

    /**
     * newsCount has no matching cover field, unlike the friends, weibo, weixin and qq counts.
     */
    private Integer newsCount;//资讯数量

    private String qqCover;//qq封面

    private String updatetime;//更新时间
    
    /**
     * Has no trimming, unlike updatetime, so surrounding whitespace is kept.
     */
    private String nativeTime;
    
    public void setNativeTime(String nativeTime) {
		this.nativeTime = nativeTime;
	}

	public String getNativeTime() {
		return nativeTime;
	}

	public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(Integer friendsCount) {
        // Accepts null, which a caller reading the count as an int would then fail to unbox.
        this.friendsCount = friendsCount;
    }

    public String getFriendsCover() {
        return friendsCover;
    }

    public void setFriendsCover(String friendsCover) {
        // Null-safe trim: "  pic.png " is stored as "pic.png", and null stays null.
        this.friendsCover = friendsCover == null ? null : friendsCover.trim();
    }

    public Integer getWeiboCount() {
        return weiboCount;
    }

    public void setWeiboCount(Integer weiboCount) {
        this.weiboCount = weiboCount;
    }

    public String getWeiboCover() {
        return weiboCover;
    }

    public void setWeiboCover(String weiboCover) {
        this.weiboCover = weiboCover == null ? null : weiboCover.trim();
    }

    public Integer getWeixinCount() {
        return weixinCount;
    }

    public void setWeixinCount(Integer weixinCount) {
        this.weixinCount = weixinCount;
    }

    public String getWeixinCover() {
        return weixinCover;
    }

    public void setWeixinCover(String weixinCover) {
        this.weixinCover = weixinCover == null ? null : weixinCover.trim();
    }

    public Integer getQqCount() {
        return qqCount;
    }

    public void setQqCount(Integer qqCount) {
        this.qqCount = qqCount;
    }

    public Integer getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(Integer newsCount) {
        this.newsCount = newsCount;
    }

    public String getQqCover() {
        return qqCover;
    }

    public void setQqCover(String qqCover) {
        this.qqCover = qqCover == null ? null : qqCover.trim();
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        // Trims the time string but does not parse it, so any format is accepted.
        this.updatetime = updatetime == null ? null : updatetime.trim();
    }
}
