package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 创建扫易得订单（红包）
 */
public class ReqCreateScanTakeOrder implements Serializable {
    private String orderName;
    private String spreadUrl;                   // 推广链接
    private List<String> picUrls;               // 扫码图片
    private List<String> targetIds;             // 图片识别id
    private boolean needUserTransmitFlag;       // 是否需要转发
    private boolean canPlatformModifyCopy;
    private int redPacketType;                  // 0普通红包 1随机红包
    private BigDecimal price;                   // 普通红包单价
    private int totalQty;                       // 红包个数
    private BigDecimal amt;                     // 订单金额
    private Date startDate;
    private Date endDate;
    private String spreadDemand;
    private String contactMan;
    private String contactTel;
    private List<ReqTaskMatchLabel> taskMatchLabel;   // 投放区域

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getSpreadUrl() {
        return spreadUrl;
    }

    public void setSpreadUrl(String spreadUrl) {
        this.spreadUrl = spreadUrl;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public List<String> getTargetIds() {
        return targetIds;
    }

    public void setTargetIds(List<String> targetIds) {
        this.targetIds = targetIds;
    }

    public boolean isNeedUserTransmitFlag() {
        return needUserTransmitFlag;
    }

    public void setNeedUserTransmitFlag(boolean needUserTransmitFlag) {
        this.needUserTransmitFlag = needUserTransmitFlag;
    }

    public boolean isCanPlatformModifyCopy() {
        return canPlatformModifyCopy;
    }

    public void setCanPlatformModifyCopy(boolean canPlatformModifyCopy) {
        this.canPlatformModifyCopy = canPlatformModifyCopy;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setSpreadDemand(String spreadDemand) {
        this.spreadDemand = spreadDemand;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setTaskMatchLabel(List<ReqTaskMatchLabel> taskMatchLabel) {
        this.taskMatchLabel = taskMatchLabel;
    }

    public void setReqTaskMatchLabel(List<ReqTaskMatchLabel> taskMatchLabel) {
        this.taskMatchLabel = taskMatchLabel;
    }
}
