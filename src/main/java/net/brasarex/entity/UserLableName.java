/*
 * Text counterpart of UserLable: the same fourteen profile tag properties, but every one is a
 * String that starts as null. The two list-valued tags of UserLable, interests and shopping
 * habits, are single Strings here. How several codes become one string is decided by whoever fills
 * this object, not by this class. It declares no serialVersionUID, so Java computes one from the
 * class shape.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class UserLableName implements Serializable{
	// 用户标签
	private String userEducation;// 学历
	private String userAge;// 年龄
	private String userSex;// 性别
	private String userAddrType;// 地址
	private String userMaritalStatus;// 婚姻状况
	private String userChildren;// 孩子
	
	private String userInvestmentHabits;//理财投资习惯
	private String userIncome;//收入
	private String userTravel;// 出游习惯
	
	
	/**
	 * One String where UserLable holds a List of Integer codes, so the class itself keeps no item
	 * boundaries.
	 */
	private String usetXingqu; // 兴趣爱好
	
	/**
	 * Likewise a single String for what UserLable keeps as a list.
	 */
	private String userShoppingHabits;//购物习惯
	
	
	private String userIndustry; //行业
	
	private String  userRegisterSource;//注册来源
	
	private String  userPost;//职位
	
	/**
	 * Every setter and getter copies a reference with no conversion, trimming or null check.
	 */
	public void setUserIndustry(String userIndustry) {
		this.userIndustry = userIndustry;
	}
	public void setUserChildren(String userChildren) {
		this.userChildren = userChildren;
	}
	public void setUserInvestmentHabits(String userInvestmentHabits) {
		this.userInvestmentHabits = userInvestmentHabits;
	}
	public void setUserMaritalStatus(String userMaritalStatus) {
		this.userMaritalStatus = userMaritalStatus;
	}
	public void setUserIncome(String userIncome) {
		this.userIncome = userIncome;
	}
	public void setUserTravel(String userTravel) {
		this.userTravel = userTravel;
	}
	public void setUserRegisterSource(String userRegisterSource) {
		this.userRegisterSource = userRegisterSource;
	}
	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}
	public void setUserPost(String userPost) {
		this.userPost = userPost;
	}
	public void setUserShoppingHabits(String userShoppingHabits) {
		this.userShoppingHabits = userShoppingHabits;
	}
	public void setUsetXingqu(String usetXingqu) {
		this.usetXingqu = usetXingqu;
	}
	public void setUserAddrType(String userAddrType) {
		this.userAddrType = userAddrType;
	}
	
	public void setUserAge(String userAge) {
		this.userAge = userAge;
	}
	public void setUserEducation(String userEducation) {
		this.userEducation = userEducation;
	}
	public String getUserIndustry() {
		return userIndustry;
	}

	public String getUserChildren() {
		return userChildren;
	}
	public String getUserInvestmentHabits() {
		return userInvestmentHabits;
	}
	public String getUserMaritalStatus() {
		return userMaritalStatus;
	}
	public String getUserIncome() {
		return userIncome;
	}
	public String getUserTravel() {
		return userTravel;
	}
	public String getUserRegisterSource() {
		return userRegisterSource;
	}
	public String getUserSex() {
		return userSex;
	}
	public String getUserPost() {
		return userPost;
	}
	public String getUserAddrType() {
		return userAddrType;
	}
	
	public String getUserAge() {
		return userAge;
	}
	public String getUserShoppingHabits() {
		return userShoppingHabits;
	}
	public String getUsetXingqu() {
		return usetXingqu;
	}
	public String getUserEducation() {
		return userEducation;
	}
}
