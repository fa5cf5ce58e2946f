/*
 * Plain holder for four int counts (weibo, weixin, friends, news) with getters and setters. As
 * primitives they default to 0 and cannot be null, so a count that was never set reads as zero,
 * unlike the Integer counts in ResouceStatistics.
 */
package net.brasarex.entity;

public class ResourceCount {

	private int weiboCount ;
	
	private int weixinCount ;
	
	private int friendsCount ;
	
	private int newsCount ;

	public int getFriendsCount() {
		return friendsCount;
	}

	public void setFriendsCount(int friendsCount) {
		this.friendsCount = friendsCount;
	}

	public int getWeixinCount() {
		return weixinCount;
	}

	public void setWeixinCount(int weixinCount) {
		this.weixinCount = weixinCount;
	}

	public int getWeiboCount() {
		return weiboCount;
	}

	public void setWeiboCount(int weiboCount) {
		this.weiboCount = weiboCount;
	}

	public int getNewsCount() {
		return newsCount;
	}

	public void setNewsCount(int newsCount) {
		this.newsCount = newsCount;
	}
	
	
	
}
