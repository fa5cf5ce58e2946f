package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class LiebianOrder implements Serializable {
    private List<String> limitLocations;
    private long orderId;
    private LiebianOrderDetail orderInfo;
    private int orderStatus;
    private String qrCodeUrl;
    private List<String> shareImgs;
    private long taskId;
    private int taskStatus;

    public List<String> getLimitLocations() {
        return limitLocations;
    }

    public void setLimitLocations(List<String> limitLocations) {
        this.limitLocations = limitLocations;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public LiebianOrderDetail getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(LiebianOrderDetail orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public List<String> getShareImgs() {
        return shareImgs;
    }

    public void setShareImgs(List<String> shareImgs) {
        this.shareImgs = shareImgs;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
