/*
 * Bundles the values for a share or report request (title, text, link and thumbnail, plus account,
 * app and URL fields) as a Serializable bean with plain accessors, no validation and no toString.
 */
package net.brasarex.html.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class structure, so adding,
 * removing or retyping a field makes copies serialized earlier unreadable.
 */
public class ReportInfo implements Serializable{
	private String shareTitle; 
	private String shareWord;
	private String accountId;
	private String appType;
	private String uid;
	private String notifyUrl;
	private String sign;
	private String partner;
	private String thirdUrlScheme;
	private String shareLink; 
	private String shareThumb; 
	/**
	 * The only non-String field; it reads 0 until setIsNotice is called, and the values it may
	 * take are not defined here.
	 */
	private int isNotice;
	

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
