/*
 * Records a red packet credited to an account: the account task id, the bound phone number, the
 * credited amount and the time the packet expires.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

public class ScanTakeAccountRedPackage implements Serializable {

	private long taskAccountId;

	private String bindedMobilephone;

	/**
	 * 到账红包
	 */
	private float redManProfit;

	/**
	 * 红包过期时间
	 */
	private Date endTime;

	public long getTaskAccountId() {
		return taskAccountId;
	}

	public void setTaskAccountId(long taskAccountId) {
		this.taskAccountId = taskAccountId;
	}

	public String getBindedMobilephone() {
		return bindedMobilephone;
	}

	public void setBindedMobilephone(String bindedMobilephone) {
		this.bindedMobilephone = bindedMobilephone;
	}

	/**
	 * A float amount that reads as 0 until it is set.
	 */
	public float getRedManProfit() {
		return redManProfit;
	}

	public void setRedManProfit(float redManProfit) {
		this.redManProfit = redManProfit;
	}

	public Date getEndTime() {
		return endTime;
	}

	/**
	 * Stores the given Date itself, so mutating that object later moves the expiry seen here.
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

}
