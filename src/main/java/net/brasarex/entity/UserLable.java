/*
 * Stores a user's profile tags as numeric codes: twelve single-valued int tags, plus interests and
 * shopping habits held as lists of Integer codes. The property names match UserLableName one for
 * one, so the numeric and text versions line up field by field by name. The int tags start at 0,
 * so an unset tag cannot be told apart from a tag whose code is 0.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class UserLable implements Serializable {
	// 用户标签
	private int userEducation;// 学历
	private int userAge;// 年龄
	private int userSex;// 性别
	private int userAddrType;// 地址
	private int userMaritalStatus;// 婚姻状况
	private int userChildren;// 孩子
	
	private int userInvestmentHabits;//理财投资习惯
	private int userIncome;//收入
	
	private int userTravel;// 出游习惯
	
	/**
	 * Multi-valued, unlike the int tags; it stays null until set, so callers must check for null
	 * before iterating.
	 */
	private List<Integer> usetXingqu; // 兴趣爱好
	
	private int userIndustry; //行业
	
	/**
	 * Also multi-valued and null until set. The setter keeps the caller's list reference, and the
	 * getter returns that same list, so edits through either side change the bean.
	 */
	private List<Integer> userShoppingHabits;//购物习惯
	
	private int  userRegisterSource;//注册来源
	
	private int  userPost;//职位
	
	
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
	/**
	 * The accessor spelling follows the field name usetXingqu exactly; UserLableName uses the same
	 * spelling, which keeps the two classes' property names matched.
	 */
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
