/*
 * Carries one push message for an account and, when the message concerns an order, that order's
 * details. The first group of fields describes the message: title, content, target page code and
 * its parameter, read state, generation time, and a pair of start and end strings. The second
 * group holds the order code, goods name and id, amount, platform and account promotion rates,
 * profit and order time. Nothing here links the two groups or derives profit from the rates;
 * callers set every field themselves.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AccountPushMsgInfo implements Serializable {
	private long msgPushTaskId;
	private String title;//标题
	/**
	 * The start and end bounds are Strings, unlike msgGenTime which is a Date, so whoever fills
	 * them decides their format.
	 */
	private String msgGenTimeST;//开始时间
	private String msgGenTimeED;//结束时间
	private String pushContent;//推送内容
	private int pushJumpPage; //推送跳转页面 类型
	private String pushPara;//跳转页面所需参数 前端传递
	/**
	 * A boolean field defaults to false, so a new instance reads as unread until setReadFlag(true)
	 * is called.
	 */
	private boolean readFlag;//是否阅读状态 false:未读 true:已读
	private Date msgGenTime;
	
	private String code;//订单号
	private String goodsName;//商品名称
	private BigDecimal orderAmount;//订单金额
	private BigDecimal platformPromotionRate;//平台推广费率
	private BigDecimal accountPromotionRate;//账户推广费率
	private BigDecimal profit;//收益
	private String goodsId;//商品Id
	/**
	 * A primitive long, so an unset order time reads as 0 rather than null; this class does not
	 * fix its unit.
	 */
	private long orderTime;//订单时间
	
	public String getMsgGenTimeST() {
		return msgGenTimeST;
	}
	public void setMsgGenTimeST(String msgGenTimeST) {
		this.msgGenTimeST = msgGenTimeST;
	}
	public String getMsgGenTimeED() {
		return msgGenTimeED;
	}
	public void setMsgGenTimeED(String msgGenTimeED) {
		this.msgGenTimeED = msgGenTimeED;
	}
	public long getMsgPushTaskId() {
		return msgPushTaskId;
	}
	public void setMsgPushTaskId(long msgPushTaskId) {
		this.msgPushTaskId = msgPushTaskId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPushContent() {
		return pushContent;
	}
	public void setPushContent(String pushContent) {
		this.pushContent = pushContent;
	}
	public int getPushJumpPage() {
		return pushJumpPage;
	}
	public void setPushJumpPage(int pushJumpPage) {
		this.pushJumpPage = pushJumpPage;
	}
	public String getPushPara() {
		return pushPara;
	}
	public void setPushPara(String pushPara) {
		this.pushPara = pushPara;
	}
	/**
	 * The boolean getter uses the is prefix, which JavaBean tools map to a property named
	 * readFlag.
	 */
	public boolean isReadFlag() {
		return readFlag;
	}
	public void setReadFlag(boolean readFlag) {
		this.readFlag = readFlag;
	}
	public Date getMsgGenTime() {
		return msgGenTime;
	}
	public void setMsgGenTime(Date msgGenTime) {
		this.msgGenTime = msgGenTime;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}
	public BigDecimal getPlatformPromotionRate() {
		return platformPromotionRate;
	}
	public void setPlatformPromotionRate(BigDecimal platformPromotionRate) {
		this.platformPromotionRate = platformPromotionRate;
	}
	public BigDecimal getAccountPromotionRate() {
		return accountPromotionRate;
	}
	public void setAccountPromotionRate(BigDecimal accountPromotionRate) {
		this.accountPromotionRate = accountPromotionRate;
	}
	public BigDecimal getProfit() {
		return profit;
	}
	public void setProfit(BigDecimal profit) {
		this.profit = profit;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public void setOrderTime(long orderTime) {
		this.orderTime = orderTime;
	}
	public long getOrderTime() {
		return orderTime;
	}
	
}
