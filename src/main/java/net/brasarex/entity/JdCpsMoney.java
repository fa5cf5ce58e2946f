/*
 * Serializable holder for an order time string, an int issettle value and a BigDecimal price.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 京东cps 结算金额实体
 */
public class JdCpsMoney implements Serializable {
	private String batch_order_time;
	private int issettle;
	/**
	 * Starts at zero, so a fresh instance reads a usable amount. setTask_price(null) still stores
	 * null.
	 */
	private BigDecimal task_price = new BigDecimal(0);
	public String getBatch_order_time() {
		return batch_order_time;
	}
	public void setBatch_order_time(String batch_order_time) {
		this.batch_order_time = batch_order_time;
	}
	public int getIssettle() {
		return issettle;
	}
	public void setIssettle(int issettle) {
		this.issettle = issettle;
	}
	public BigDecimal getTask_price() {
		return task_price;
	}
	public void setTask_price(BigDecimal task_price) {
		this.task_price = task_price;
	}
}
