package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class NewsOrder implements Serializable {

	private String activityName;
	private String money;
	private int activityType;
	private String activityStartTime;
	private String activityEndTime;
	private String phone;
	private String qq;
	private String remark;
	private String language;
	private String shareLink;
	private String shareWord;
	private List<Object> imgList;
	private String zfLink;
	private String zflanguage;
	private String title;
	private String details;
	private String img;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public String getActivityStartTime() {
		return activityStartTime;
	}

	public void setActivityStartTime(String activityStartTime) {
		this.activityStartTime = activityStartTime;
	}

	public String getActivityEndTime() {
		return activityEndTime;
	}

	public void setActivityEndTime(String activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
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

	public List<Object> getImgList() {
		return imgList;
	}

	public void setImgList(List<Object> imgList) {
		this.imgList = imgList;
	}

	public String getZfLink() {
		return zfLink;
	}

	public void setZfLink(String zfLink) {
		this.zfLink = zfLink;
	}

	public String getZflanguage() {
		return zflanguage;
	}

	public void setZflanguage(String zflanguage) {
		this.zflanguage = zflanguage;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
