package com.galnovex.sns.im.entity;

import java.io.Serializable;

/**
 * Stand-in for the IM SDK user profile (com.galnovex.sns.im.entity.YYUser).
 */
public class YYUser implements Serializable {

	private String id;
	private String name;
	private String avatar;
	private String email;
	private String mobile;
	private String telPhone;
	private String org_name;
	private String duty;
	private String gender;
	private String jobNum;
	private String address;
	private String desc;

	public YYUser(String id) {
		this.id = id;
		this.name = id;
	}

	public String getId() { return id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAvatar() { return avatar; }
	public void setAvatar(String avatar) { this.avatar = avatar; }
	/** 头像地址（同 avatar） */
	public String getIcon() { return avatar; }
	public String getEmail() { return email; }
	public String getMobile() { return mobile; }
	public String getTelPhone() { return telPhone; }
	public String getOrg_name() { return org_name; }
	public String getDuty() { return duty; }
	public String getGender() { return gender; }
	public String getJobNum() { return jobNum; }
	public String getAddress() { return address; }
	public String getDesc() { return desc; }
}
