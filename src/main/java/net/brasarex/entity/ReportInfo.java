/*
 * Carries string settings for a partner request (identifiers, app type, notify URL, sign, URL
 * scheme, account id and share title, word, link and thumbnail) plus an int isNotice flag. All
 * getters and setters store and return values unchanged, with no trimming or validation. It
 * implements Serializable but declares no serialVersionUID, so the runtime computes one from the
 * class shape. Adding or removing fields can therefore break reading of data serialized before the
 * change.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class ReportInfo  implements Serializable{
	
	private String partner;
	private String uid;
	private String appType;
	private String notifyUrl;
	/**
	 * Only stored here; this class neither computes nor checks the sign.
	 */
	private String sign;
	/**
	 * Kept as a String, unlike the int accountId in RedVideoRecode and ResourceInformation.
	 */
	private String accountId;
	private String thirdUrlScheme;
	
	/**
	 * A primitive int, so it defaults to 0 and can never be null, unlike the String fields around
	 * it.
	 */
	private int isNotice ;
	
	private String shareTitle;
	private String shareWord;
	private String shareLink;
	private String shareThumb;
	
	public String getShareThumb() {
		return shareThumb;
	}
	public void setShareThumb(String shareThumb) {
		this.shareThumb = shareThumb;
	}
	public String getShareLink() {
		return shareLink;
	}
	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}
	public String getShareWord() {
		return shareWord;
	}
	public void setShareWord(String shareWord) {
		this.shareWord = shareWord;
	}
	public String getShareTitle() {
		return shareTitle;
	}
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public String getThirdUrlScheme() {
		return thirdUrlScheme;
	}
	public void setThirdUrlScheme(String thirdUrlScheme) {
		this.thirdUrlScheme = thirdUrlScheme;
	}
	public String getPartner() {
		return partner;
	}
	public void setPartner(String partner) {
		this.partner = partner;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getAppType() {
		return appType;
	}
	public void setAppType(String appType) {
		this.appType = appType;
	}
	public String getNotifyUrl() {
		return notifyUrl;
	}
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public int getIsNotice() {
		return isNotice;
	}
	public void setIsNotice(int isNotice) {
		this.isNotice = isNotice;
	}
	
	
	
}
