package net.brasarex.entity;

import java.io.Serializable;

public class FengChuangArticle implements Serializable {

	/** 页面间传文章时 Bundle 里的键 */
	public static final String KEY_INTENT_FENG_C_ARTICLE = "fengChuangArticle";

	private String title;
	private String articleId;
	private String catalogId;
	private String thumb;
	private int readCount;
	private String createTime;
	private String artileCatalogLabel;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getCatalogId() {
		return catalogId;
	}

	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public int getReadCount() {
		return readCount;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getArtileCatalogLabel() {
		return artileCatalogLabel;
	}

	public void setArtileCatalogLabel(String artileCatalogLabel) {
		this.artileCatalogLabel = artileCatalogLabel;
	}
}
