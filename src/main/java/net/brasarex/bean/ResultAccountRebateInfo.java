/*
 * Bundles a rebate query result: the list of rebate records together with one statistics object.
 * Both stay null until set.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class ResultAccountRebateInfo implements Serializable {

	private List<AccountRebateInfo> accountRebateInfos;

	private AccountRebateStatisticsInfo statisticsInfo;

	public AccountRebateStatisticsInfo getStatisticsInfo() {
		return statisticsInfo;
	}

	public void setStatisticsInfo(AccountRebateStatisticsInfo statisticsInfo) {
		this.statisticsInfo = statisticsInfo;
	}

	/**
	 * Returns the stored list itself, so a caller's edits change this bean's data.
	 */
	public List<AccountRebateInfo> getAccountRebateInfos() {
		return accountRebateInfos;
	}

	public void setAccountRebateInfos(List<AccountRebateInfo> accountRebateInfos) {
		this.accountRebateInfos = accountRebateInfos;
	}

}
