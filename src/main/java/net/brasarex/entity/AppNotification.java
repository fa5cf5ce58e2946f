package net.brasarex.entity;

import java.io.Serializable;

public class AppNotification implements Serializable {

	private int wxbNotificId;
	private int typeFlag;
	private String title;
	private String content;
	private String createDate;

	public int getWxbNotificId() {
		return wxbNotificId;
	}

	public void setWxbNotificId(int wxbNotificId) {
		this.wxbNotificId = wxbNotificId;
	}

	public int getTypeFlag() {
		return typeFlag;
	}

	public void setTypeFlag(int typeFlag) {
		this.typeFlag = typeFlag;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
