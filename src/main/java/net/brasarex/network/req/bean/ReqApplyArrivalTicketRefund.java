/*
 * Holds the fields of a refund request on an arrival-ticket purchase as a plain bean of getters
 * and setters.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ReqApplyArrivalTicketRefund implements Serializable{

    /**
     * As primitives, the id and the refund reason are 0 when never set, not null, so a missing
     * value cannot be told apart from zero.
     */
    private long  arrivalTicketPurchaseId;      //*  到票id
    /**
     * BigDecimal keeps the amount exact, with no binary rounding, and it is null until set.
     */
    private BigDecimal refundAmt;      //*  退款金额
    private long refundReason;      //*  退款原因
    private String refundRemark;         //    退款说明
    /**
     * Both Date fields hold the caller's object itself, so changing that object afterwards changes
     * what the request carries.
     */
    private Date applyRefundTime;             //    申请退款时间
    private Date refundFinishTime;            //    退款完成时间
    /**
     * Plain text like refundRemark; null unless set.
     */
    private String refundFailRemark;

    public Date getApplyRefundTime() {
        return applyRefundTime;
    }

    public void setApplyRefundTime(Date applyRefundTime) {
        this.applyRefundTime = applyRefundTime;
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

    public long getArrivalTicketPurchaseId() {
        return arrivalTicketPurchaseId;
    }

    public void setArrivalTicketPurchaseId(long arrivalTicketPurchaseId) {
        this.arrivalTicketPurchaseId = arrivalTicketPurchaseId;
    }

    public BigDecimal getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(BigDecimal refundAmt) {
        this.refundAmt = refundAmt;
    }

    public long getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(long refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }
}
