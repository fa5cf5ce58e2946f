/*
 * Holds five independent int counters as a mutable, serializable bean. No count is derived from
 * another here, so callers fill each one through its setter, and an unset count reads as 0.
 */
package net.brasarex.entity;

import java.io.Serializable;

/**
 * 红人的数据统计
 */
public class GroupByBean implements Serializable {
    private int dearCount;        //关联摩店数
    private int contactedCount;   //已接触数
    private int failCount;        //确定失败数
    private int allCount;         //全部红人数
    /**
     * Stored as a plain int like the other counts, not as a flag. No setter here checks sign or
     * range, so negative values pass through unchanged.
     */
    private int representationsCount;//有无代表权
    public int getDearCount() {
		return dearCount;
	}
	public int getContactedCount() {
		return contactedCount;
	}
	public int getFailCount() {
		return failCount;
	}
	public int getAllCount() {
		return allCount;
	}
	public int getRepresentationsCount() {
		return representationsCount;
	}
	public void setRepresentationsCount(int representationsCount) {
		this.representationsCount = representationsCount;
	}
	public void setDearCount(int dearCount) {
		this.dearCount = dearCount;
	}
	public void setContactedCount(int contactedCount) {
		this.contactedCount = contactedCount;
	}
	public void setFailCount(int failCount) {
		this.failCount = failCount;
	}
	public void setAllCount(int allCount) {
		this.allCount = allCount;
	}
}
