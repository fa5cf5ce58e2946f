/*
 * Serializable holder for an image URL and two int values, with plain accessors that store values
 * unchanged.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class ShareIcon implements Serializable{
    
	private static final long serialVersionUID = 1L;

	/**
	 * 图片地址
	 */
	private String url;
	
	/**
	 * This and iconCheck default to 0; the class does not interpret either value.
	 */
	private int iconNol;
	
	private int iconCheck;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getIconNol() {
		return iconNol;
	}

	public void setIconNol(int iconNol) {
		this.iconNol = iconNol;
	}

	public int getIconCheck() {
		return iconCheck;
	}

	public void setIconCheck(int iconCheck) {
		this.iconCheck = iconCheck;
	}
}
