/*
 * Describes a query for the task audit records of one order, filtered by a list of task status
 * codes and shaped by sort and page conditions.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

public class ResQueryTaskCheckInfo implements Serializable {

	private long orderId;

	/**
	 * 0=待审核<br>
	 * 1=已通过<br>
	 * 2=失败
	 */
	private List<Integer> taskStatuses = new ArrayList<Integer>();

	private ReqSortDto sort;
	private ReqPageDto page;

	
	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public List<Integer> getTaskStatuses() {
		return taskStatuses;
	}

	/**
	 * Replaces the list that starts out empty. Passing null here makes getTaskStatuses return null
	 * instead of an empty list.
	 */
	public void setTaskStatuses(List<Integer> taskStatuses) {
		this.taskStatuses = taskStatuses;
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
