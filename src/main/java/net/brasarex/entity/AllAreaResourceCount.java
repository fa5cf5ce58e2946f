package net.brasarex.entity;

import java.io.Serializable;

public class AllAreaResourceCount implements Serializable {

	private int friendsCount;
	private int weiboCount;
	private int qqCount;

	public int getFriendsCount() {
		return friendsCount;
	}

	public void setFriendsCount(int friendsCount) {
		this.friendsCount = friendsCount;
	}

	public int getWeiboCount() {
		return weiboCount;
	}

	public void setWeiboCount(int weiboCount) {
		this.weiboCount = weiboCount;
	}

	public int getQqCount() {
		return qqCount;
	}

	public void setQqCount(int qqCount) {
		this.qqCount = qqCount;
	}
}
