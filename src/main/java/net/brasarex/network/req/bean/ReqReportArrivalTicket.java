/*
 * Holds a report against an arrival-ticket purchase: the id and reason as longs that default to 0,
 * a list of picture URLs, and a remark.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.List;

public class ReqReportArrivalTicket implements Serializable {

    private long arrivalTicketPurchaseId;        //*  到稿票ID
    private long  reportReason;                            //* 举报原因
    private List<String> reportPicUrls;           //      举报图片
    private String reportRemark;                           //    举报说明

    public long getArrivalTicketPurchaseId() {
        return arrivalTicketPurchaseId;
    }

    public void setArrivalTicketPurchaseId(long arrivalTicketPurchaseId) {
        this.arrivalTicketPurchaseId = arrivalTicketPurchaseId;
    }

    public long getReportReason() {
        return reportReason;
    }

    public void setReportReason(long reportReason) {
        this.reportReason = reportReason;
    }

    public List<String> getReportPicUrls() {
        return reportPicUrls;
    }

    /**
     * Keeps the caller's list object itself, so adding URLs to it later still changes this
     * request; getReportPicUrls returns that same list.
     */
    public void setReportPicUrls(List<String> reportPicUrls) {
        this.reportPicUrls = reportPicUrls;
    }

    public String getReportRemark() {
        return reportRemark;
    }

    public void setReportRemark(String reportRemark) {
        this.reportRemark = reportRemark;
    }
}
