/*
 * Summarizes an account's invitation activity: the avatars of invited friends, the friend count,
 * and the red coins those invitations earned. It also holds the account's type code and the two
 * invite codes it can hand out, one personal and one for the sub-site. It is a plain data carrier
 * filled by setters, and the image list is null until set.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class AccountInviteStatisticsInfo implements Serializable{
	
	/**
	 * 账户被邀请的好友头像
	 * */
	private List<String> inviteUserImgs;
	
	/**
	 * 账户累计邀请好友人数，有订单就算好友
	 * */
	private int inviteFriendCount;
	
	/**
	 * 账户当前累计邀请奖励红币数量
	 * */
	private int inviteBonusRedCoinCount;
	
	/**
	 * 账户类型
	 * -1：未注册
		0：流量代理
		1：消费用户
		2：橱窗
		3：店铺
		4：VIP用户
	 * */
	private int accountType;
	
	/**
	 * 账户个人邀请码，本账户自己可用于邀请他人注册
	 * */
	private String personalInviteCode;
	
	/**
	 * 可用于邀请分站内的用户注册的邀请码
	 * */
	private String companyInviteCode;

	/**
	 * Returns the same list object that was stored, so changes a caller makes to it afterwards
	 * show through this bean.
	 */
	public List<String> getInviteUserImgs() {
		return inviteUserImgs;
	}

	public void setInviteUserImgs(List<String> inviteUserImgs) {
		this.inviteUserImgs = inviteUserImgs;
	}

	/**
	 * The friend count is set apart from inviteUserImgs, so it need not equal that list's size.
	 */
	public int getInviteFriendCount() {
		return inviteFriendCount;
	}

	public void setInviteFriendCount(int inviteFriendCount) {
		this.inviteFriendCount = inviteFriendCount;
	}

	public int getInviteBonusRedCoinCount() {
		return inviteBonusRedCoinCount;
	}

	public void setInviteBonusRedCoinCount(int inviteBonusRedCoinCount) {
		this.inviteBonusRedCoinCount = inviteBonusRedCoinCount;
	}

	public int getAccountType() {
		return accountType;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public String getPersonalInviteCode() {
		return personalInviteCode;
	}

	public void setPersonalInviteCode(String personalInviteCode) {
		this.personalInviteCode = personalInviteCode;
	}

	public String getCompanyInviteCode() {
		return companyInviteCode;
	}

	public void setCompanyInviteCode(String companyInviteCode) {
		this.companyInviteCode = companyInviteCode;
	}
}
