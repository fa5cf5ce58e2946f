package net.brasarex.entity;

import java.io.Serializable;

public class NewsAccount implements Serializable {

	private int id;
	private String newsname;
	private String newstype;
	private String newsurl;
	private String directpricePlatform;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNewsname() {
		return newsname;
	}

	public void setNewsname(String newsname) {
		this.newsname = newsname;
	}

	public String getNewstype() {
		return newstype;
	}

	public void setNewstype(String newstype) {
		this.newstype = newstype;
	}

	public String getNewsurl() {
		return newsurl;
	}

	public void setNewsurl(String newsurl) {
		this.newsurl = newsurl;
	}

	public String getDirectpricePlatform() {
		return directpricePlatform;
	}

	public void setDirectpricePlatform(String directpricePlatform) {
		this.directpricePlatform = directpricePlatform;
	}
}
