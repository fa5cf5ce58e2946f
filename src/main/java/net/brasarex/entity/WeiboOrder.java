package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class WeiboOrder implements Serializable {

	private String activityName;
	private String img;
	private Integer activityType;
	private String language;
	private String startTime;
	private String endTime;
	private String phone;
	private String qq;
	private String remark;
	private int isChoose;
	private String taskPrice;
	private Integer taskNum;
	private int state;
	private String showprice;
	private Integer completeTasknum;
	private int reportNum;
	private String zfLink;
	private int zftype;
	private String zflanguage;
	private Float money;
	private String activityStartTime;
	private String activityEndTime;
	private String shareLink;
	private String shareWord;
	private List<String> imgList;
	private String title;
	private String details;
	private int reportMerchantsNum;
	private int editNumber;
	private int isSubmit;
	private String endTimeLimit;
	private int timeSpace;
	private String userId;
	private String updateTime;
	private int id;
	private String registerUrl;
	private String appealStatus;
	private List<RedReply> redReplies;
	private int orderType;
	private List<String> headImages;
	private String taskImg;
	private int taskType;
	private String orderId;
	private Integer isArea;
	private List<String> citys;
	private int isShow;
	private int isRandomEnvelope;
	private String shareLinkHidden;
	private int tpIsShare;
	private int batchOrderNum;
	private List<String> sumbMitimgList;
	private String orderUserName;
	private String rek;
	private String busdetail;
	private int isClickTaks;
	private List<OrderSource> orderSourceList;
	private String remainingTime;
	private String day;
	private String hour;
	private String min;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public Integer getActivityType() {
		return activityType;
	}

	public void setActivityType(Integer activityType) {
		this.activityType = activityType;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getIsChoose() {
		return isChoose;
	}

	public void setIsChoose(int isChoose) {
		this.isChoose = isChoose;
	}

	public String getTaskPrice() {
		return taskPrice;
	}

	public void setTaskPrice(String taskPrice) {
		this.taskPrice = taskPrice;
	}

	public Integer getTaskNum() {
		return taskNum;
	}

	public void setTaskNum(Integer taskNum) {
		this.taskNum = taskNum;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getShowprice() {
		return showprice;
	}

	public void setShowprice(String showprice) {
		this.showprice = showprice;
	}

	public Integer getCompleteTasknum() {
		return completeTasknum;
	}

	public void setCompleteTasknum(Integer completeTasknum) {
		this.completeTasknum = completeTasknum;
	}

	public int getReportNum() {
		return reportNum;
	}

	public void setReportNum(int reportNum) {
		this.reportNum = reportNum;
	}

	public String getZfLink() {
		return zfLink;
	}

	public void setZfLink(String zfLink) {
		this.zfLink = zfLink;
	}

	public int getZftype() {
		return zftype;
	}

	public void setZftype(int zftype) {
		this.zftype = zftype;
	}

	public String getZflanguage() {
		return zflanguage;
	}

	public void setZflanguage(String zflanguage) {
		this.zflanguage = zflanguage;
	}

	public Float getMoney() {
		return money;
	}

	public void setMoney(Float money) {
		this.money = money;
	}

	public String getActivityStartTime() {
		return activityStartTime;
	}

	public void setActivityStartTime(String activityStartTime) {
		this.activityStartTime = activityStartTime;
	}

	public String getActivityEndTime() {
		return activityEndTime;
	}

	public void setActivityEndTime(String activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public String getShareLink() {
		return shareLink;
	}

	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}

	public String getShareWord() {
		return shareWord;
	}

	public void setShareWord(String shareWord) {
		this.shareWord = shareWord;
	}

	public List<String> getImgList() {
		return imgList;
	}

	public void setImgList(List<String> imgList) {
		this.imgList = imgList;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public int getReportMerchantsNum() {
		return reportMerchantsNum;
	}

	public void setReportMerchantsNum(int reportMerchantsNum) {
		this.reportMerchantsNum = reportMerchantsNum;
	}

	public int getEditNumber() {
		return editNumber;
	}

	public void setEditNumber(int editNumber) {
		this.editNumber = editNumber;
	}

	public int getIsSubmit() {
		return isSubmit;
	}

	public void setIsSubmit(int isSubmit) {
		this.isSubmit = isSubmit;
	}

	public String getEndTimeLimit() {
		return endTimeLimit;
	}

	public void setEndTimeLimit(String endTimeLimit) {
		this.endTimeLimit = endTimeLimit;
	}

	public int getTimeSpace() {
		return timeSpace;
	}

	public void setTimeSpace(int timeSpace) {
		this.timeSpace = timeSpace;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRegisterUrl() {
		return registerUrl;
	}

	public void setRegisterUrl(String registerUrl) {
		this.registerUrl = registerUrl;
	}

	public String getAppealStatus() {
		return appealStatus;
	}

	public void setAppealStatus(String appealStatus) {
		this.appealStatus = appealStatus;
	}

	public List<RedReply> getRedReplies() {
		return redReplies;
	}

	public void setRedReplies(List<RedReply> redReplies) {
		this.redReplies = redReplies;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public List<String> getHeadImages() {
		return headImages;
	}

	public void setHeadImages(List<String> headImages) {
		this.headImages = headImages;
	}

	public String getTaskImg() {
		return taskImg;
	}

	public void setTaskImg(String taskImg) {
		this.taskImg = taskImg;
	}

	public int getTaskType() {
		return taskType;
	}

	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Integer getIsArea() {
		return isArea;
	}

	public void setIsArea(Integer isArea) {
		this.isArea = isArea;
	}

	public List<String> getCitys() {
		return citys;
	}

	public void setCitys(List<String> citys) {
		this.citys = citys;
	}

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public int getIsRandomEnvelope() {
		return isRandomEnvelope;
	}

	public void setIsRandomEnvelope(int isRandomEnvelope) {
		this.isRandomEnvelope = isRandomEnvelope;
	}

	public String getShareLinkHidden() {
		return shareLinkHidden;
	}

	public void setShareLinkHidden(String shareLinkHidden) {
		this.shareLinkHidden = shareLinkHidden;
	}

	public int getTpIsShare() {
		return tpIsShare;
	}

	public void setTpIsShare(int tpIsShare) {
		this.tpIsShare = tpIsShare;
	}

	public int getBatchOrderNum() {
		return batchOrderNum;
	}

	public void setBatchOrderNum(int batchOrderNum) {
		this.batchOrderNum = batchOrderNum;
	}

	public List<String> getSumbMitimgList() {
		return sumbMitimgList;
	}

	public void setSumbMitimgList(List<String> sumbMitimgList) {
		this.sumbMitimgList = sumbMitimgList;
	}

	public String getOrderUserName() {
		return orderUserName;
	}

	public void setOrderUserName(String orderUserName) {
		this.orderUserName = orderUserName;
	}

	public String getRek() {
		return rek;
	}

	public void setRek(String rek) {
		this.rek = rek;
	}

	public String getBusdetail() {
		return busdetail;
	}

	public void setBusdetail(String busdetail) {
		this.busdetail = busdetail;
	}

	public int getIsClickTaks() {
		return isClickTaks;
	}

	public void setIsClickTaks(int isClickTaks) {
		this.isClickTaks = isClickTaks;
	}

	public List<OrderSource> getOrderSourceList() {
		return orderSourceList;
	}

	public void setOrderSourceList(List<OrderSource> orderSourceList) {
		this.orderSourceList = orderSourceList;
	}

	public String getRemainingTime() {
		return remainingTime;
	}

	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public String getMin() {
		return min;
	}

	public void setMin(String min) {
		this.min = min;
	}
}
