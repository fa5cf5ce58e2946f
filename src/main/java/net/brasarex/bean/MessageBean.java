/*
 * Wraps one message as a Serializable bean holding a type code and two payload slots, one for a
 * system notice and one for a push message.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {
    /**
     * Nothing in the class ties this code to which payload is filled; both payloads may be null,
     * or both may be set.
     */
    private int msgType;
    private AccountSystemNoticeInfo accountSystemNoticeInfo;
    private AccountPushMsgInfo accountPushMsgInfo;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public AccountSystemNoticeInfo getAccountSystemNoticeInfo() {
        return accountSystemNoticeInfo;
    }

    public void setAccountSystemNoticeInfo(AccountSystemNoticeInfo accountSystemNoticeInfo) {
        this.accountSystemNoticeInfo = accountSystemNoticeInfo;
    }

    public AccountPushMsgInfo getAccountPushMsgInfo() {
        return accountPushMsgInfo;
    }

    public void setAccountPushMsgInfo(AccountPushMsgInfo accountPushMsgInfo) {
        this.accountPushMsgInfo = accountPushMsgInfo;
    }
}
