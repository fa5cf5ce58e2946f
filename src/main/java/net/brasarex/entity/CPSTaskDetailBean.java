/*
 * Carries the detail view of one task as a serializable bean. It includes the text, images, link,
 * prices, share settings, group-buy counts and a list of nested CommoditRecordBean records. Every
 * accessor is a plain get or set with no derived values. The only non-default starting value is
 * goods_price, which begins at zero. Lists are held by reference, and serializing an instance also
 * serializes those lists and their nested records.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CPSTaskDetailBean implements Serializable {


    /**
     * Package-private and without a modifier, unlike its siblings; it defaults to 0 until set.
     */
    int  businessQualificationsState;
    private String taskDetail;
    /**
     * The setter stores the caller's list reference directly, so later changes to that list show
     * through this getter. A null argument leaves the field null.
     */
    private List<String> goodsImages;
    private String taskImage;
    private String taskLink;
    private String remainingTime;
    private String taskTitle;
    /**
     * The three price fields below use three different types. orderPrice is an int and holds no
     * fraction, incordPrice is a float with about 7 significant digits, and orderXhMoney is a
     * double. Values copied between them can therefore lose precision.
     */
    private int orderPrice;
    private float incordPrice;
    private double orderXhMoney;
    private List<CommoditRecordBean> commoditRecord;
    private int shareType;
    private  int batchOrderNum;              //组合购分享用户下单数
    private String  batchUserName;           //组合购发起人名称
    /**
     * Starts at BigDecimal zero, so an unset bean returns 0 rather than null. Calling
     * setGoods_price(null) replaces it with null.
     */
    private BigDecimal goods_price = new BigDecimal(0);                 //商品单价
    /**
     * Stored as text, not a number, so no arithmetic or format check is applied to it.
     */
    private String yjTaskPrice;//预计赚

    /**
     * Like goodsImages, it is null until set and is kept by reference.
     */
    private List<String> qualificationsImgList;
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

    /**
     * Describes one record in the commoditRecord list. It is static, so it needs no outer
     * instance. It implements Serializable so that the outer bean's list of these records can be
     * serialized.
     */
    public static class CommoditRecordBean implements Serializable {

        private String expressNumber;
        private String name;
        /**
         * No range is enforced on state; an unset record reads 0.
         */
        private int state;
        private String commodityName;
        /**
         * Stored as a double, so decimal amounts such as 0.1 are held only approximately.
         */
        private double taskPrice;
        private String express;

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
}
