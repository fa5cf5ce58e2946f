/*
 * Holds one task's detail values: strings, numbers kept as float, int, double, BigDecimal and
 * String, image lists, batch counters, and a list of nested CommoditRecordBean entries, one for
 * each shipment. Every accessor stores or returns the field directly, with no checks and no
 * copying, so a getter hands back the same object that was last set. Fields that are never set
 * keep Java defaults: null for strings and lists, zero for numbers. The one exception is
 * goods_price, which starts at zero.
 */
package net.brasarex.html.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Implements Serializable with no serialVersionUID, so the JVM derives one from the class shape,
 * and adding or removing fields changes it. CommoditRecordBean also implements Serializable, so
 * the records held in commoditRecord are serialized with this bean.
 */
public class CPSTaskDetailBean implements Serializable{

    private String taskTitle;
    private String remainingTime;
    /**
     * incordPrice, orderPrice, orderXhMoney, goods_price and yjTaskPrice each keep their number in
     * a different type, and no method here converts or rounds between them.
     */
    private float incordPrice;
    private int orderPrice;
    private double orderXhMoney;
    /**
     * Stays null until setCommoditRecord is called, so code that iterates getCommoditRecord must
     * handle null; the setter keeps the caller's list itself, so later changes to that list show
     * through the getter.
     */
    private List<CommoditRecordBean> commoditRecord;
    private String taskLink;
    private String taskImage;
    /**
     * goodsImages and qualificationsImgList, like commoditRecord, start null and hold whatever
     * list reference was last set.
     */
    private List<String> goodsImages;
    private String taskDetail;
    private String batchUserName; //批次发布人姓名
    private int batchOrderNum;    //批次内剩余任务数量
    /**
     * A plain int with no range check; while unset it reads as 0, so an unset shareType cannot be
     * told apart from an explicit 0.
     */
    private int shareType;
    private List<String> qualificationsImgList;
    /**
     * This field is package-private, not private, so any class in net.brasarex.html.entity can read
     * or write it without the accessors.
     */
    int businessQualificationsState;
    private String yjTaskPrice;


    /**
     * Starts as BigDecimal zero with scale 0, so getGoods_price returns non-null until
     * setGoods_price(null) is called; compare it with compareTo, because equals also checks scale
     * and new BigDecimal("0.00") does not equal this default.
     */
    private BigDecimal goods_price=new BigDecimal(0);

    public BigDecimal getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(BigDecimal goods_price) {
        this.goods_price = goods_price;
    }

    public List<String> getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(List<String> goodsImages) {
        this.goodsImages = goodsImages;
    }

    public String getTaskImage() {
        return taskImage;
    }

    public void setTaskImage(String taskImage) {
        this.taskImage = taskImage;
    }

    public int getBusinessQualificationsState() {
        return businessQualificationsState;
    }

    public void setBusinessQualificationsState(int businessQualificationsState) {
        this.businessQualificationsState = businessQualificationsState;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getBatchOrderNum() {
        return batchOrderNum;
    }

    public void setBatchOrderNum(int batchOrderNum) {
        this.batchOrderNum = batchOrderNum;
    }

    public String getBatchUserName() {
        return batchUserName;
    }

    public void setBatchUserName(String batchUserName) {
        this.batchUserName = batchUserName;
    }

    public String getTaskDetail() {
        return taskDetail;
    }

    public void setTaskDetail(String taskDetail) {
        this.taskDetail = taskDetail;
    }

    public String getYjTaskPrice() {
        return yjTaskPrice;
    }

    public void setYjTaskPrice(String yjTaskPrice) {
        this.yjTaskPrice = yjTaskPrice;
    }

    public String getTaskLink() {
        return taskLink;
    }

    public void setTaskLink(String taskLink) {
        this.taskLink = taskLink;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public double getOrderXhMoney() {
        return orderXhMoney;
    }

    public void setOrderXhMoney(double orderXhMoney) {
        this.orderXhMoney = orderXhMoney;
    }


    public float getIncordPrice() {
        return incordPrice;
    }

    public void setIncordPrice(float incordPrice) {
        this.incordPrice = incordPrice;
    }


    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this bean's records.
     */
    public List<CommoditRecordBean> getCommoditRecord() {
        return commoditRecord;
    }

    public void setCommoditRecord(List<CommoditRecordBean> commoditRecord) {
        this.commoditRecord = commoditRecord;
    }

    public List<String> getQualificationsImgList() {
        return qualificationsImgList;
    }

    public void setQualificationsImgList(List<String> qualificationsImgList) {
        this.qualificationsImgList = qualificationsImgList;
    }

    /**
     * Has only the default constructor, so each record starts with null strings, state 0 and
     * taskPrice 0.0 until its setters run.
     */
    public static class CommoditRecordBean implements Serializable {
        private String expressNumber; //物流单号
        private String name; //联系人姓名
        private int state;  //物流状态
        private String commodityName; //商品名称
        private double taskPrice; //任务计算价格

        public String getExpressNumber() {
            return expressNumber;
        }

        public void setExpressNumber(String expressNumber) {
            this.expressNumber = expressNumber;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public double getTaskPrice() {
            return taskPrice;
        }

        public void setTaskPrice(double taskPrice) {
            this.taskPrice = taskPrice;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        private String express;  //物流公司
    }
}
