/*
 * Holds a fan list query: an int type code that defaults to 0, plus sort and page objects that are
 * stored and returned as given.
 */
package net.brasarex.bean;

import java.io.Serializable;

import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

public class ResqFans implements Serializable {

	private int type;
	private ReqSortDto sort;
	private ReqPageDto page;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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
