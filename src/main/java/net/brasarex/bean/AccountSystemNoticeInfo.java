package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class AccountSystemNoticeInfo implements Serializable {
    private String content;
    private Date noticeTime;
    private boolean readFlag;
    private long systemNoticeId;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(Date noticeTime) {
        this.noticeTime = noticeTime;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public long getSystemNoticeId() {
        return systemNoticeId;
    }

    public void setSystemNoticeId(long systemNoticeId) {
        this.systemNoticeId = systemNoticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
