/*
 * Serializable request holder carrying only a page object and a sort object. Both stay null until
 * set, and neither is checked here.
 */
package net.brasarex.bean;

import java.io.Serializable;

import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

public class QesqDdqCity implements Serializable {
	private ReqPageDto page;
	private ReqSortDto sort;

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
