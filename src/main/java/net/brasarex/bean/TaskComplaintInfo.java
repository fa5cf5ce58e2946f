/*
 * Holds one complaint and its reply: an ID, reason text with pictures and a time, and reply text
 * with pictures and a time. Both picture lists start as empty ArrayLists, so a new bean returns
 * empty lists rather than null, while the two Date fields stay null until set.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskComplaintInfo implements Serializable {
    /**
     * 投诉ID
     * */
    private long taskComplaintId;

    public long getTaskComplaintId() {
        return taskComplaintId;
    }

    public void setTaskComplaintId(long taskComplaintId) {
        this.taskComplaintId = taskComplaintId;
    }

    /**
     * 投诉原因
     * */
    private String complaintReason;

    public String getComplaintReason() {
        return complaintReason;
    }

    public void setComplaintReason(String complaintReason) {
        this.complaintReason = complaintReason;
    }

    /**
     * 原因图集
     * */
    private List<String> complaintPicUrls=new ArrayList<>();

    /**
     * Returns the live list, so callers may add URLs in place, and passing null to the setter
     * replaces the empty default with null.
     */
    public List<String> getComplaintPicUrls() {
        return complaintPicUrls;
    }

    public void setComplaintPicUrls(List<String> complaintPicUrls) {
        this.complaintPicUrls = complaintPicUrls;
    }

    /**
     * 投诉时间
     * */
    private Date complaintTime;

    /**
     * Date is mutable and the getter returns the stored object, so changing the returned Date also
     * changes this bean's time.
     */
    public Date getComplaintTime() {
        return complaintTime;
    }

    public void setComplaintTime(Date complaintTime) {
        this.complaintTime = complaintTime;
    }

    /**
     * 回复
     * */
    private String reply;

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    /**
     * 回复图集
     * */
    private List<String> replyPicUrls=new ArrayList<>();

    public List<String> getReplyPicUrls() {
        return replyPicUrls;
    }

    public void setReplyPicUrls(List<String> replyPicUrls) {
        this.replyPicUrls = replyPicUrls;
    }

    /**
     * 回复时间
     * */
    private Date replyTime;

    public Date getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
    }
}
