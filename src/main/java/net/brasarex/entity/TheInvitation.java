/*
 * Holds one row of an invitation list: the invited account's id, avatar link, display name, phone,
 * a reward flag and a time. Every field is a free-form value with no validation or conversion.
 */
package net.brasarex.entity;

/**
 * 邀请列表的属性
 */
public class TheInvitation {

	/**
	 * Boxed Integer, so an unset id reads as null, unlike the int reward flag, which reads as 0.
	 */
	private  Integer accountId;//用户id
	private String appPictureUrl;// 待邀请者头像
	private String customer;//待邀请者
	/**
	 * Because the field itself is named getReward, its accessors come out as getGetReward and
	 * setGetReward.
	 */
	private int  getReward;//是否领取奖励

	private  String telphone;//手机号码
	/**
	 * Kept as a plain String; nothing here parses or formats it as a date.
	 */
	private String time;// 奖励发放时间

	public String getAppPictureUrl() {
		return appPictureUrl;
	}

	public void setAppPictureUrl(String appPictureUrl) {
		this.appPictureUrl = appPictureUrl;
	}
	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public String getTelphone() {
		return telphone;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getGetReward() {
		return getReward;
	}

	public void setGetReward(int getReward) {
		this.getReward = getReward;
	}

}
