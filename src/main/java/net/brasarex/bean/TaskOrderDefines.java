/*
 * Describes one order definition as a serializable bean whose getters and setters store and return
 * references unchanged. Besides ids, dates and the resType, spreadType and spreadChannel codes, it
 * carries one nullable holder per kind of promotion. These include shared text, link, video,
 * article, live broadcast, in-store ticket, scan-to-take and share-to-buy. Nothing here decides
 * which holders are filled or checks that they match spreadType. TaskInfo reaches this object
 * through its orderTaskDefines field.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 订单 信息
 *
 */
public class TaskOrderDefines implements Serializable {
	/**
	 * Primitive fields default to 0 or false, while the dates and every object field default to
	 * null. That includes the label list, which, unlike the lists in TaskInfo, is not created up
	 * front.
	 */
	private long defineId;
	private Date startDate;
	private Date endDate;
	private int resType;

	/**
	 * spreadType and spreadChannel are integer codes kept exactly as given; this class does no
	 * mapping from them to the promotion holders below.
	 */
	private int spreadType;

	private int spreadChannel;

	private NewsMediaInfo newsMediaInfo;
	/**
	 * There are two separate ticket holders, merchantStoreArrivalTicketInfo and arrivalTicketInfo,
	 * and this class neither links nor reconciles them.
	 */
	private MerchantStoreArrivalTicketInfo merchantStoreArrivalTicketInfo;
	/**
	 * Defaults to false until setCanPlatformModifyCopy is called.
	 */
	private boolean canPlatformModifyCopy;
	/**
	 * Null until set. The getter returns this same list object, so changes made through it affect
	 * the bean.
	 */
	private List<OrderTaskLabelMatchInfo> orderTaskLabelMatchInfos;
	/**
	 * Holds one OrderAppointResInfo object, not a list; its getter and setter carry the same name
	 * as the field.
	 */
	private OrderAppointResInfo orderAppointResInfos;
	private ShareTextInfo shareTextInfo;
	private ShareLinkInfo shareLinkInfo;
	private ShareVideoInfo shareVideoInfo;
	/**
	 * The field is named weChatPubNumArticleInfoDto, but its accessors are
	 * getWeChatPubNumArticleInfo and setWeChatPubNumArticleInfo. Code that maps by field name and
	 * code that maps by accessor name therefore see different keys, and a rename must keep that in
	 * mind.
	 */
	private WeChatPubNumArticleInfo weChatPubNumArticleInfoDto;
	private LiveBroadcastInfo liveBroadcastInfo;
	private ShareArticleInfo shareArticleInfo;
	// 线下到店领
	private ArrivalTicketInfo arrivalTicketInfo;
	// 扫码接单
	private ScanTakeInfo scanTakeInfo;
	// 单品分享购买
	private SingleProductSharePurchaseInfo singleProductSharePurchaseInfo;
	// 文章分享购买
	private ArticleSharePurchaseInfo articleSharePurchaseInfo;
	
	private String spreadDemand;	// 推广需求
	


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

	/**
	 * The getter returns the stored reference or null; no default object is created.
	 */
	public MerchantStoreArrivalTicketInfo getMerchantStoreArrivalTicketInfo() {
		return merchantStoreArrivalTicketInfo;
	}

	public void setMerchantStoreArrivalTicketInfo(MerchantStoreArrivalTicketInfo merchantStoreArrivalTicketInfo) {
		this.merchantStoreArrivalTicketInfo = merchantStoreArrivalTicketInfo;
	}

	public boolean isCanPlatformModifyCopy() {
		return canPlatformModifyCopy;
	}

	public void setCanPlatformModifyCopy(boolean canPlatformModifyCopy) {
		this.canPlatformModifyCopy = canPlatformModifyCopy;
	}

	/**
	 * @return the orderTaskLabelMatchInfos
	 */
	public List<OrderTaskLabelMatchInfo> getOrderTaskLabelMatchInfos() {
		return orderTaskLabelMatchInfos;
	}

	/**
	 * @param orderTaskLabelMatchInfos the orderTaskLabelMatchInfos to set
	 */
	public void setOrderTaskLabelMatchInfos(List<OrderTaskLabelMatchInfo> orderTaskLabelMatchInfos) {
		this.orderTaskLabelMatchInfos = orderTaskLabelMatchInfos;
	}

	/**
	 * @return the orderAppointResInfos
	 */
	public OrderAppointResInfo getOrderAppointResInfos() {
		return orderAppointResInfos;
	}

