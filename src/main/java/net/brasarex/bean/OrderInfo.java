package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Date;
import java.util.ArrayList;
import java.math.BigDecimal;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class OrderInfo implements Serializable {
    private int appointNums;
    private DictionaryDataInfoBean auditNoPassReason;
    private String auditReason;
    private int auditStatus = -1;   // -1 未设置（订单列表筛选时不限）
    private int binType;
    private int broadcastGames;
    private int broadcastMode;
    private int broadcastTimes;
    private int buyTimes;
    private boolean canPlatformModifyCopy;
    private int claimNums;
    private int clickTimes;
    private String contactMan;
    private String contactTel;
    private String content;
    private String context;
    private Date endDate;
    private BigDecimal freezeAmt;
    private String iconUrl;
    private String linkUrl;
    private String orderAmt;
    private BigDecimal orderConsumeAmt;
    private Date orderDate;
    private long orderId;
    private String orderInfo;
    private String orderName;
    private String orderNo;
    private int orderStatus = -1;
    private OrderTaskDefines orderTaskDefines;
    private int orderType;
    private int payStatus = -1;
    private List<String> picUrls;
    private Date placeOrderEndDate;
    private Date placeOrderStartDate;
    private String publisherName;
    private BigDecimal refundAmt;
    private ArrayList<ResourceInfo> resources;
    private int scanPicTimes;
    private int sharedTimes;
    private String spreadDemand;
    private String spreadName;
    private int spreadType;
    private Date startDate;
    private String taskDemand;
    private int taskPosition;
    private String title;
    private String videoUrl;

    public int getAppointNums() {
        return appointNums;
    }

    public void setAppointNums(int appointNums) {
        this.appointNums = appointNums;
    }

    public DictionaryDataInfoBean getAuditNoPassReason() {
        return auditNoPassReason;
    }

    public void setAuditNoPassReason(DictionaryDataInfoBean auditNoPassReason) {
        this.auditNoPassReason = auditNoPassReason;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getBinType() {
        return binType;
    }

    public void setBinType(int binType) {
        this.binType = binType;
    }

    public int getBroadcastGames() {
        return broadcastGames;
    }

    public void setBroadcastGames(int broadcastGames) {
        this.broadcastGames = broadcastGames;
    }

    public int getBroadcastMode() {
        return broadcastMode;
    }

    public void setBroadcastMode(int broadcastMode) {
        this.broadcastMode = broadcastMode;
    }

    public int getBroadcastTimes() {
        return broadcastTimes;
    }

    public void setBroadcastTimes(int broadcastTimes) {
        this.broadcastTimes = broadcastTimes;
    }

    public int getBuyTimes() {
        return buyTimes;
    }

    public void setBuyTimes(int buyTimes) {
        this.buyTimes = buyTimes;
    }

    public boolean isCanPlatformModifyCopy() {
        return canPlatformModifyCopy;
    }

    public void setCanPlatformModifyCopy(boolean canPlatformModifyCopy) {
        this.canPlatformModifyCopy = canPlatformModifyCopy;
    }

    public int getClaimNums() {
        return claimNums;
    }

    public void setClaimNums(int claimNums) {
        this.claimNums = claimNums;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public void setClickTimes(int clickTimes) {
        this.clickTimes = clickTimes;
    }

    public String getContactMan() {
        return contactMan;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getFreezeAmt() {
        return freezeAmt;
    }

    public void setFreezeAmt(BigDecimal freezeAmt) {
        this.freezeAmt = freezeAmt;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public BigDecimal getOrderConsumeAmt() {
        return orderConsumeAmt;
    }

    public void setOrderConsumeAmt(BigDecimal orderConsumeAmt) {
        this.orderConsumeAmt = orderConsumeAmt;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public OrderTaskDefines getOrderTaskDefines() {
        return orderTaskDefines;
    }

    public void setOrderTaskDefines(OrderTaskDefines orderTaskDefines) {
        this.orderTaskDefines = orderTaskDefines;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public Date getPlaceOrderEndDate() {
        return placeOrderEndDate;
    }

    public void setPlaceOrderEndDate(Date placeOrderEndDate) {
        this.placeOrderEndDate = placeOrderEndDate;
    }

    public Date getPlaceOrderStartDate() {
        return placeOrderStartDate;
    }

    public void setPlaceOrderStartDate(Date placeOrderStartDate) {
        this.placeOrderStartDate = placeOrderStartDate;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public BigDecimal getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(BigDecimal refundAmt) {
        this.refundAmt = refundAmt;
    }

    public ArrayList<ResourceInfo> getResources() {
        return resources;
    }

    public void setResources(ArrayList<ResourceInfo> resources) {
        this.resources = resources;
    }

    public int getScanPicTimes() {
        return scanPicTimes;
    }

    public void setScanPicTimes(int scanPicTimes) {
        this.scanPicTimes = scanPicTimes;
    }

    public int getSharedTimes() {
        return sharedTimes;
    }

    public void setSharedTimes(int sharedTimes) {
        this.sharedTimes = sharedTimes;
    }

    public String getSpreadDemand() {
        return spreadDemand;
    }

    public void setSpreadDemand(String spreadDemand) {
        this.spreadDemand = spreadDemand;
    }

    public String getSpreadName() {
        return spreadName;
    }

    public void setSpreadName(String spreadName) {
        this.spreadName = spreadName;
    }

    public int getSpreadType() {
        return spreadType;
    }

    public void setSpreadType(int spreadType) {
        this.spreadType = spreadType;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getTaskDemand() {
        return taskDemand;
    }

    public void setTaskDemand(String taskDemand) {
        this.taskDemand = taskDemand;
    }

    public int getTaskPosition() {
        return taskPosition;
    }

    public void setTaskPosition(int taskPosition) {
        this.taskPosition = taskPosition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
