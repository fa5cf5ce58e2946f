/*
 * Result holder pairing a list of account system notice entries with one statistics object. Both
 * are plain references, stored and returned as given, and null until set. Like the push message
 * result, it is not Serializable.
 */
package net.brasarex.bean;

import java.util.List;

//------------------------------系统消息Json属性-----------------------------------------------------------------
public class QueryAccountSystemNoticeResult {
	private List<AccountSystemNoticeInfo> accountSystemNoticeInfos;
	private StatisticsInfo statisticsInfo;

	public void setStatisticsInfo(StatisticsInfo statisticsInfo) {
		this.statisticsInfo = statisticsInfo;
	}

	public StatisticsInfo getStatisticsInfo() {
		return statisticsInfo;
	}

	public void setAccountSystemNoticeInfos(List<AccountSystemNoticeInfo> accountSystemNoticeInfos) {
		this.accountSystemNoticeInfos = accountSystemNoticeInfos;
	}

	public List<AccountSystemNoticeInfo> getAccountSystemNoticeInfos() {
		return accountSystemNoticeInfos;
	}

}
