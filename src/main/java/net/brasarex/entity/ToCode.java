/*
 * Collects the data for an invite or share screen: share text, two money totals, a count, two page
 * links and the invitation list. The String fields start as "" so their getters never return null
 * until set to null. The list starts null until setTheInvitations is called.
 */
package net.brasarex.entity;

import java.util.List;

public class ToCode {
	
	private String fengxiangMessage = "";// APP传过来的文案
	private double yqRedMoney;//邀请红包赚了多少钱
	private double yqZsMoney;//邀请赠送
	/**
	 * Starts at 0, the same as the int default, and is not tied to the size of theInvitations.
	 */
	private int count = 0;//数量
	private String toCodeUrl = "";// 邀请好友页面连接
	private String fengxiangUrl = "";// 分享页面连接
	/**
	 * Holds whatever list reference the setter receives, so later changes to that list show
	 * through the getter.
	 */
	private List<TheInvitation>  theInvitations;// 邀请列表
	public double getYqRedMoney() {
		return yqRedMoney;
	}
	public void setYqRedMoney(double yqRedMoney) {
		this.yqRedMoney = yqRedMoney;
	}
	public String getFengxiangMessage() {
		return fengxiangMessage;
	}
	public void setFengxiangMessage(String fengxiangMessage) {
		this.fengxiangMessage = fengxiangMessage;
	}
	public void setTheInvitations(List<TheInvitation> theInvitations) {
		this.theInvitations = theInvitations;
	}
	public void setYqZsMoney(double yqZsMoney) {
		this.yqZsMoney = yqZsMoney;
	}
	public List<TheInvitation> getTheInvitations() {
		return theInvitations;
	}

	public double getYqZsMoney() {
		return yqZsMoney;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getToCodeUrl() {
		return toCodeUrl;
	}

	public void setToCodeUrl(String toCodeUrl) {
		this.toCodeUrl = toCodeUrl;
	}

	public String getFengxiangUrl() {
		return fengxiangUrl;
	}

	public void setFengxiangUrl(String fengxiangUrl) {
		this.fengxiangUrl = fengxiangUrl;
	}

}
