/*
 * Holds one offline task order as plain data: the article title and link, the profit credited, the
 * order time and a numeric status. Each field has a getter and setter pair that stores values with
 * no checks.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UnderLineTask implements Serializable{
    private String title;//文章标题
    private BigDecimal redManProfit;//红人收益
    private Date orderDate;//交易时间
    /**
     * Primitive int, so it reads 0 until setTaskStatus runs, and a real status of 0 looks the same
     * as an unset one.
     */
    private int taskStatus;//订单状态
    private String articleUrl;//文章Url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getRedManProfit() {
        return redManProfit;
    }

    public void setRedManProfit(BigDecimal redManProfit) {
        this.redManProfit = redManProfit;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }
}
