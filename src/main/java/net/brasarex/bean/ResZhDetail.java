/*
 * Filters account ledger entries by account type, a list of business types and an occurrence date
 * range, with sort and page conditions attached.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

public class ResZhDetail implements Serializable {

	//账户类型
	private Integer accountType;
	//业务类型
	private List<Integer> businessType;
	//时间范围
	private String occurDateST,occurDateED;
	private ReqPageDto page;
	private ReqSortDto sort;


	public Integer getAccountType() {
		return accountType;
	}

	public void setAccountType(Integer accountType) {
		this.accountType = accountType;
	}

	public List<Integer> getBusinessType() {
		return businessType;
	}

	/**
	 * Stores the caller's list itself, not a copy. The list is null until this is called.
	 */
	public void setBusinessType(List<Integer> businessType) {
		this.businessType = businessType;
	}

	/**
	 * The range bounds are plain strings kept without any parsing, so their date format is
	 * whatever the caller supplies.
	 */
	public String getOccurDateST() {
		return occurDateST;
	}

	public void setOccurDateST(String occurDateST) {
		this.occurDateST = occurDateST;
	}

	public String getOccurDateED() {
		return occurDateED;
	}

	public void setOccurDateED(String occurDateED) {
		this.occurDateED = occurDateED;
	}


	public ReqPageDto getPage() {
		return page;
	}

	public void setPage(ReqPageDto page) {
		this.page = page;
	}

	public ReqSortDto getSort() {
		return sort;
	}

	public void setSort(ReqSortDto sort) {
		this.sort = sort;
	}

	
	
}
