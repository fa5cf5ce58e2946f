/*
 * Holds one user's record of a task as a bean: task name, reward amount and state, share text,
 * link and image, a submitted image, a QR code URL, and create, update and delete markers. Values
 * enter only through setters and leave through getters with no checks. Every string setter except
 * setQrCodeUrl trims its input and passes null through.
 */
package net.brasarex.entity;

import java.math.BigDecimal;

/**
 * Not Serializable, unlike RedDDOrder and RedSkinTask. Nearly every field is a boxed Integer that
 * starts null, so unboxing an unset getter result into an int throws NullPointerException.
 */
public class RedNewTaskUser {
    private Integer id;

    private Integer accountId;

    private String taskName;

    private String sharWord;

    private String sharLink;

    private String sharImg;

    private BigDecimal taskMoney;

    private Integer taskState;

    private String submitImg;

    private Integer createTime;

    private Integer updateTime;

    private Integer isDelete;



    private Integer isShar;
    private String qrCodeUrl;

    /**
     * The only primitive field: it starts at 0 and can never be null, whereas isShar is an Integer
     * and can be.
     */
    private int renwenType = 0;

    public int getRenwenType() {
        return renwenType;
    }

    public void setRenwenType(int renwenType) {
        this.renwenType = renwenType;
    }

    public Integer getIsShar() {
        return isShar;
    }

    public void setIsShar(Integer isShar) {
        this.isShar = isShar;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        // Stored exactly as given, without the trim the other string setters apply, so " x " keeps
        // its spaces.
        this.qrCodeUrl = qrCodeUrl;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        // Trims and passes null through: " Invite friends " becomes "Invite friends", and "  "
        // becomes the empty string.
        this.taskName = taskName == null ? null : taskName.trim();
    }

    public String getSharWord() {
        return sharWord;
    }

    public void setSharWord(String sharWord) {
        this.sharWord = sharWord == null ? null : sharWord.trim();
    }

    public String getSharLink() {
        return sharLink;
    }

    public void setSharLink(String sharLink) {
        this.sharLink = sharLink == null ? null : sharLink.trim();
    }

    public String getSharImg() {
        return sharImg;
    }

    public void setSharImg(String sharImg) {
        this.sharImg = sharImg == null ? null : sharImg.trim();
    }

    public BigDecimal getTaskMoney() {
        return taskMoney;
    }

    public void setTaskMoney(BigDecimal taskMoney) {
        this.taskMoney = taskMoney;
    }

    public Integer getTaskState() {
        return taskState;
    }

    public void setTaskState(Integer taskState) {
        this.taskState = taskState;
    }

    public String getSubmitImg() {
        return submitImg;
    }

    public void setSubmitImg(String submitImg) {
        this.submitImg = submitImg == null ? null : submitImg.trim();
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
    }

    public Integer getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Integer updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