	/**
	 * @param orderAppointResInfos the orderAppointResInfos to set
	 */
	public void setOrderAppointResInfos(OrderAppointResInfo orderAppointResInfos) {
		this.orderAppointResInfos = orderAppointResInfos;
	}

	/**
	 * @return the shareTextInfo
	 */
	public ShareTextInfo getShareTextInfo() {
		return shareTextInfo;
	}

	/**
	 * @param shareTextInfo the shareTextInfo to set
	 */
	public void setShareTextInfo(ShareTextInfo shareTextInfo) {
		this.shareTextInfo = shareTextInfo;
	}

	/**
	 * @return the shareLinkInfo
	 */
	public ShareLinkInfo getShareLinkInfo() {
		return shareLinkInfo;
	}

	/**
	 * @param shareLinkInfo the shareLinkInfo to set
	 */
	public void setShareLinkInfo(ShareLinkInfo shareLinkInfo) {
		this.shareLinkInfo = shareLinkInfo;
	}

	/**
	 * @return the shareVideoInfo
	 */
	public ShareVideoInfo getShareVideoInfo() {
		return shareVideoInfo;
	}

	/**
	 * @param shareVideoInfo the shareVideoInfo to set
	 */
	public void setShareVideoInfo(ShareVideoInfo shareVideoInfo) {
		this.shareVideoInfo = shareVideoInfo;
	}
	/**
	 * @return the weChatPubNumArticleInfoDto
	 */
	public WeChatPubNumArticleInfo getWeChatPubNumArticleInfo() {
		return weChatPubNumArticleInfoDto;
	}

	/**
	 * @param weChatPubNumArticleInfoDto the weChatPubNumArticleInfoDto to set
	 */
	public void setWeChatPubNumArticleInfo(WeChatPubNumArticleInfo weChatPubNumArticleInfoDto) {
		this.weChatPubNumArticleInfoDto = weChatPubNumArticleInfoDto;
	}

	/**
	 * @return the shareArticleInfo
	 */
	public ShareArticleInfo getShareArticleInfo() {
		return shareArticleInfo;
	}

	/**
	 * @param shareArticleInfo the shareArticleInfo to set
	 */
	public void setShareArticleInfo(ShareArticleInfo shareArticleInfo) {
		this.shareArticleInfo = shareArticleInfo;
	}

	public LiveBroadcastInfo getLiveBroadcastInfo() {
		return liveBroadcastInfo;
	}

	public void setLiveBroadcastInfo(LiveBroadcastInfo liveBroadcastInfo) {
		this.liveBroadcastInfo = liveBroadcastInfo;
	}

	public ArrivalTicketInfo getArrivalTicketInfo() {
		return arrivalTicketInfo;
	}

	public void setArrivalTicketInfo(ArrivalTicketInfo arrivalTicketInfo) {
		this.arrivalTicketInfo = arrivalTicketInfo;
	}

	/**
	 * @return the scanTakeInfo
	 */
	public ScanTakeInfo getScanTakeInfo() {
		return scanTakeInfo;
	}

	/**
	 * @param scanTakeInfo the scanTakeInfo to set
	 */
	public void setScanTakeInfo(ScanTakeInfo scanTakeInfo) {
		this.scanTakeInfo = scanTakeInfo;
	}

	/**
	 * @return the singleProductSharePurchaseInfo
	 */
	public SingleProductSharePurchaseInfo getSingleProductSharePurchaseInfo() {
		return singleProductSharePurchaseInfo;
	}

	/**
	 * @param singleProductSharePurchaseInfo the singleProductSharePurchaseInfo to set
	 */
	public void setSingleProductSharePurchaseInfo(SingleProductSharePurchaseInfo singleProductSharePurchaseInfo) {
		this.singleProductSharePurchaseInfo = singleProductSharePurchaseInfo;
	}

	/**
	 * @return the articleSharePurchaseInfo
	 */
	public ArticleSharePurchaseInfo getArticleSharePurchaseInfo() {
		// Like every holder getter in this class, it returns null when the matching setter was
		// never called.
		return articleSharePurchaseInfo;
	}

	/**
	 * @param articleSharePurchaseInfo the articleSharePurchaseInfo to set
	 */
	public void setArticleSharePurchaseInfo(ArticleSharePurchaseInfo articleSharePurchaseInfo) {
		this.articleSharePurchaseInfo = articleSharePurchaseInfo;
	}

}
