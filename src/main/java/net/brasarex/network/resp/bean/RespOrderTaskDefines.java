/*
 * Holds an order's task definition: its schedule, its resource and spread settings, its
 * label-matching conditions and appointed resources, plus one slot for each spread type's specific
 * content. spreadType is a numeric code with no mapping in this class. Nothing here ties that code
 * to which slot is filled or keeps the other slots null, so readers must pick the slot themselves.
 * Every member is a plain accessor over a private field.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 订单任务定义表
 */
public class RespOrderTaskDefines implements Serializable {

	private long defineId;// 任务Id
	private int resType;// 资源类型
	/**
	 * startDate and endDate bound the tracking task. Nothing here checks that start comes before
	 * end, and both getters hand out the mutable Date stored inside.
	 */
	private Date startDate;// 订单跟踪任务开始日期
	private Date endDate;// 订单跟踪任务结束日期
	/**
	 * Selects which of the per-type content fields below is meaningful, but this class never reads
	 * it to choose a field.
	 */
	private int spreadType;// 传播类型
	private String spreadDemand;// 传播需求
	private int spreadChannel;// 传播渠道
	/**
	 * Primitive boolean that defaults to false, so the platform may not modify the copy unless the
	 * sender sets it.
	 */
	private boolean canPlatformModifyCopy;// 平台可否修改文案标志
	/**
	 * Both lists are held by reference and returned as given. Each label match or appointed
	 * resource is one element, and either list may be null rather than empty.
	 */
	private List<RespOrderTaskLabelMatchInfo> orderTaskLabelMatchInfos;// 任务条件标签匹配关系
	private List<RespOrderAppointResInfo> orderAppointResInfos;// 指定投放资源记录

	/**
	 * Eleven per-type content fields follow, one per spread type. Each stays null unless set, and
	 * several may be set at once, because no setter clears the others.
	 */
	private RespShareTextInfo shareTextInfo;// 传播类型：分享文字
	private RespShareLinkInfo shareLinkInfo;// 传播类型：分享链接
	private RespShareVideoInfo shareVideoInfo;// 传播类型：分享视频
	private RespWeChatPubNumArticleInfo weChatPubNumArticleInfo;// 传播类型：公众号
	private RespNewsMediaInfo newsMediaInfo;// 传播类型：新闻头条
	private RespLiveBroadcastInfo liveBroadcastInfo;// 传播类型：直播
	private RespShareArticleInfo shareArticleInfo;// 传播类型：转发到朋友圈
	private RespArrivalTicketInfo arrivalTicketInfo;// 传播类型：到店领取优惠券模式
	private RespScanTakeInfo scanTakeInfo;// 传播类型：扫码领取优惠券模式
	private RespSingleProductSharePurchaseInfo singleProductSharePurchaseInfo;// 传播类型：单品转发购买模式

	/**
	 * Declared apart from the other content fields but handled the same way: a plain nullable
	 * reference with its own accessor pair.
	 */
	private RespArticleSharePurchaseInfo articleSharePurchaseInfo;// 传播类型：转发文章购买模式

	public long getDefineId() {
		return defineId;
	}

	public void setDefineId(long defineId) {
		this.defineId = defineId;
	}

	public int getResType() {
		return resType;
	}

