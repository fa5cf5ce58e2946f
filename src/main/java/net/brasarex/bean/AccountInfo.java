/*
 * Bundles a user's sub-account balances (AccountClassInfo) with their card accounts
 * (UserCardAccountInfo) into one serializable result. Both lists stay null until their setters are
 * called.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class AccountInfo implements Serializable{
	
	public List<AccountClassInfo> getAccountClassInfos() {
		return accountClassInfos;
	}
	public void setAccountClassInfos(List<AccountClassInfo> accountClassInfos) {
		this.accountClassInfos = accountClassInfos;
	}
	private List<AccountClassInfo> accountClassInfos;
	/**
	 * Set apart from accountClassInfos; nothing here links an entry in one list to an entry in the
	 * other.
	 */
	private List<UserCardAccountInfo> userCardAccountInfos;
	public List<UserCardAccountInfo> getUserCardAccountInfos() {
		return userCardAccountInfos;
	}
	public void setUserCardAccountInfos(
			List<UserCardAccountInfo> userCardAccountInfos) {
		this.userCardAccountInfos = userCardAccountInfos;
	}
	
	
	
}
