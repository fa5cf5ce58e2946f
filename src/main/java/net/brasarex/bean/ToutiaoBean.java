/*
 * Represents one item of a mixed feed list. News fields such as title, images, source, detail URL
 * and publish time sit beside order fields such as order id, reward and status, plus an optional
 * AdvertisementBean. It implements MultiItemEntity, so a multi-type list adapter from that library
 * calls getItemType to choose each row's layout, and that value is whatever setItemType stored.
 * getTimeAgo turns a timestamp in seconds into a short relative label.
 */
package net.brasarex.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Date;

public class ToutiaoBean implements Serializable, MultiItemEntity {
	private int hasClaim;
	/**
	 * images is one String, and this class does no splitting or parsing of it.
	 */
	private String images;
	/**
	 * No unit is fixed for pub_time here. getTimeAgo expects seconds, so pass pub_time to it only
	 * if the value is stored in seconds.
	 */
	private long pub_time;
	private String source;
	private String detail_url;
	private String title;
	private String type;
	/**
	 * Defaults to 0 until setItemType is called, so any item that is not given a type is reported
	 * to the adapter as type 0.
	 */
	private int itemType;
	/**
	 * Null unless setAd was called.
	 */
	private AdvertisementBean ad;

	public long getOrderId() {
		return orderId;
	}
	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getSubtitle() {
		return subtitle;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public long getDefineId() {
		return defineId;
	}
	public void setDefineId(long defineId) {
		this.defineId = defineId;
	}
	public int getOrderType() {
		return orderType;
	}
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	public long getSellerAccountId() {
		return sellerAccountId;
	}
	public void setSellerAccountId(long sellerAccountId) {
		this.sellerAccountId = sellerAccountId;
	}
	public long getTaskAccountId() {
		return taskAccountId;
	}
	public void setTaskAccountId(long taskAccountId) {
		this.taskAccountId = taskAccountId;
	}
	public int getResType() {
		return resType;
	}
	public void setResType(int resType) {
		this.resType = resType;
	}
	public long getResId() {
		return resId;
	}
	public void setResId(long resId) {
		this.resId = resId;
	}
	public long getAccountTaskId() {
		return accountTaskId;
	}
	public void setAccountTaskId(long accountTaskId) {
		this.accountTaskId = accountTaskId;
	}
	public float getRedManProfit() {
		return redManProfit;
	}
	public void setRedManProfit(float redManProfit) {
		this.redManProfit = redManProfit;
	}
	public int getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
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
	public boolean isHallTopFlag() {
		return hallTopFlag;
	}
	public void setHallTopFlag(boolean hallTopFlag) {
		this.hallTopFlag = hallTopFlag;
	}
	public boolean isOfficialCertificationFlag() {
		return officialCertificationFlag;
	}
	public void setOfficialCertificationFlag(boolean officialCertificationFlag) {
		this.officialCertificationFlag = officialCertificationFlag;
	}
	/**
	 * These order-side fields are declared after their accessors, which makes no difference to
	 * Java; they default to 0, false or null.
	 */
	private long orderId;
	private String orderName;
	private String subtitle;
	private long defineId;
	private int orderType;
	private long sellerAccountId;
	private long taskAccountId;
	private int resType;
	private long resId;
	private long accountTaskId;
	private float redManProfit;
	private int orderStatus;
	private Date startDate;
	private Date endDate;
	private int spreadType;
	private boolean hallTopFlag;
	private boolean officialCertificationFlag;

	public AdvertisementBean getAd() {
		return ad;
	}

	public void setAd(AdvertisementBean ad) {
		this.ad = ad;
	}

	public long getPub_time() {
		return pub_time;
	}

	public void setPub_time(long pub_time) {
		this.pub_time = pub_time;
	}
	
	/**
	 * Needed by MultiItemEntity; it returns the stored itemType without computing anything.
	 */
	@Override
	public int getItemType() {
		return itemType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getDetail_url() {
		return detail_url;
	}

	public void setDetail_url(String detail_url) {
		this.detail_url = detail_url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	// timestamp is in seconds; the difference is computed in milliseconds
	public String getTimeAgo(long timestamp) {
		// The result comes only from the argument and the current clock, never from this bean's
		// own fields.
		long currentMillis = System.currentTimeMillis();
		// The seconds argument is turned into milliseconds before subtracting. A timestamp in the
		// future makes difference negative, every unit below then comes out 0 or less, and the
		// result is 刚刚.
		long difference = currentMillis - timestamp * 1000L;
		long year = difference / (1000L * 60 * 60 * 24 * 360);
		// The largest unit with a positive count wins. For example, 45 days ago gives month = 1,
		// so the result is 1月前 even though day is 45.
		long month = difference / (1000L * 60 * 60 * 24 * 30);
		// day, hour and minute use int products. 1000 * 60 * 60 * 24 is 86,400,000, well inside
		// int range.
		long day = difference / (1000 * 60 * 60 * 24);
		long reminDifference = difference % (1000 * 60 * 60 * 24);
		// hour and minute come from the remainder within the current day. For example, 2 hours 5
		// minutes ago gives difference 7,500,000 ms, so day is 0, hour is 2 and the result is
		// 2小时前.
		long hour = reminDifference / (1000 * 60 * 60);
		reminDifference = reminDifference % (1000 * 60 * 60);
		long minute = reminDifference / (1000 * 60);
		// Anything under one minute falls through to 刚刚.
		return (year > 0) ? year + "年前"
				:(month > 0)? month + "月前"
						: (day > 0) ? day + "天前"
								: (hour > 0) ? hour + "小时前"
										: (minute > 0) ? minute + "分钟前" : "刚刚";
	}

	public void setHasClaim(int hasClaim) {
		this.hasClaim = hasClaim;
	}

	public int getHasClaim() {
		return hasClaim;
	}
}
