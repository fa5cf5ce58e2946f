package net.brasarex.entity;

/**
 * 软文订单的红人明细：FengChuangDetail 的各项，另有文章标题和地址。
 */
public class RedReWenDetail extends FengChuangDetail {

	private String articleTitle;
	private String articleUrl;

	public String getArticleTitle() {
		return articleTitle;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public String getArticleUrl() {
		return articleUrl;
	}

	public void setArticleUrl(String articleUrl) {
		this.articleUrl = articleUrl;
	}
}
