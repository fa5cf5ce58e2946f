/*
 * Holds text fields, a BigDecimal income and an int count behind plain getters and setters that
 * store values without checks.
 */
package net.brasarex.entity;

import java.math.BigDecimal;

public class InviteFri {
	
	/**
	 * The fields have no access modifier, so any class in net.brasarex.entity can read and write
	 * them directly, bypassing the setters.
	 */
	String yqcode;
	/**
	 *分享链接 
	 */
	String fengxiangUrl;
	String images_one;
	String images_two;
	String task_detail;
	/**
	 * Has no initializer, so getUserIncome returns null until it is set, while yqCount reads 0.
	 */
	BigDecimal userIncome;
	int yqCount;
	
	
	public int getYqCount() {
		return yqCount;
	}
	public void setYqCount(int yqCount) {
		this.yqCount = yqCount;
	}
	public BigDecimal getUserIncome() {
		return userIncome;
	}
	public void setUserIncome(BigDecimal userIncome) {
		this.userIncome = userIncome;
	}
	public String getImages_one() {
		return images_one;
	}
	public void setImages_one(String images_one) {
		this.images_one = images_one;
	}
	public String getImages_two() {
		return images_two;
	}
	public void setImages_two(String images_two) {
		this.images_two = images_two;
	}
	public String getTask_detail() {
		return task_detail;
	}
	public void setTask_detail(String task_detail) {
		this.task_detail = task_detail;
	}
	public String getYqcode() {
		return yqcode;
	}
	public void setYqcode(String yqcode) {
		this.yqcode = yqcode;
	}
	
	public String getFengxiangUrl() {
		return fengxiangUrl;
	}
	public void setFengxiangUrl(String fengxiangUrl) {
		this.fengxiangUrl = fengxiangUrl;
	}
	
}
