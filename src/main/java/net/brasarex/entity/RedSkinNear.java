package net.brasarex.entity;

import java.io.Serializable;

public class RedSkinNear implements Serializable {

	private String accountImg;
	private String userNick;
	private String age;
	private Integer sex;
	private String distance;
	private Integer lastLoginTime;
	private Integer accountId;

	public String getAccountImg() {
		return accountImg;
	}

	public void setAccountImg(String accountImg) {
		this.accountImg = accountImg;
	}

	public String getUserNick() {
		return userNick;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public Integer getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(Integer lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}
}
