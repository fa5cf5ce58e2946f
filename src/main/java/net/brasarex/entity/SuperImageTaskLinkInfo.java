/*
 * Carries a task link for display: a message with its review URL, a state, a task id, an ad link
 * and image, a choose flag, a price string and a share sentence. All accessors store values
 * unchanged. toString prints every field except reviewUrl.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class SuperImageTaskLinkInfo implements Serializable {
    //上端提示
    private String message;
    //状态
    private int state;
    //上端提示链接
    private String reviewUrl;
    //任务id
    private String orderId;
    //任务页的链接
    private String advLink;
    /**
     * An int that reads 0 until set; the class attaches no meaning to it.
     */
    private int choose;
    /**
     * Held as a String, unlike the float and double amounts in SuperrImageTaskInfo.
     */
    private String price;
   //任务页的图片
    private String advImg;
    //微信朋友圈的语句
    private String shareWord;


    public String getReviewUrl() {
        return reviewUrl;
    }

    public void setReviewUrl(String reviewUrl) {
        // Stores the link unchanged; the value is not checked to be a URL.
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
     * orderId here is a String, while SuperrImageTaskInfo holds its orderId as an int.
     */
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
     * Wraps string fields in single quotes, so a null field prints as 'null' and an empty one as
     * ''. reviewUrl is left out of the output.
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
