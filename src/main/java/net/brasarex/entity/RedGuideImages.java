package net.brasarex.entity;

import java.io.Serializable;

public class RedGuideImages implements Serializable {

	private String imgUrl;
	private String advLink;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getAdvLink() {
		return advLink;
	}

	public void setAdvLink(String advLink) {
		this.advLink = advLink;
	}
}
