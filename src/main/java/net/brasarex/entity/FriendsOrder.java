package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FriendsOrder implements Serializable {

	private Integer activityType;
	private Double taskPrice;
	private Integer taskNum;
	private Integer isArea;
	private String province;
	private String city;
	private Integer isChoose;
	private String activityName;
	private String shareLink;
	private String shareWord;
	private String img;
	private String startTime;
	private String endTime;
	private String phone;
	private String remark;
	private Integer isRandomEnvelope;
	private BigDecimal envelopePrice;
	private Integer taskType;
	private String taskPwd;
	private String language;
	private String qq;
	private String zfType;
	private int state;
	private BigDecimal orderPrice;
	private Integer completeTasknum;
	private int reportNum;
	private String zflanguage;
	private Integer weiboNum;
	private Integer qqNum;
	private String orderUserName;
	private String incomeTotalMoney;
	private BigDecimal browseOnePrice;
	private String registerUrl;
	private List<String> imgList;
	private String shareLinkHidden;
	private String renwenArticleId;
	private String rewenArticleTitle;
	private String advId;
	private BigDecimal clickOnePrice;
	private Integer coverCount;
	private Integer tpIsShare;
	private Float money;
	private String activityStartTime;
	private String activityEndTime;
	private String zfLink;
	private String title;
	private String details;
	private String consumePrice;
	private Integer isShar;
	private int id;
	private Integer articleId;
	private List<String> headImages;
	private List<String> citys;
	private String appealStatus;
	private String orderId;
	private int isShow;
	private int editNumber;
	private int isSubmit;
	private String endTimeLimit;
	private int timeSpace;
	private int batchOrderNum;
	private List<String> sumbMitimgList;
	private String rek;
	private String busdetail;
	private int isClickTaks;
	private List<OrderSource> orderSourceList;
	private int reportMerchantsNum;
	private String userId;
	private String updateTime;
	private int orderType;
	private String browseCount;
	private String browsePrice;
	private String clickCount;
	private String clickPrice;
	private String shareCount;
	private String sharePrice;
	private int reWenType;
	private String browseMoney;
	private String clickMoney;
	private String remainingTime;
	private String day;
	private String hour;
	private String min;
	private List<RedReply> redReplies;
	private String qrCodeUrl;

	public Integer getActivityType() {
		return activityType;
	}

	public void setActivityType(Integer activityType) {
		this.activityType = activityType;
	}

	public Double getTaskPrice() {
		return taskPrice;
	}

	public void setTaskPrice(Double taskPrice) {
		this.taskPrice = taskPrice;
	}

	public Integer getTaskNum() {
		return taskNum;
	}

	public void setTaskNum(Integer taskNum) {
		this.taskNum = taskNum;
	}

	public Integer getIsArea() {
		return isArea;
	}

	public void setIsArea(Integer isArea) {
		this.isArea = isArea;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Integer getIsChoose() {
		return isChoose;
	}

	public void setIsChoose(Integer isChoose) {
		this.isChoose = isChoose;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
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

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getIsRandomEnvelope() {
		return isRandomEnvelope;
	}

	public void setIsRandomEnvelope(Integer isRandomEnvelope) {
		this.isRandomEnvelope = isRandomEnvelope;
	}

	public BigDecimal getEnvelopePrice() {
		return envelopePrice;
	}

	public void setEnvelopePrice(BigDecimal envelopePrice) {
		this.envelopePrice = envelopePrice;
	}

	public Integer getTaskType() {
		return taskType;
	}

	public void setTaskType(Integer taskType) {
		this.taskType = taskType;
	}

	public String getTaskPwd() {
		return taskPwd;
	}

	public void setTaskPwd(String taskPwd) {
		this.taskPwd = taskPwd;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getZfType() {
		return zfType;
	}

	public void setZfType(String zfType) {
		this.zfType = zfType;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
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

	public String getZflanguage() {
		return zflanguage;
	}

	public void setZflanguage(String zflanguage) {
		this.zflanguage = zflanguage;
	}

	public Integer getWeiboNum() {
		return weiboNum;
	}

	public void setWeiboNum(Integer weiboNum) {
		this.weiboNum = weiboNum;
	}

	public Integer getQqNum() {
		return qqNum;
	}

	public void setQqNum(Integer qqNum) {
		this.qqNum = qqNum;
	}

	public String getOrderUserName() {
		return orderUserName;
	}

	public void setOrderUserName(String orderUserName) {
		this.orderUserName = orderUserName;
	}

	public String getIncomeTotalMoney() {
		return incomeTotalMoney;
	}

	public void setIncomeTotalMoney(String incomeTotalMoney) {
		this.incomeTotalMoney = incomeTotalMoney;
	}

	public BigDecimal getBrowseOnePrice() {
		return browseOnePrice;
	}

	public void setBrowseOnePrice(BigDecimal browseOnePrice) {
		this.browseOnePrice = browseOnePrice;
	}

	public String getRegisterUrl() {
		return registerUrl;
	}

	public void setRegisterUrl(String registerUrl) {
		this.registerUrl = registerUrl;
	}

	public List<String> getImgList() {
		return imgList;
	}

	public void setImgList(List<String> imgList) {
		this.imgList = imgList;
	}

	public String getShareLinkHidden() {
		return shareLinkHidden;
	}

	public void setShareLinkHidden(String shareLinkHidden) {
		this.shareLinkHidden = shareLinkHidden;
	}

	public String getRenwenArticleId() {
		return renwenArticleId;
	}

	public void setRenwenArticleId(String renwenArticleId) {
		this.renwenArticleId = renwenArticleId;
	}

	public String getRewenArticleTitle() {
		return rewenArticleTitle;
	}

	public void setRewenArticleTitle(String rewenArticleTitle) {
		this.rewenArticleTitle = rewenArticleTitle;
	}

	public String getAdvId() {
		return advId;
	}

	public void setAdvId(String advId) {
		this.advId = advId;
	}

	public BigDecimal getClickOnePrice() {
		return clickOnePrice;
	}

	public void setClickOnePrice(BigDecimal clickOnePrice) {
		this.clickOnePrice = clickOnePrice;
	}

	public Integer getCoverCount() {
		return coverCount;
	}

	public void setCoverCount(Integer coverCount) {
		this.coverCount = coverCount;
	}

	public Integer getTpIsShare() {
		return tpIsShare;
	}

	public void setTpIsShare(Integer tpIsShare) {
		this.tpIsShare = tpIsShare;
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

	public String getZfLink() {
		return zfLink;
	}

	public void setZfLink(String zfLink) {
		this.zfLink = zfLink;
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

	public String getConsumePrice() {
		return consumePrice;
	}

	public void setConsumePrice(String consumePrice) {
		this.consumePrice = consumePrice;
	}

	public Integer getIsShar() {
		return isShar;
	}

	public void setIsShar(Integer isShar) {
		this.isShar = isShar;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Integer getArticleId() {
		return articleId;
	}

	public void setArticleId(Integer articleId) {
		this.articleId = articleId;
	}

	public List<String> getHeadImages() {
		return headImages;
	}

	public void setHeadImages(List<String> headImages) {
		this.headImages = headImages;
	}

	public List<String> getCitys() {
		return citys;
	}

	public void setCitys(List<String> citys) {
		this.citys = citys;
	}

	public String getAppealStatus() {
		return appealStatus;
	}

	public void setAppealStatus(String appealStatus) {
		this.appealStatus = appealStatus;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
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

	public int getReportMerchantsNum() {
		return reportMerchantsNum;
	}

	public void setReportMerchantsNum(int reportMerchantsNum) {
		this.reportMerchantsNum = reportMerchantsNum;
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

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public String getBrowseCount() {
		return browseCount;
	}

	public void setBrowseCount(String browseCount) {
		this.browseCount = browseCount;
	}

	public String getBrowsePrice() {
		return browsePrice;
	}

	public void setBrowsePrice(String browsePrice) {
		this.browsePrice = browsePrice;
	}

	public String getClickCount() {
		return clickCount;
	}

	public void setClickCount(String clickCount) {
		this.clickCount = clickCount;
	}

	public String getClickPrice() {
		return clickPrice;
	}

	public void setClickPrice(String clickPrice) {
		this.clickPrice = clickPrice;
	}

	public String getShareCount() {
		return shareCount;
	}

	public void setShareCount(String shareCount) {
		this.shareCount = shareCount;
	}

	public String getSharePrice() {
		return sharePrice;
	}

	public void setSharePrice(String sharePrice) {
		this.sharePrice = sharePrice;
	}

	public int getReWenType() {
		return reWenType;
	}

	public void setReWenType(int reWenType) {
		this.reWenType = reWenType;
	}

	public String getBrowseMoney() {
		return browseMoney;
	}

	public void setBrowseMoney(String browseMoney) {
		this.browseMoney = browseMoney;
	}

	public String getClickMoney() {
		return clickMoney;
	}

	public void setClickMoney(String clickMoney) {
		this.clickMoney = clickMoney;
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

	public List<RedReply> getRedReplies() {
		return redReplies;
	}

	public void setRedReplies(List<RedReply> redReplies) {
		this.redReplies = redReplies;
	}

	public String getQrCodeUrl() {
		return qrCodeUrl;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}
}
