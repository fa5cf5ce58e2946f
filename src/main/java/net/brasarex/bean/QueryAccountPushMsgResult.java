/*
 * Result holder pairing a list of account push message entries with one statistics object. Both
 * are stored and returned by reference without copying, and are null until set. Unlike several
 * sibling holders, it does not implement Serializable.
 */
package net.brasarex.bean;

import java.util.List;

//-------------------------推送消息Json属性----------------------------------------------------------
public class QueryAccountPushMsgResult {
	private List<AccountPushMsgInfo> accountPushMsgInfos;
	private StatisticsInfo statisticsInfo;

	public void setStatisticsInfo(StatisticsInfo statisticsInfo) {
		this.statisticsInfo = statisticsInfo;
	}

	public StatisticsInfo getStatisticsInfo() {
		return statisticsInfo;
	}

	public List<AccountPushMsgInfo> getAccountPushMsgInfos() {
		return accountPushMsgInfos;
	}

	public void setAccountPushMsgInfos(List<AccountPushMsgInfo> accountPushMsgInfos) {
		this.accountPushMsgInfos = accountPushMsgInfos;
	}

}
