/*
 * Holds one ad-linked task entry (ids, links, message, price, image, share text and two int flags)
 * as a Serializable bean. The fields are declared between the accessors rather than at the top,
 * but each still pairs with one getter and one setter.
 */
package net.brasarex.html.entity;

import java.io.Serializable;

public class SuperImageTaskLinkInfo implements Serializable {
    private String orderId;//关联id
    private String advLink;//广告链接
    private String message;
    private String reviewUrl;
    public String getReviewUrl() {
        return reviewUrl;
    }
    public void setReviewUrl(String reviewUrl) {
        this.reviewUrl = reviewUrl;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * state and choose read 0 until set; what each value means is not defined in this class.
     */
    private int state;
    private int choose;
    /**
     * The price is text, not a number, so callers parse it before any arithmetic.
     */
    private String price;
    private String advImg;
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAdvLink() {
        return advLink;
    }

    public void setAdvLink(String advLink) {
        this.advLink = advLink;
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    private String shareWord;//分享文案

    /**
     * Prints every field except reviewUrl; String values are wrapped in single quotes, so a null
     * prints as 'null' and cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "SuperImageTaskLinkInfo{" +
                "orderId='" + orderId + '\'' +
                ", advLink='" + advLink + '\'' +
                ", message='" + message + '\'' +
                ", choose=" + choose +
                ", state=" + state +
                ", price='" + price + '\'' +
                ", advImg='" + advImg + '\'' +
                ", shareWord='" + shareWord + '\'' +
                '}';
    }
}
