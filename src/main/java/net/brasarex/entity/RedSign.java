package net.brasarex.entity;

import java.io.Serializable;

public class RedSign implements Serializable {

	private String allDay;
	private int continuouTimes;
	private Integer continuouFlag;
	private String awardMessage;
	private Integer signAward;
	private String awardMoney;
	private String appPictureurl;

	public String getAllDay() {
		return allDay;
	}

	public void setAllDay(String allDay) {
		this.allDay = allDay;
	}

	public int getContinuouTimes() {
		return continuouTimes;
	}

	public void setContinuouTimes(int continuouTimes) {
		this.continuouTimes = continuouTimes;
	}

	public Integer getContinuouFlag() {
		return continuouFlag;
	}

	public void setContinuouFlag(Integer continuouFlag) {
		this.continuouFlag = continuouFlag;
	}

	public String getAwardMessage() {
		return awardMessage;
	}

	public void setAwardMessage(String awardMessage) {
		this.awardMessage = awardMessage;
	}

	public Integer getSignAward() {
		return signAward;
	}

	public void setSignAward(Integer signAward) {
		this.signAward = signAward;
	}

	public String getAwardMoney() {
		return awardMoney;
	}

	public void setAwardMoney(String awardMoney) {
		this.awardMoney = awardMoney;
	}

	public String getAppPictureurl() {
		return appPictureurl;
	}

	public void setAppPictureurl(String appPictureurl) {
		this.appPictureurl = appPictureurl;
	}
}
