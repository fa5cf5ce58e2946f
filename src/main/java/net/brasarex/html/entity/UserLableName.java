/*
 * Holds the same fourteen profile traits as UserLable, each as a String instead of an int code,
 * with setters first, then getters, and no checks. userShoppingHabits and usetXingqu, which are
 * lists of Integer in UserLable, are single Strings here, so several values for one trait have to
 * be carried inside one string, joined in a form this class does not define.
 */
package net.brasarex.html.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class structure, so renaming,
 * adding or retyping a field changes it.
 */
public class UserLableName implements Serializable {
	/**
	 * Every field starts null and stays null until its setter is called, so check for null before
	 * calling string methods on it.
	 */
	private String userSex;//用户性别
	private String userAge;//年龄段
	/**
	 * A single String here matches what UserLable holds as a List<Integer>, so a value copied
	 * across must be turned into text first.
	 */
	private String  userShoppingHabits;//购物习惯
	private String  userEducation;//用户学历
	private String  userAddrType;
	private String usetXingqu;
	private String userPost;//岗位
	private String userRegisterSource;//注册来源
	private String  userTravel;//出行
	private String userIncome;
	private String userMaritalStatus;//婚姻状况
	private String userInvestmentHabits;//投资偏好
	private String userChildren;//招财宝宝
	private String userIndustry;//行业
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
