package net.brasarex.entity;

import java.io.Serializable;

/**
 * 文章分类：名称和分类 catalogId
 */
public class LassifyBean implements Serializable {

	private String catalogName;
	private String catalogId;

	public LassifyBean(String catalogName, String catalogId) {
		this.catalogName = catalogName;
		this.catalogId = catalogId;
	}

	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public String getCatalogId() {
		return catalogId;
	}

	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}
}
