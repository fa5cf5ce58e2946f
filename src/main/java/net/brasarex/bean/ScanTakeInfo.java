/*
 * Describes one red-packet campaign: its id, two link URLs, type, unit price, total, remaining and
 * locked counts, total amount, and a list of picture links. Every counter and amount is primitive
 * and defaults to 0. The strings and the picture list stay null until set.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class ScanTakeInfo implements Serializable {

	/**
	 * 悟空红包id
	 */
	private long scanTakeId;

	/**
	 * 悟空红包跳转地址
	 */
	private String spreadUrl;

	/**
	 * 悟空红包跳转地址
	 */
	private String jumpPageUrl;

	/**
	 * 红包类型
	 */
	private int redPacketType;

	/**
	 * 现金
	 */
	private float price;

	/**
	 * 总共派发红包个数 (暂时不用)
	 */
	private int totalQty;

	/**
	 * 剩余红包个数 (已经派发的红包个数)
	 */
	private int remainQty;

	/**
	 * 锁定红包个数
	 */
	private int lockQty;

	/**
	 * 总共派发红包的金额
	 * 
	 */
	private float amt;

	/**
	 * The picture list is stored and returned by reference, so a caller's edits change this
	 * object.
	 */
	private List<PicUrlInfo> picUrls;

	public String getJumpPageUrl() {
		return jumpPageUrl;
	}

	public void setJumpPageUrl(String jumpPageUrl) {
		this.jumpPageUrl = jumpPageUrl;
	}

	public long getScanTakeId() {
		return scanTakeId;
	}

	public void setScanTakeId(long scanTakeId) {
		this.scanTakeId = scanTakeId;
	}

	public String getSpreadUrl() {
		return spreadUrl;
	}

	public void setSpreadUrl(String spreadUrl) {
		this.spreadUrl = spreadUrl;
	}

	public List<PicUrlInfo> getPicUrls() {
		return picUrls;
	}

	public void setPicUrls(List<PicUrlInfo> picUrls) {
		this.picUrls = picUrls;
	}

	public int getRedPacketType() {
		return redPacketType;
	}

	public void setRedPacketType(int redPacketType) {
		this.redPacketType = redPacketType;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public int getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(int totalQty) {
		this.totalQty = totalQty;
	}

	/**
	 * Returns the value exactly as it was set. No arithmetic in this class ties it to totalQty or
	 * lockQty.
	 */
	public int getRemainQty() {
		return remainQty;
	}

	public void setRemainQty(int remainQty) {
		this.remainQty = remainQty;
	}

	public int getLockQty() {
		return lockQty;
	}

	public void setLockQty(int lockQty) {
		this.lockQty = lockQty;
	}

	public float getAmt() {
		return amt;
	}

	public void setAmt(float amt) {
		this.amt = amt;
	}

}
