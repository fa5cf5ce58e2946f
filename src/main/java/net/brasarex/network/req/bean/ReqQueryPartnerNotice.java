/*
 * Holds a partner-notice query of two notice Dates, a read flag, and shared sort and page
 * settings; unlike many sibling beans it does not implement Serializable.
 */
package net.brasarex.network.req.bean;

import java.util.Date;

public class ReqQueryPartnerNotice {

    /**
     * Each Date is the caller's own object, held by reference.
     */
    private Date  noticeTimeST;
    private Date  noticeTimeED;

    /**
     * Left unset it is 0, which is neither of the two listed values.
     */
    private int readFlag ;                               //      1已读 2未读
    private ReqPageDto page;
    private ReqSortDto sort;

    public Date getNoticeTimeST() {
        return noticeTimeST;
    }

    public void setNoticeTimeST(Date noticeTimeST) {
        this.noticeTimeST = noticeTimeST;
    }

    public Date getNoticeTimeED() {
        return noticeTimeED;
    }

    public void setNoticeTimeED(Date noticeTimeED) {
        this.noticeTimeED = noticeTimeED;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public ReqPageDto getPage() {
        return page;
    }

    public void setPage(ReqPageDto page) {
        this.page = page;
    }

    public ReqSortDto getSort() {
        return sort;
    }

    public void setSort(ReqSortDto sort) {
        this.sort = sort;
    }
}
