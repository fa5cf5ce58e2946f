/*
 * Bundles an invitation query result: the list of invite records and one invite statistics object.
 * Each is null until set and is returned exactly as stored.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class ResultInvationBean implements Serializable{
	private List<AccountInviteInfo> accountInviteInfos;// List[AccountInviteInfo] 返回的邀请记录列表
	private AccountInviteStatisticsInfo statisticsInfo;// AccountInviteStatisticsInfo 邀请统计信息

	public AccountInviteStatisticsInfo getStatisticsInfo() {
		return statisticsInfo;
	}

	public void setStatisticsInfo(AccountInviteStatisticsInfo statisticsInfo) {
		this.statisticsInfo = statisticsInfo;
	}

	public List<AccountInviteInfo> getAccountInviteInfos() {
		return accountInviteInfos;
	}

	/**
	 * Keeps the given list reference instead of copying it.
	 */
	public void setAccountInviteInfos(List<AccountInviteInfo> accountInviteInfos) {
		this.accountInviteInfos = accountInviteInfos;
	}

}
