/*
 * Public mutable task fields with no accessors; taskMoney starts at zero rather than null.
 */
package net.brasarex.entity;

import java.math.BigDecimal;

/**
 * 勾选做推广的任务
 */
public class IntroduceTask {
	public int taskId;
	public int orderId;
	public int categoryid;
	public BigDecimal taskMoney = new BigDecimal(0);// 任务金额
	public String taskName;
	public int taskNum;
}
