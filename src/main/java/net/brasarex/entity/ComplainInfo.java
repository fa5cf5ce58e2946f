package net.brasarex.entity;

import java.io.Serializable;

public class ComplainInfo implements Serializable {

	private int taskState;
	private int introduceType;
	private int showButtonType;
	private String userName;
	private String userTelphone;
	private String orderSourceAppId;
	private String id;
	private int appealId;

	public int getTaskState() {
		return taskState;
	}

	public void setTaskState(int taskState) {
		this.taskState = taskState;
	}

	public int getIntroduceType() {
		return introduceType;
	}

	public void setIntroduceType(int introduceType) {
		this.introduceType = introduceType;
	}

	public int getShowButtonType() {
		return showButtonType;
	}

	public void setShowButtonType(int showButtonType) {
		this.showButtonType = showButtonType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserTelphone() {
		return userTelphone;
	}

	public void setUserTelphone(String userTelphone) {
		this.userTelphone = userTelphone;
	}

	public String getOrderSourceAppId() {
		return orderSourceAppId;
	}

	public void setOrderSourceAppId(String orderSourceAppId) {
		this.orderSourceAppId = orderSourceAppId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getAppealId() {
		return appealId;
	}

	public void setAppealId(int appealId) {
		this.appealId = appealId;
	}
}
