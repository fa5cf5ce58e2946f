/*
 * Serializable holder for one order task definition: an id, a start and end date, integer codes
 * for spread type, spread channel and resource type, a flag for whether the platform may modify
 * the copy, lists of label matches and appointed resources, one block per content kind, and a
 * free-text demand. Each field has only a plain getter and setter, with no validation or defaults.
 * Object fields and lists therefore stay null until set, numbers start at 0, and the boolean
 * starts at false.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so the Java runtime computes one from the class shape. Adding,
 * removing or retyping a field changes that id, and instances serialized before the change can no
 * longer be read back.
 */
public class OrderTaskDefines implements Serializable {
	private long defineId;
	/**
	 * Date is mutable, and the setter and getter pass the same reference through. A caller that
	 * changes the Date later changes this definition's window too.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * Held as a raw int code, like spreadChannel and resType; nothing here limits the range or
	 * checks it against the content blocks below.
	 */
	private int spreadType;
	private int spreadChannel;
	private NewsMediaInfo newsMediaInfo;
	private int resType;
	/**
	 * Being a primitive boolean, this reads false whenever it was never set, so "not set" and "not
	 * allowed" look the same.
	 */
	private boolean canPlatformModifyCopy;
	/**
	 * Each list is stored and returned as the same instance, not a copy, so adding to the returned
	 * list changes this object.
	 */
	private List<OrderTaskLabelMatchInfo> orderTaskLabelMatchInfos;
	private List<OrderAppointResInfo> orderAppointResInfos;
	/**
	 * Every content block sits side by side, and nothing here requires that only the block
	 * matching spreadType is filled; any number of them may be set or left null.
	 */
	private ShareTextInfo shareTextInfo;
	private ShareLinkInfo shareLinkInfo;
	private ShareVideoInfo shareVideoInfo;
	private WeChatPubNumArticleInfo weChatPubNumArticleInfo;
	private LiveBroadcastInfo liveBroadcastInfo;
	private ShareArticleInfo shareArticleInfo;
	private ArrivalTicketInfo arrivalTicketInfo;
	private ScanTakeInfo scanTakeInfo;
	private SingleProductSharePurchaseInfo singleProductSharePurchaseInfo;// 单品促销
	private ArticleSharePurchaseInfo articleSharePurchaseInfo;// 文章促销
	private String spreadDemand;// 推广需求

	public String getSpreadDemand() {
		return spreadDemand;
	}

	public void setSpreadDemand(String spreadDemand) {
		this.spreadDemand = spreadDemand;
	}

	public int getResType() {
		return resType;
	}

	public void setResType(int resType) {
		this.resType = resType;
	}

	public long getDefineId() {
		return defineId;
	}

	public void setDefineId(long defineId) {
		this.defineId = defineId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public int getSpreadType() {
		return spreadType;
	}

	public void setSpreadType(int spreadType) {
		this.spreadType = spreadType;
	}

	public int getSpreadChannel() {
		return spreadChannel;
	}

	public void setSpreadChannel(int spreadChannel) {
		this.spreadChannel = spreadChannel;
	}

	public NewsMediaInfo getNewsMediaInfo() {
		return newsMediaInfo;
	}

	public void setNewsMediaInfo(NewsMediaInfo newsMediaInfo) {
		this.newsMediaInfo = newsMediaInfo;
	}

	public boolean isCanPlatformModifyCopy() {
		return canPlatformModifyCopy;
	}

	public void setCanPlatformModifyCopy(boolean canPlatformModifyCopy) {
		this.canPlatformModifyCopy = canPlatformModifyCopy;
	}

	/**
	 * Returns null until setOrderTaskLabelMatchInfos has been called, so callers iterating over it
	 * must check for null first.
	 */
	public List<OrderTaskLabelMatchInfo> getOrderTaskLabelMatchInfos() {
		return orderTaskLabelMatchInfos;
	}

	public void setOrderTaskLabelMatchInfos(List<OrderTaskLabelMatchInfo> orderTaskLabelMatchInfos) {
		this.orderTaskLabelMatchInfos = orderTaskLabelMatchInfos;
	}

	public List<OrderAppointResInfo> getOrderAppointResInfos() {
		return orderAppointResInfos;
	}

	public void setOrderAppointResInfos(List<OrderAppointResInfo> orderAppointResInfos) {
		this.orderAppointResInfos = orderAppointResInfos;
	}

	public ShareTextInfo getShareTextInfo() {
		return shareTextInfo;
	}

	public void setShareTextInfo(ShareTextInfo shareTextInfo) {
		this.shareTextInfo = shareTextInfo;
	}

	public ShareLinkInfo getShareLinkInfo() {
		return shareLinkInfo;
	}

	public void setShareLinkInfo(ShareLinkInfo shareLinkInfo) {
		this.shareLinkInfo = shareLinkInfo;
	}

	public ShareVideoInfo getShareVideoInfo() {
		return shareVideoInfo;
	}

	public void setShareVideoInfo(ShareVideoInfo shareVideoInfo) {
		this.shareVideoInfo = shareVideoInfo;
	}

	public WeChatPubNumArticleInfo getWeChatPubNumArticleInfo() {
		return weChatPubNumArticleInfo;
	}

	public void setWeChatPubNumArticleInfo(WeChatPubNumArticleInfo weChatPubNumArticleInfo) {
		this.weChatPubNumArticleInfo = weChatPubNumArticleInfo;
	}

	public LiveBroadcastInfo getLiveBroadcastInfo() {
		return liveBroadcastInfo;
	}

	public void setLiveBroadcastInfo(LiveBroadcastInfo liveBroadcastInfo) {
		this.liveBroadcastInfo = liveBroadcastInfo;
	}

	public ShareArticleInfo getShareArticleInfo() {
		return shareArticleInfo;
	}

	public void setShareArticleInfo(ShareArticleInfo shareArticleInfo) {
		this.shareArticleInfo = shareArticleInfo;
	}

	public ArrivalTicketInfo getArrivalTicketInfo() {
		return arrivalTicketInfo;
	}

	public void setArrivalTicketInfo(ArrivalTicketInfo arrivalTicketInfo) {
		this.arrivalTicketInfo = arrivalTicketInfo;
	}

	public ScanTakeInfo getScanTakeInfo() {
		return scanTakeInfo;
	}

	public void setScanTakeInfo(ScanTakeInfo scanTakeInfo) {
		this.scanTakeInfo = scanTakeInfo;
	}

	public SingleProductSharePurchaseInfo getSingleProductSharePurchaseInfo() {
		return singleProductSharePurchaseInfo;
	}

	public void setSingleProductSharePurchaseInfo(SingleProductSharePurchaseInfo singleProductSharePurchaseInfo) {
		this.singleProductSharePurchaseInfo = singleProductSharePurchaseInfo;
	}

	public ArticleSharePurchaseInfo getArticleSharePurchaseInfo() {
		return articleSharePurchaseInfo;
	}

	public void setArticleSharePurchaseInfo(ArticleSharePurchaseInfo articleSharePurchaseInfo) {
		this.articleSharePurchaseInfo = articleSharePurchaseInfo;
	}

}
