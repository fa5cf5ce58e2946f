package net.brasarex.entity;

import java.io.Serializable;

public class AllAreaResourceCount implements Serializable {

	private String friendsCount;
	private String weiboCount;
	private String qqCount;

	public String getFriendsCount() {
		return friendsCount;
	}

	public void setFriendsCount(String friendsCount) {
		this.friendsCount = friendsCount;
	}

	public String getWeiboCount() {
		return weiboCount;
	}

	public void setWeiboCount(String weiboCount) {
		this.weiboCount = weiboCount;
	}

	public String getQqCount() {
		return qqCount;
	}

	public void setQqCount(String qqCount) {
		this.qqCount = qqCount;
	}
}
