/*
 * Detail record of one arrival-ticket purchase: a price pair, the store where it is used, the
 * ticket code with its validity and usage rules, and refund and order information. Fields are
 * filled from the response payload and read back through plain accessors; the class computes
 * nothing itself.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class RespArrivalTicketDetail implements Serializable {
    /**
     * Three separate ids: the purchase record, the account task it belongs to, and the ticket
     * itself.
     */
    private long arrivalTicketPurchaseId;
    private long accountTaskId;
    private long arrivalTicketId;
    /**
     * Prices are BigDecimal so amounts keep exact decimal values; compare them with compareTo,
     * since equals also checks scale.
     */
    private BigDecimal salePrice;
    private BigDecimal marketPrice;
    //    真实店铺信息
    private long storeId;
    /**
     * Store display fields; none is checked for null or emptiness here.
     */
    private String storeName;
    /**
     * All picture URLs as plain strings, with coverUrl held as a separate single URL.
     */
    private List<String> picUrls;
    private String coverUrl;
    private String storeAddress;
    private String storeContactTel;
    private String storeCustomerSvcTel;
    //    券码信息
    private Date purchaseTime;
    private String arrivalTicketName;
    /**
     * Two independent refund flags; the class does not enforce any combination of them.
     */
    private boolean canAnyTimeRefund;
    private boolean canExpireAutoRefund;
    private String ticketNo;
    /**
     * Ticket status as a raw int; an absent key reads as 0, the same as an explicit 0.
     */
    private int status;
    /**
     * Validity is bounded by two Date values, while startUseTime and endUseTime below are Strings,
     * so those pass through without any date parsing.
     */
    private Date validStartDate;
    private Date validEndDate;
    private String startUseTime;
    private String endUseTime;
    /**
     * Free-text scope and rule strings, kept as received.
     */
    private String applicateScope;
    private String usageRule;
    /**
     * Write-off and refund timestamps; each stays null when the payload leaves it out.
     */
    private Date writeOffTime;
    private Date applyRefundTime;
    private Date refundFinishTime;
    /**
     * Refund reason as a RespDictionary entry rather than free text; refundRemark carries the
     * accompanying text.
     */
    private RespDictionary refundReason;
    private String refundRemark;
    /**
     * Remark text for a failed refund, separate from refundRemark.
     */
    private String refundFailRemark;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    private boolean reportFlag;
    /**
     * Nested order information as a RespDdqOrderInfo; null when absent.
     */
    private RespDdqOrderInfo orderInfo;

    public long getArrivalTicketPurchaseId() {
        return arrivalTicketPurchaseId;
    }

    public void setArrivalTicketPurchaseId(long arrivalTicketPurchaseId) {
        this.arrivalTicketPurchaseId = arrivalTicketPurchaseId;
    }

    public long getAccountTaskId() {
        return accountTaskId;
    }

    public void setAccountTaskId(long accountTaskId) {
        this.accountTaskId = accountTaskId;
    }

    public long getArrivalTicketId() {
        return arrivalTicketId;
    }

    public void setArrivalTicketId(long arrivalTicketId) {
        this.arrivalTicketId = arrivalTicketId;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreContactTel() {
        return storeContactTel;
    }

    public void setStoreContactTel(String storeContactTel) {
        this.storeContactTel = storeContactTel;
    }

    public String getStoreCustomerSvcTel() {
        return storeCustomerSvcTel;
    }

    public void setStoreCustomerSvcTel(String storeCustomerSvcTel) {
        this.storeCustomerSvcTel = storeCustomerSvcTel;
    }

    public Date getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(Date purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getArrivalTicketName() {
        return arrivalTicketName;
    }

    public void setArrivalTicketName(String arrivalTicketName) {
        this.arrivalTicketName = arrivalTicketName;
    }

    /**
     * Boolean getters use the is prefix, which JavaBeans-style introspection maps to the
     * canAnyTimeRefund property.
     */
    public boolean isCanAnyTimeRefund() {
        return canAnyTimeRefund;
    }

    public void setCanAnyTimeRefund(boolean canAnyTimeRefund) {
        this.canAnyTimeRefund = canAnyTimeRefund;
    }

    public boolean isCanExpireAutoRefund() {
        return canExpireAutoRefund;
    }

    public void setCanExpireAutoRefund(boolean canExpireAutoRefund) {
        this.canExpireAutoRefund = canExpireAutoRefund;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getValidStartDate() {
        return validStartDate;
    }

    public void setValidStartDate(Date validStartDate) {
        this.validStartDate = validStartDate;
    }

    public Date getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(Date validEndDate) {
        this.validEndDate = validEndDate;
    }

    public String getStartUseTime() {
        return startUseTime;
    }

    public void setStartUseTime(String startUseTime) {
        this.startUseTime = startUseTime;
    }

    public String getEndUseTime() {
        return endUseTime;
    }

    public void setEndUseTime(String endUseTime) {
        this.endUseTime = endUseTime;
    }

    public String getApplicateScope() {
        return applicateScope;
    }

    public void setApplicateScope(String applicateScope) {
        this.applicateScope = applicateScope;
    }

    public String getUsageRule() {
        return usageRule;
    }

    public void setUsageRule(String usageRule) {
        this.usageRule = usageRule;
    }

    public Date getWriteOffTime() {
        return writeOffTime;
    }

    public void setWriteOffTime(Date writeOffTime) {
        this.writeOffTime = writeOffTime;
    }

    public Date getApplyRefundTime() {
        return applyRefundTime;
    }

    public void setApplyRefundTime(Date applyRefundTime) {
        this.applyRefundTime = applyRefundTime;
    }

    public RespDictionary getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(RespDictionary refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }

    public Date getRefundFinishTime() {
        return refundFinishTime;
    }

    public void setRefundFinishTime(Date refundFinishTime) {
        this.refundFinishTime = refundFinishTime;
    }

    public String getRefundFailRemark() {
        return refundFailRemark;
    }

    public void setRefundFailRemark(String refundFailRemark) {
        this.refundFailRemark = refundFailRemark;
    }

    public boolean isReportFlag() {
        return reportFlag;
    }

    public void setReportFlag(boolean reportFlag) {
        this.reportFlag = reportFlag;
    }

    public RespDdqOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(RespDdqOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
