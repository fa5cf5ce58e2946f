/*
 * Serializable carrier for one ad placement: template and article type, title, description, open
 * type, link, contact phone and WeChat details, images, template names, a phone-display flag and
 * share text. Every field is a String. The only constructor takes all thirteen values at once, so
 * no no-arg constructor exists. Callers must supply every value, or null, on creation. Setters
 * then let single fields change.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class ToufBean implements Serializable{
	/**
	 * 实体投放类
	 */
	private static final long serialVersionUID = 1L;
	private String advTemplate;	//模板类型
	private String articleTypes; //文章类型
	private String advTitle;	//广告标题
	private String advDetail;	//广告描述
	private String advOpenType;	//投放类型
	private String advLink;		//链接
	private String uTelphone;	//电话
	private String weixinNumber; //微信
	private String advImg;	//广告图片
	private String weixinImg; //微信图片
	private String templateNames; //模板名字
	/**
	 * Kept as a String rather than a boolean, so any text, including null, is accepted.
	 */
	private String is_show_phone; 
	private String shareWord;//分享文案
	
	public String getShareWord() {
		return shareWord;
	}

	public void setShareWord(String shareWord) {
		this.shareWord = shareWord;
	}

	/**
	 * Thirteen String parameters in a fixed order. Swapping two of them still compiles, so callers
	 * must match this order exactly: for example, advLink is sixth and uTelphone seventh.
	 */
	public ToufBean(String advTemplate, String articleTypes, String advTitle, String advDetail, String advOpenType,
			String advLink, String uTelphone, String weixinNumber, String advImg, String weixinImg,
			String templateNames, String is_show_phone,String shareWord) {
		super();
		this.advTemplate = advTemplate;
		this.articleTypes = articleTypes;
		this.advTitle = advTitle;
		this.advDetail = advDetail;
		this.advOpenType = advOpenType;
		this.advLink = advLink;
		this.uTelphone = uTelphone;
		this.weixinNumber = weixinNumber;
		this.advImg = advImg;
		this.weixinImg = weixinImg;
		this.templateNames = templateNames;
		this.is_show_phone = is_show_phone;
		this.shareWord = shareWord;
	}
	public String getAdvTemplate() {
		return advTemplate;
	}
	public void setAdvTemplate(String advTemplate) {
		this.advTemplate = advTemplate;
	}
	public String getArticleTypes() {
		return articleTypes;
	}
	public void setArticleTypes(String articleTypes) {
		this.articleTypes = articleTypes;
	}
	public String getAdvTitle() {
		return advTitle;
	}
	public void setAdvTitle(String advTitle) {
		this.advTitle = advTitle;
	}
	public String getAdvDetail() {
		return advDetail;
	}
	public void setAdvDetail(String advDetail) {
		this.advDetail = advDetail;
	}
	public String getIs_show_phone() {
		return is_show_phone;
	}
	public void setIs_show_phone(String is_show_phone) {
		this.is_show_phone = is_show_phone;
	}
	public String getTemplateNames() {
		return templateNames;
	}
	public void setTemplateNames(String templateNames) {
		this.templateNames = templateNames;
	}
	public String getAdvOpenType() {
		return advOpenType;
	}
	public void setAdvOpenType(String advOpenType) {
		this.advOpenType = advOpenType;
	}
	public String getAdvLink() {
		return advLink;
	}
	public void setAdvLink(String advLink) {
		this.advLink = advLink;
	}

	/**
	 * The name mirrors the field exactly (lowercase u after get), as does getIs_show_phone;
	 * renaming them changes the property names that reflection-based tools see.
	 */
	public String getuTelphone() {
		return uTelphone;
	}

	public void setuTelphone(String uTelphone) {
		this.uTelphone = uTelphone;
	}

	public String getWeixinNumber() {
		return weixinNumber;
	}

	public void setWeixinNumber(String weixinNumber) {
		this.weixinNumber = weixinNumber;
	}

	public String getAdvImg() {
		return advImg;
	}

	public void setAdvImg(String advImg) {
		this.advImg = advImg;
	}

	public String getWeixinImg() {
		return weixinImg;
	}

	public void setWeixinImg(String weixinImg) {
		this.weixinImg = weixinImg;
	}
	
}
