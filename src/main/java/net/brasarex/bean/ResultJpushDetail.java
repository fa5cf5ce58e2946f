/*
 * Carries the payload of one push message about a task or order. It holds ids, a main-or-sub task
 * flag, product and order figures, promotion rates, push text, a jump target, site details and the
 * red-packet amount. Money amounts and rates arrive as strings, while times and most ids are
 * numeric. Each field is plain storage behind a getter and setter. The sub-task id field is
 * declared after the first accessors but behaves like the others.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class ResultJpushDetail implements Serializable {

	/**
	 * This id is a String here, while ResJpushDetail holds the same-named id as a long, so a value
	 * passed between the two beans must be converted.
	 */
	private String msgPushTaskId;
	/**
	 * 任务消息0=主任务<br>
	 * 1=子任务
	 */
	private int resType;

	private String goodsId;
	private String note;
	/**
	 * A primitive long, so an absent order time reads as 0 rather than null.
	 */
	private long orderTime;
	private String title;
	/**
	 * Profit, both promotion rates and the order amount are text. Any arithmetic must parse them
	 * first and cope with null or non-numeric values.
	 */
	private String profit;
	private String productName;
	private String accountPromotionRate;
	private String orderAmount;
	private String platformPromotionRate;
	private int realNameCertifiedType;
	private String pushContent;
	/**
	 * This is the only boxed numeric id, so it alone can be null. defineId and accountTaskId
	 * default to 0.
	 */
	private Long orderId;
	private int orderType;
	private int spreadType;
	private long defineId;
	private int pushJumpPage;
	private String siteUrl;
	private String siteName;

	/**
	 * 悟空红包金额
	 */
	private float redManProfit;// float 悟空红包

	public long getDefineId() {
		return defineId;
	}

	public void setDefineId(long defineId) {
		this.defineId = defineId;
	}

	/**
	 * Returned as a float, so an amount such as 0.10 comes back as the nearest float value.
	 */
	public float getRedManProfit() {
		return redManProfit;
	}

	public void setRedManProfit(float redManProfit) {
		this.redManProfit = redManProfit;
	}

	/**
	 * 子任务id
	 */
	private long accountTaskId;

	/**
	 * Returns 0 when the field was never set, which cannot be told apart from an explicit 0.
	 */
	public long getAccountTaskId() {
		return accountTaskId;
	}

	public void setAccountTaskId(long accountTaskId) {
		this.accountTaskId = accountTaskId;
	}

	public int getResType() {
		return resType;
	}

	public void setResType(int resType) {
		this.resType = resType;
	}

	public String getMsgPushTaskId() {
		return msgPushTaskId;
	}

	public void setMsgPushTaskId(String msgPushTaskId) {
		this.msgPushTaskId = msgPushTaskId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public long getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(long orderTime) {
		this.orderTime = orderTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public String getProfit() {
		return profit;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getAccountPromotionRate() {
		return accountPromotionRate;
	}

	public void setAccountPromotionRate(String accountPromotionRate) {
		this.accountPromotionRate = accountPromotionRate;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getPlatformPromotionRate() {
		return platformPromotionRate;
	}

	public void setPlatformPromotionRate(String platformPromotionRate) {
		this.platformPromotionRate = platformPromotionRate;
	}

	public int getRealNameCertifiedType() {
		return realNameCertifiedType;
	}

	public void setRealNameCertifiedType(int realNameCertifiedType) {
		this.realNameCertifiedType = realNameCertifiedType;
	}

	
	public String getPushContent() {
		return pushContent;
	}

	public void setPushContent(String pushContent) {
		this.pushContent = pushContent;
	}

	
	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public int getSpreadType() {
		return spreadType;
	}

	public void setSpreadType(int spreadType) {
		this.spreadType = spreadType;
	}

	/**
	 * Returns the jump page code exactly as stored; no range check happens here.
	 */
	public int getPushJumpPage() {
		return pushJumpPage;
	}

	public void setPushJumpPage(int pushJumpPage) {
		this.pushJumpPage = pushJumpPage;
	}

	public String getSiteUrl() {
		return siteUrl;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

}
