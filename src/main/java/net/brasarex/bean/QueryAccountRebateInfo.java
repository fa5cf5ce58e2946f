/*
 * Serializable query holder for one account's rebate records: an account id, an optional task-role
 * filter, an optional arrival-flag filter, and sort and page objects that are passed through
 * unchanged.
 */
package net.brasarex.bean;

import java.io.Serializable;

import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

public class QueryAccountRebateInfo implements Serializable {
	private long accountId;
	/**
	 * accountTaskRole and profitArriveFlag are boxed types, so they can stay null to mean "not
	 * given", which is different from 0 or false. accountId is primitive and reads 0 when unset.
	 */
	private Integer accountTaskRole;
	private Boolean profitArriveFlag;
	private ReqSortDto sort;
	private ReqPageDto page;
	
	
	public long getAccountId() {
		return accountId;
	}
	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}
	public Integer getAccountTaskRole() {
		return accountTaskRole;
	}
	public void setAccountTaskRole(Integer accountTaskRole) {
		this.accountTaskRole = accountTaskRole;
	}
	
	public Boolean getProfitArriveFlag() {
		return profitArriveFlag;
	}
	public void setProfitArriveFlag(Boolean profitArriveFlag) {
		this.profitArriveFlag = profitArriveFlag;
	}
	public ReqSortDto getSort() {
		return sort;
	}
	public void setSort(ReqSortDto sort) {
		this.sort = sort;
	}
	public ReqPageDto getPage() {
		return page;
	}
	public void setPage(ReqPageDto page) {
		this.page = page;
	}

	
}
