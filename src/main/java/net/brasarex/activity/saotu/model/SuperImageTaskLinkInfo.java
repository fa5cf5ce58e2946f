/*
 * Serializable data holder for one image-task link: a task id, a promotion link and image, share
 * texts, a price kept as a string, a review URL and two int fields, choose and state. It only
 * stores values through plain getters and setters, and nothing here checks or converts them, so
 * every string may be null and both ints stay zero until set.
 */
package net.brasarex.activity.saotu.model;

import java.io.Serializable;

public class SuperImageTaskLinkInfo implements Serializable {
    /**
     * 任务Id
     */
    private String orderId;
    /**
     * 推广链接
     */
    private String advLink;
    /**
     * 扫图分享语
     */
    private String message;
    /**
     * Plain int with no range enforced in this class; zero until a setter runs.
     */
    private int choose;
    private int state;
    /**
     * 佣金
     */
    private String price;
    /**
     * 推广图片
     */
    private String advImg;
    /**
     * 分享语
     */
    private String shareWord;
    /**
     * 审核链接
     */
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

    /**
     * Dumps every field except reviewUrl, quoting string values and printing unset ones as the
     * word null.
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
