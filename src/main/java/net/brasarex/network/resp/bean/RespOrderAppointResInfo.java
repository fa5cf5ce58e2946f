/*
 * Describes one appointed delivery resource within an order task, pairing the resource's type and
 * Id with settlement and display prices and a completion record. RespOrderTaskDefines holds a list
 * of these.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RespOrderAppointResInfo implements Serializable {

	private long orderAppointResId;// 指定投放资源记录Id
	private long accountId;// 用户（媒体）账号Id
	private long appointResId;// 指定资源Id（如指定直播记录Id、指定头条记录Id等）
	/**
	 * Codes 1 to 4 are listed in the field comment, but nothing here rejects other values; an
	 * unset instance reads as 0, which is none of them.
	 */
	private int resType;// 资源类型；1头条、2次条、3网络卖场、4直播
	private BigDecimal costPrice;// 结算价格
	/**
	 * Both prices are BigDecimal, so amounts stay exact. costPrice and showPrice are independent,
	 * and no code here derives one from the other.
	 */
	private BigDecimal showPrice;// 显示价格
	private Date finishTime;// 完成时间
	/**
	 * finishFlag and finishTime are set separately, so a true flag can sit beside a null time.
	 */
	private boolean finishFlag;// 完成标志
	private int broadcastGames;// 播出场次，若为直播则是播出场次，若为头条则播出条数

	public long getOrderAppointResId() {
		return orderAppointResId;
	}

	public void setOrderAppointResId(long orderAppointResId) {
		this.orderAppointResId = orderAppointResId;
	}

	public long getAccountId() {
		return accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public long getAppointResId() {
		return appointResId;
	}

	public void setAppointResId(long appointResId) {
		this.appointResId = appointResId;
	}

	public int getResType() {
		return resType;
	}

	public void setResType(int resType) {
		this.resType = resType;
	}

	public BigDecimal getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(BigDecimal costPrice) {
		this.costPrice = costPrice;
	}

	public BigDecimal getShowPrice() {
		return showPrice;
	}

	public void setShowPrice(BigDecimal showPrice) {
		this.showPrice = showPrice;
	}

	public Date getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}

	public boolean isFinishFlag() {
		return finishFlag;
	}

	public void setFinishFlag(boolean finishFlag) {
		this.finishFlag = finishFlag;
	}

	public int getBroadcastGames() {
		return broadcastGames;
	}

	public void setBroadcastGames(int broadcastGames) {
		this.broadcastGames = broadcastGames;
	}
}
