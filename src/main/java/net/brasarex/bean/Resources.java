/*
 * Describes one promotion resource, such as a social account, group or site: its id, display name,
 * icon URL, fan count and a type code from the list on the type field.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class Resources implements Serializable {

	/**
	 * An int holds fan counts up to about 2.1 billion. The count, the id and the type all default
	 * to 0 until set.
	 */
	private int fansCount;

	private String nickname;

	private String resIconUrl;

	private long resId;

	/**
	 * 资源类型：<br>
	 * 1=微博<br>
	 * 2=微信公众号<br>
	 * 3=banner<br>
	 * 4=文章<br>
	 * 5=今日头条<br>
	 * 6=APP<br>
	 * 7=QQ群<br>
	 * 8=QQ空间<br>
	 * 9=网站<br>
	 * 10=图床<br>
	 * 11=微信朋友圈
	 */
	private int type;

	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getResIconUrl() {
		return resIconUrl;
	}

	public void setResIconUrl(String resIconUrl) {
		this.resIconUrl = resIconUrl;
	}

	public long getResId() {
		return resId;
	}

	public void setResId(long resId) {
		this.resId = resId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
