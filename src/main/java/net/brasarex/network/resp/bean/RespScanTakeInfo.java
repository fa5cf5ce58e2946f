/*
 * Describes one scan-to-take red packet offer in a response. It holds the offer's id and share
 * link, the related temporary images, the packet type and unit price, and the total, remaining and
 * claimed-but-unused counts. It also holds the account's remaining balance and a jump page URL,
 * and all fields are stored as given.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * <响应-扫码取红包信息>
 */
public class RespScanTakeInfo implements Serializable 
{
	/**
	 * <扫码取红包ID>
	 */
	private long scanTakeId;
	
	/**
	 * <会员扫码取红包分享链接>
	 */
	private String spreadUrl;
	
	/**
	 * <扫码取红包相关的临时图片URL>
	 */
	private List<RespScanPicUrlInfoDto> picUrls;
	
	/**
	 * <红包类型（1：固定额度红包；2：随机额度红包）>
	 */
	private int redPacketType;
	
	/**
	 * <单个红包价格>
	 */
	private BigDecimal price;
	
	/**
	 * <红包数>
	 */
	private int totalQty;
	
	/**
	 * <剩余红包数>
	 */
	private int remainQty;
	
	/**
	 * <已领取未使用的红包数>
	 */
	private int lockQty;
	
	/**
	 * <当前账户剩余余额>
	 */
	private BigDecimal amt;
	
	/**
	 * <关联的跳转页面URL（非首页有效）>
	 */
	private String jumpPageUrl;
	
	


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

	public List<RespScanPicUrlInfoDto> getPicUrls() {
		return picUrls;
	}

	public void setPicUrls(List<RespScanPicUrlInfoDto> picUrls) {
		this.picUrls = picUrls;
	}

	/**
	 * Per the field comment, 1 means a fixed amount and 2 a random amount; any other int is
	 * accepted, and an unset object reads 0.
	 */
	public int getRedPacketType() {
		return redPacketType;
	}

	public void setRedPacketType(int redPacketType) {
		this.redPacketType = redPacketType;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public int getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(int totalQty) {
		this.totalQty = totalQty;
	}

	/**
	 * totalQty, remainQty and lockQty are set separately and never checked against each other, so
	 * remainQty 12 with totalQty 10 is kept as is.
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

	public BigDecimal getAmt() {
		return amt;
	}

	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public String getJumpPageUrl() {
		return jumpPageUrl;
	}

	public void setJumpPageUrl(String jumpPageUrl) {
		this.jumpPageUrl = jumpPageUrl;
	}

	
}
