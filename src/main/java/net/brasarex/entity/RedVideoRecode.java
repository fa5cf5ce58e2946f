/*
 * Holds one video order record tied to an account as a mutable bean with a getter and setter for
 * each field. The setters for videoOrderNo, videoSourceName, exchangeCode and mainText trim
 * surrounding whitespace and pass null through unchanged. Every other setter stores its argument
 * as given. Three string fields start with non-null defaults, so a fresh instance returns "" or
 * "0.00" for them instead of null.
 */
package net.brasarex.entity;

import java.math.BigDecimal;

/**
 * 红视频记录
 *
 */
public class RedVideoRecode {
    private int id;

    private int accountId;

    private String videoOrderNo;

    /**
     * Has no initializer, so the price is null until setVideoOrderPrice is called.
     */
    private BigDecimal videoOrderPrice;

    private String videoSourceName;

    private int exchangeType;

    /**
     * The date fields here are plain ints, and the class does no conversion or range checking on
     * them.
     */
    private int createDate;

    private int validityDate;

    private int operCardDetailId;

    private int payType;

    /**
     * Like every int field in this class, it reads 0 on an instance where the setter was never
     * called.
     */
    private int isDelete;

    private String exchangeCode;

    private int payDate;

    private String mainText;

    private int operCardId;

    /**
     * Starts as an empty string, so getExternalLink returns "" rather than null until it is set.
     * The setter does not trim, so passing null does store null.
     */
    private String externalLink = "";

    private String remarkMessage = "";

    /**
     * Held as a String with a default of "0.00", apart from the BigDecimal videoOrderPrice.
     * Nothing in this class keeps the two values in step.
     */
    private String money = "0.00";

    /**
     * Declared public while also having accessors, so code can change it without going through
     * setShareUrl.
     */
    public String shareUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getVideoOrderNo() {
        return videoOrderNo;
    }

    public void setVideoOrderNo(String videoOrderNo) {
        // Trims before storing: " A01 " becomes "A01". The null check lets a null argument be
        // stored as null instead of throwing NullPointerException from trim().
        this.videoOrderNo = videoOrderNo == null ? null : videoOrderNo.trim();
    }

    public BigDecimal getVideoOrderPrice() {
        return videoOrderPrice;
    }

    public void setVideoOrderPrice(BigDecimal videoOrderPrice) {
        this.videoOrderPrice = videoOrderPrice;
    }

    public String getVideoSourceName() {
        return videoSourceName;
    }

    public void setVideoSourceName(String videoSourceName) {
        // Applies the same null-safe trim as setVideoOrderNo, so surrounding spaces never reach
        // the stored source name.
        this.videoSourceName = videoSourceName == null ? null : videoSourceName.trim();
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public int getCreateDate() {
        return createDate;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public int getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(int validityDate) {
        this.validityDate = validityDate;
    }

    public int getOperCardDetailId() {
        return operCardDetailId;
    }

    public void setOperCardDetailId(int operCardDetailId) {
        this.operCardDetailId = operCardDetailId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        // Trims the exchange code, so the stored value differs from input that has leading or
        // trailing whitespace.
        this.exchangeCode = exchangeCode == null ? null : exchangeCode.trim();
    }

    public int getPayDate() {
        return payDate;
    }

    public void setPayDate(int payDate) {
        this.payDate = payDate;
    }

    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        // Null-safe trim of the main text; whitespace inside the text is kept.
        this.mainText = mainText == null ? null : mainText.trim();
    }

    public int getOperCardId() {
        return operCardId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setOperCardId(int operCardId) {
        this.operCardId = operCardId;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        // Stores the value untrimmed, unlike the four trimming setters in this class.
        this.externalLink = externalLink;
    }

    public String getRemarkMessage() {
        return remarkMessage;
    }

    public void setRemarkMessage(String remarkMessage) {
        this.remarkMessage = remarkMessage;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        // Accepts any string, including null, and does not check that it looks like an amount such
        // as "0.00".
        this.money = money;
    }
}
