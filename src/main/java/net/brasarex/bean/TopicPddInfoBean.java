/*
 * Holds one site entry as a serializable bean, with banner and site URLs, a numeric site type and
 * id, a name, a mark, and draft and show flags. Every accessor reads or writes its field directly
 * with no checks. Strings start null, numbers start at 0 and flags start false until set.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class TopicPddInfoBean implements Serializable {
	private String bannerUrl;
	private String siteUrl;
	private int siteType;
	private long siteId;
	private String siteName;
	private String siteMark;
	private boolean draftFlag;
	private boolean showFlag;
	
	public String getBannerUrl() {
		return bannerUrl;
	}
	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}
	public String getSiteUrl() {
		return siteUrl;
	}
	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}
	public int getSiteType() {
		return siteType;
	}
	public void setSiteType(int siteType) {
		this.siteType = siteType;
	}
	public long getSiteId() {
		return siteId;
	}
	public void setSiteId(long siteId) {
		this.siteId = siteId;
	}
	public String getSiteName() {
		return siteName;
	}
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}
	public String getSiteMark() {
		return siteMark;
	}
	public void setSiteMark(String siteMark) {
		this.siteMark = siteMark;
	}
	public boolean isDraftFlag() {
		return draftFlag;
	}
	public void setDraftFlag(boolean draftFlag) {
		this.draftFlag = draftFlag;
	}
	
	/**
	 * showFlag and draftFlag are independent; nothing here stops both from being true at once.
	 */
	public boolean isShowFlag() {
		return showFlag;
	}
	public void setShowFlag(boolean showFlag) {
		this.showFlag = showFlag;
	}
	
}
