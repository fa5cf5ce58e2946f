/*
 * Carries one share-purchase article: its id, title, text body and a list of PicUrlInfo picture
 * entries. Accessors store and return values as given.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class ArticleSharePurchaseInfo implements Serializable {
	private String context;
	/**
	 * Stored and returned by reference and may be null. Mutating the list a caller gets back
	 * changes this object.
	 */
	private List<PicUrlInfo> picUrls;
	private long sharePurchaseId;
	private String title;

	public long getSharePurchaseId() {
		return this.sharePurchaseId;
	}

	public void setSharePurchaseId(long sharePurchaseId) {
		this.sharePurchaseId = sharePurchaseId;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<PicUrlInfo> getPicUrls() {
		return this.picUrls;
	}

	public void setPicUrls(List<PicUrlInfo> picUrls) {
		this.picUrls = picUrls;
	}

	public String getContext() {
		return this.context;
	}

	public void setContext(String context) {
		this.context = context;
	}
}
