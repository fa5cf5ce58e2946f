package net.brasarex.entity;

import java.io.Serializable;

public class FengChuang implements Serializable {

	private String headImgUrl;
	private Integer id;
	private Integer templateType;
	private String title;
	private String activityName;
	private String link;
	private String advertUrl;
	private String articleThumb;
	private String content;
	private Integer advertType;
	private String mobile;
	private String name;
	private String qq;
	private String wxAccount;
	private String qrCodeIngUrl;
	private String customImgUrl;
	private String weixinCodeImgUrl;

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getTemplateType() {
		return templateType;
	}

	public void setTemplateType(Integer templateType) {
		this.templateType = templateType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getAdvertUrl() {
		return advertUrl;
	}

	public void setAdvertUrl(String advertUrl) {
		this.advertUrl = advertUrl;
	}

	public String getArticleThumb() {
		return articleThumb;
	}

	public void setArticleThumb(String articleThumb) {
		this.articleThumb = articleThumb;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getAdvertType() {
		return advertType;
	}

	public void setAdvertType(Integer advertType) {
		this.advertType = advertType;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWxAccount() {
		return wxAccount;
	}

	public void setWxAccount(String wxAccount) {
		this.wxAccount = wxAccount;
	}

	public String getQrCodeIngUrl() {
		return qrCodeIngUrl;
	}

	public void setQrCodeIngUrl(String qrCodeIngUrl) {
		this.qrCodeIngUrl = qrCodeIngUrl;
	}

	public String getCustomImgUrl() {
		return customImgUrl;
	}

	public void setCustomImgUrl(String customImgUrl) {
		this.customImgUrl = customImgUrl;
	}

	public String getWeixinCodeImgUrl() {
		return weixinCodeImgUrl;
	}

	public void setWeixinCodeImgUrl(String weixinCodeImgUrl) {
		this.weixinCodeImgUrl = weixinCodeImgUrl;
	}
}
