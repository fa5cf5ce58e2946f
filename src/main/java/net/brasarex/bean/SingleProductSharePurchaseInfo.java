/*
 * Describes one share-purchase activity for a single product as a serializable bean. It holds
 * identifying and descriptive text, a category and a ship-from place kept as other beans, picture
 * data, and the list of SharePurchaseProductSpecInfo entries that carry each specification's price
 * and stock. Every accessor returns or stores the given reference as it is, so the lists and
 * nested beans are shared with whoever passed or fetched them. Java serialization of an instance
 * succeeds only if the nested beans and list elements are serializable too.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class SingleProductSharePurchaseInfo implements Serializable {

    /**
     * 分享购活动ID
     */
    private long sharePurchaseId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 产品分类
     */
    private DictionaryDataInfoBean productCategory;

    /**
     * 产品图集
     */
    private List<PicUrlInfo> picUrls;

    /**
     * 分享类型
     */
    private int shareMode;

    /**
     * 客服电话
     */
    private String customerSvcTel;


    /**
     * 二维码图片地址
     */
    private String qrCodePicUrls;

    /**
     * 产品介绍
     */
    private String productIntro;

    /**
     * 销售指南
     */
    private String salesGuide;

    /**
     * 发货地
     */
    private GlobalPoiInfo sendDistrict;

    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 活动产品规格集合
     */
    private List<SharePurchaseProductSpecInfo> SharePurchaseProductSpecInfos;

    public long getSharePurchaseId() {
        return sharePurchaseId;
    }

    public void setSharePurchaseId(long sharePurchaseId) {
        this.sharePurchaseId = sharePurchaseId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public DictionaryDataInfoBean getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(DictionaryDataInfoBean productCategory) {
        this.productCategory = productCategory;
    }

    /**
     * Returns the stored list itself, or null if none was set, and changes a caller makes to it
     * show up in this bean.
     */
    public List<PicUrlInfo> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<PicUrlInfo> picUrls) {
        this.picUrls = picUrls;
    }

    /**
     * shareMode is a bare int with no named constants here, and setShareMode accepts any int.
     */
    public int getShareMode() {
        return shareMode;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    public String getCustomerSvcTel() {
        return customerSvcTel;
    }

    public void setCustomerSvcTel(String customerSvcTel) {
        this.customerSvcTel = customerSvcTel;
    }

    /**
     * Held as one String, unlike picUrls, which is a list.
     */
    public String getQrCodePicUrls() {
        return qrCodePicUrls;
    }

    public void setQrCodePicUrls(String qrCodePicUrls) {
        this.qrCodePicUrls = qrCodePicUrls;
    }

    public String getProductIntro() {
        return productIntro;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public String getSalesGuide() {
        return salesGuide;
    }

    public void setSalesGuide(String salesGuide) {
        this.salesGuide = salesGuide;
    }

    public GlobalPoiInfo getSendDistrict() {
        return sendDistrict;
    }

    public void setSendDistrict(GlobalPoiInfo sendDistrict) {
        this.sendDistrict = sendDistrict;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public List<SharePurchaseProductSpecInfo> getSharePurchaseProductSpecInfos() {
        return SharePurchaseProductSpecInfos;
    }

    /**
     * The field name starts with an upper-case letter, so it differs from this parameter and the
     * assignment needs no this prefix, while the getter and setter still follow the lower-case
     * property name.
     */
    public void setSharePurchaseProductSpecInfos(List<SharePurchaseProductSpecInfo> sharePurchaseProductSpecInfos) {
        SharePurchaseProductSpecInfos = sharePurchaseProductSpecInfos;
    }
}
