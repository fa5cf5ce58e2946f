/*
 * Stores a user's profile labels as numeric codes: most traits are single ints, and two of them,
 * userShoppingHabits and usetXingqu, are lists of Integer codes. It has the same fourteen field
 * names as UserLableName, which holds each one as a String.
 */
package net.brasarex.html.entity;

import java.io.Serializable;
import java.util.List;

public class UserLable implements Serializable{
	/**
	 * Every int code reads 0 until set, so an unset trait and a trait coded 0 look the same.
	 */
	private int userSex;//用户性别
	private int userAge;//年龄段
	/**
	 * Both lists are stored and returned by reference, never copied, so changing the list passed
	 * in or handed back changes this object; they stay null until set, so check before iterating.
	 */
	private List<Integer> userShoppingHabits;//购物习惯
	private int  userEducation;//用户学历
	private int  userAddrType;
	private List<Integer> usetXingqu;
	private int userPost;//岗位
	private int userRegisterSource;//注册来源
	private int  userTravel;//出行
	private int  userIncome;
	private int  userMaritalStatus;//婚姻状况
	private int userInvestmentHabits;//投资偏好
	private int userChildren;//招财宝宝
	private int userIndustry;//行业
	/**
	 * Setters come before getters and in a different order from the fields; each one just stores
	 * its argument.
	 */
	public void setUserIndustry(int userIndustry) {
		this.userIndustry = userIndustry;
	}

	public void setUserShoppingHabits(List<Integer> userShoppingHabits) {
		this.userShoppingHabits = userShoppingHabits;
	}

	public void setUserChildren(int userChildren) {
		this.userChildren = userChildren;
	}

	public void setUserInvestmentHabits(int userInvestmentHabits) {
		this.userInvestmentHabits = userInvestmentHabits;
	}

	public void setUserMaritalStatus(int userMaritalStatus) {
		this.userMaritalStatus = userMaritalStatus;
	}

	public void setUserIncome(int userIncome) {
		this.userIncome = userIncome;
	}

	public void setUserTravel(int userTravel) {
		this.userTravel = userTravel;
	}

	public void setUserRegisterSource(int userRegisterSource) {
		this.userRegisterSource = userRegisterSource;
	}

	public void setUserSex(int userSex) {
		this.userSex = userSex;
	}
	public void setUserPost(int userPost) {
		this.userPost = userPost;
	}

	public void setUserAddrType(int userAddrType) {
		this.userAddrType = userAddrType;
	}

	public void setUsetXingqu(List<Integer> usetXingqu) {
		this.usetXingqu = usetXingqu;
	}
	public void setUserAge(int userAge) {
		this.userAge = userAge;
	}

	public void setUserEducation(int userEducation) {
		this.userEducation = userEducation;
	}
	public int getUserIndustry() {
		return userIndustry;
	}

	public List<Integer> getUserShoppingHabits() {
		return userShoppingHabits;
	}

	public int getUserChildren() {
		return userChildren;
	}

	public int getUserInvestmentHabits() {
		return userInvestmentHabits;
	}

	public int getUserMaritalStatus() {
		return userMaritalStatus;
	}

	public int getUserIncome() {
		return userIncome;
	}

	public int getUserTravel() {
		return userTravel;
	}

	public int getUserRegisterSource() {
		return userRegisterSource;
	}

	public int getUserSex() {
		return userSex;
	}

	public int getUserPost() {
		return userPost;
	}

	public int getUserAddrType() {
		return userAddrType;
	}

	public List<Integer> getUsetXingqu() {
		return usetXingqu;
	}

	public int getUserAge() {
		return userAge;
	}

	public int getUserEducation() {
		return userEducation;
	}
}
