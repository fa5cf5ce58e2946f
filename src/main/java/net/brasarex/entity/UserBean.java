/*
 * Serializable user summary: id, account name, real name, phone, industry, a task state code and
 * an appeal id. Fields are set one at a time through setters, with no validation. It declares no
 * serialVersionUID, so Java computes one from the class shape.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class UserBean implements Serializable{
	
	private int id;//用户Id
	private String accountName;//用户账户名
	private String userName;//用户姓名
	private String userTelphone;//用户手机号
	private String industry;
	/**
	 * An int with no declared range; a fresh bean reports 0 until setTaskState is called.
	 */
	private int taskState;
	private int appealId;
	public int getId() {
		return id;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserTelphone() {
		return userTelphone;
	}

	public int getTaskState() {
		return taskState;
	}


	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getIndustry() {
		return industry;
	}
	
	/**
	 * The only constructor, and it takes no arguments, so every int starts at 0 and every String
	 * at null.
	 */
	public UserBean(){
		
	}



	public void setId(int id) {
		this.id = id;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserTelphone(String userTelphone) {
		this.userTelphone = userTelphone;
	}

	public void setTaskState(int taskState) {
		this.taskState = taskState;
	}

	public int getAppealId() {
		return appealId;
	}

	public void setAppealId(int appealId) {
		this.appealId = appealId;
	}
	
	
}
