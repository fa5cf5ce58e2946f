package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;
import java.math.BigDecimal;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class PinduoduoInfoBean implements Serializable {
    private BigDecimal afterTicketPrice;
    private int coupon_discount;
    private long coupon_remain_quantity;
    private BigDecimal expectedCommission;
    private long goodsId;
    private String goodsTitle;
    private List<String> goods_gallery_urls;
    private String goods_id;
    private String goods_name;
    private String goods_thumbnail_url;
    private List<String> imageUrls;
    private String masterPicUrl;
    private BigDecimal minGroupPrice;
    private long min_group_price;
    private int mitemType;
    private String pddSoldQty;
    private long promotion_rate;
    private String recReason;
    private String shareWords;
    private long sold_quantity;
    private List<TopicPddInfoBean> tuijianList;

    public BigDecimal getAfterTicketPrice() {
        return afterTicketPrice;
    }

    public void setAfterTicketPrice(BigDecimal afterTicketPrice) {
        this.afterTicketPrice = afterTicketPrice;
    }

    public int getCoupon_discount() {
        return coupon_discount;
    }

    public void setCoupon_discount(int coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public long getCoupon_remain_quantity() {
        return coupon_remain_quantity;
    }

    public void setCoupon_remain_quantity(long coupon_remain_quantity) {
        this.coupon_remain_quantity = coupon_remain_quantity;
    }

    public BigDecimal getExpectedCommission() {
        return expectedCommission;
    }

    public void setExpectedCommission(BigDecimal expectedCommission) {
        this.expectedCommission = expectedCommission;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public List<String> getGoods_gallery_urls() {
        return goods_gallery_urls;
    }

    public void setGoods_gallery_urls(List<String> goods_gallery_urls) {
        this.goods_gallery_urls = goods_gallery_urls;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }

    public void setGoods_thumbnail_url(String goods_thumbnail_url) {
        this.goods_thumbnail_url = goods_thumbnail_url;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getMasterPicUrl() {
        return masterPicUrl;
    }

    public void setMasterPicUrl(String masterPicUrl) {
        this.masterPicUrl = masterPicUrl;
    }

    public BigDecimal getMinGroupPrice() {
        return minGroupPrice;
    }

    public void setMinGroupPrice(BigDecimal minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public long getMin_group_price() {
        return min_group_price;
    }

    public void setMin_group_price(long min_group_price) {
        this.min_group_price = min_group_price;
    }

    public int getMitemType() {
        return mitemType;
    }

    public void setMitemType(int mitemType) {
        this.mitemType = mitemType;
    }

    public String getPddSoldQty() {
        return pddSoldQty;
    }

    public void setPddSoldQty(String pddSoldQty) {
        this.pddSoldQty = pddSoldQty;
    }

    public long getPromotion_rate() {
        return promotion_rate;
    }

    public void setPromotion_rate(long promotion_rate) {
        this.promotion_rate = promotion_rate;
    }

    public String getRecReason() {
        return recReason;
    }

    public void setRecReason(String recReason) {
        this.recReason = recReason;
    }

    public String getShareWords() {
        return shareWords;
    }

    public void setShareWords(String shareWords) {
        this.shareWords = shareWords;
    }

    public long getSold_quantity() {
        return sold_quantity;
    }

    public void setSold_quantity(long sold_quantity) {
        this.sold_quantity = sold_quantity;
    }

    public List<TopicPddInfoBean> getTuijianList() {
        return tuijianList;
    }

    public void setTuijianList(List<TopicPddInfoBean> tuijianList) {
        this.tuijianList = tuijianList;
    }
}
