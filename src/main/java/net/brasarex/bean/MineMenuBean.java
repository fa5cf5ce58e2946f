/*
 * Gathers an account's id and type with a set of counters into one Serializable bean; each getter
 * and setter passes its field through unchanged. The counters are independent ints with no totals
 * computed across them. The class itself never resets or increments any of them.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class MineMenuBean implements Serializable {
    /**
     * Boxed Long, so it is null until set; assigning getAccountId() to a long on a fresh instance
     * throws NullPointerException during unboxing.
     */
    private Long accountId;
    private int accountType;
    /**
     * Each unread and pending counter defaults to 0 and accepts any int, including negatives; the
     * class does not clamp them.
     */
    private int unReadPartnerNoticeCount;
    private int unReadPushMsgCount;
    private int unReadSystemNoticeCount;
    private int unClaimAppointTaskCount;
    private int orderCount; //订单数
    /**
     * These two counters are stored separately; the class does not keep one consistent with
     * orderCount or with each other.
     */
    private int arrivalTicketOrderCount;
    private int arrivalTicketCount;
    /**
     * Kept as ints rather than booleans, so values other than 0 and 1 pass through unchanged.
     */
    private int receiveDailyTask;
    private int receiveNewUserTask;

    public int getReceiveDailyTask() {
        return receiveDailyTask;
    }

    public void setReceiveDailyTask(int receiveDailyTask) {
        this.receiveDailyTask = receiveDailyTask;
    }

    public int getReceiveNewUserTask() {
        return receiveNewUserTask;
    }

    public void setReceiveNewUserTask(int receiveNewUserTask) {
        this.receiveNewUserTask = receiveNewUserTask;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getUnReadPartnerNoticeCount() {
        return unReadPartnerNoticeCount;
    }

    public void setUnReadPartnerNoticeCount(int unReadPartnerNoticeCount) {
        this.unReadPartnerNoticeCount = unReadPartnerNoticeCount;
    }

    public int getUnReadPushMsgCount() {
        return unReadPushMsgCount;
    }

    public void setUnReadPushMsgCount(int unReadPushMsgCount) {
        this.unReadPushMsgCount = unReadPushMsgCount;
    }

    public int getUnReadSystemNoticeCount() {
        return unReadSystemNoticeCount;
    }

    public void setUnReadSystemNoticeCount(int unReadSystemNoticeCount) {
        this.unReadSystemNoticeCount = unReadSystemNoticeCount;
    }

    public int getUnClaimAppointTaskCount() {
        return unClaimAppointTaskCount;
    }

    public void setUnClaimAppointTaskCount(int unClaimAppointTaskCount) {
        this.unClaimAppointTaskCount = unClaimAppointTaskCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getArrivalTicketOrderCount() {
        return arrivalTicketOrderCount;
    }

    public void setArrivalTicketOrderCount(int arrivalTicketOrderCount) {
        this.arrivalTicketOrderCount = arrivalTicketOrderCount;
    }

    public int getArrivalTicketCount() {
        return arrivalTicketCount;
    }

    public void setArrivalTicketCount(int arrivalTicketCount) {
        this.arrivalTicketCount = arrivalTicketCount;
    }
}