	public void setResType(int resType) {
		this.resType = resType;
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

	public String getSpreadDemand() {
		return spreadDemand;
	}

	public void setSpreadDemand(String spreadDemand) {
		this.spreadDemand = spreadDemand;
	}

	public int getSpreadChannel() {
		return spreadChannel;
	}

	public void setSpreadChannel(int spreadChannel) {
		this.spreadChannel = spreadChannel;
	}

	public boolean isCanPlatformModifyCopy() {
		return canPlatformModifyCopy;
	}

	public void setCanPlatformModifyCopy(boolean canPlatformModifyCopy) {
		this.canPlatformModifyCopy = canPlatformModifyCopy;
	}

	public List<RespOrderTaskLabelMatchInfo> getOrderTaskLabelMatchInfos() {
		return orderTaskLabelMatchInfos;
	}

	public void setOrderTaskLabelMatchInfos(
			List<RespOrderTaskLabelMatchInfo> orderTaskLabelMatchInfos) {
		this.orderTaskLabelMatchInfos = orderTaskLabelMatchInfos;
	}

	public List<RespOrderAppointResInfo> getOrderAppointResInfos() {
		return orderAppointResInfos;
	}

	public void setOrderAppointResInfos(
			List<RespOrderAppointResInfo> orderAppointResInfos) {
		this.orderAppointResInfos = orderAppointResInfos;
	}

	public RespShareTextInfo getShareTextInfo() {
		return shareTextInfo;
	}

	public void setShareTextInfo(RespShareTextInfo shareTextInfo) {
		this.shareTextInfo = shareTextInfo;
	}

	public RespShareLinkInfo getShareLinkInfo() {
		return shareLinkInfo;
	}

	public void setShareLinkInfo(RespShareLinkInfo shareLinkInfo) {
		this.shareLinkInfo = shareLinkInfo;
	}

	public RespShareVideoInfo getShareVideoInfo() {
		return shareVideoInfo;
	}

	public void setShareVideoInfo(RespShareVideoInfo shareVideoInfo) {
		this.shareVideoInfo = shareVideoInfo;
	}

	public RespWeChatPubNumArticleInfo getWeChatPubNumArticleInfo() {
		return weChatPubNumArticleInfo;
	}

	public void setWeChatPubNumArticleInfo(
			RespWeChatPubNumArticleInfo weChatPubNumArticleInfo) {
		this.weChatPubNumArticleInfo = weChatPubNumArticleInfo;
	}

	public RespNewsMediaInfo getNewsMediaInfo() {
		return newsMediaInfo;
	}

	public void setNewsMediaInfo(RespNewsMediaInfo newsMediaInfo) {
		this.newsMediaInfo = newsMediaInfo;
	}

	public RespLiveBroadcastInfo getLiveBroadcastInfo() {
		return liveBroadcastInfo;
	}

	public void setLiveBroadcastInfo(RespLiveBroadcastInfo liveBroadcastInfo) {
		this.liveBroadcastInfo = liveBroadcastInfo;
	}

	public RespShareArticleInfo getShareArticleInfo() {
		return shareArticleInfo;
	}

	public void setShareArticleInfo(RespShareArticleInfo shareArticleInfo) {
		this.shareArticleInfo = shareArticleInfo;
	}

	public RespArrivalTicketInfo getArrivalTicketInfo() {
		return arrivalTicketInfo;
	}

	public void setArrivalTicketInfo(RespArrivalTicketInfo arrivalTicketInfo) {
		this.arrivalTicketInfo = arrivalTicketInfo;
	}

	public RespScanTakeInfo getScanTakeInfo() {
		return scanTakeInfo;
	}

	public void setScanTakeInfo(RespScanTakeInfo scanTakeInfo) {
		this.scanTakeInfo = scanTakeInfo;
	}

	public RespSingleProductSharePurchaseInfo getSingleProductSharePurchaseInfo() {
		return singleProductSharePurchaseInfo;
	}

	public void setSingleProductSharePurchaseInfo(
			RespSingleProductSharePurchaseInfo singleProductSharePurchaseInfo) {
		this.singleProductSharePurchaseInfo = singleProductSharePurchaseInfo;
	}

	public RespArticleSharePurchaseInfo getArticleSharePurchaseInfo() {
		return articleSharePurchaseInfo;
	}

	public void setArticleSharePurchaseInfo(
			RespArticleSharePurchaseInfo articleSharePurchaseInfo) {
		this.articleSharePurchaseInfo = articleSharePurchaseInfo;
	}
}
