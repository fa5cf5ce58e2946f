package net.brasarex.entity;

import java.io.Serializable;

public class ReturnAdvInfo implements Serializable {

	private String articleId;
	private String title;
	private String id;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
