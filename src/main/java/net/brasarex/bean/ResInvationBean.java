/*
 * Holds query conditions for invitation red-packet records: a recipient account id and an award
 * amount, both null until set, plus sort and page objects kept exactly as given.
 */
package net.brasarex.bean;

import java.io.Serializable;

import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

public class ResInvationBean implements Serializable {

	private Long accountId;// 接红包人用户Id
	/**
	 * Because the amount is an integer count of cents, 1.50 yuan is stored as 150.
	 */
	private Integer award;// 获得的邀请红包（精确到分）
	private ReqSortDto sort;// ReqSortDto 排序条件
	private ReqPageDto page;// ReqPageDto 分页条件 

	
	public Long getAccountId() {
		return accountId;
	}
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
	public Integer getAward() {
		return award;
	}
	public void setAward(Integer award) {
		this.award = award;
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
