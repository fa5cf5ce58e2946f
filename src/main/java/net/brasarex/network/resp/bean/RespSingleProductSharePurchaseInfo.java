/*
 * Carries one share-purchase product for display: its id, name, category, pictures, sharing mode,
 * contact and QR data, descriptive texts, shipping district, supplier name and a list of
 * per-specification entries. Each field sits behind a getter and setter that pass values and list
 * references through unchanged.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.util.List;

import net.brasarex.bean.PicUrlInfo;

public class RespSingleProductSharePurchaseInfo implements Serializable{
    private long sharePurchaseId;
    private String productName;
    private RespDictionary productCategory;
    private List<PicUrlInfo> picUrls; //商品图片
    /**
     * An int code with no constants or check in this class; setShareMode keeps any value it is
     * given.
     */
    private int shareMode;//煽动分享方式
    private String customerSvcTel;//客服电话
    private String qrCodePicUrls;//二维码图片
    private String productIntro;//商品介绍
    private String salesGuide;//再卖指南
    private RespGlobalPoi sendDistrict;//发货地
    private String merchantName;//供货商名称
    /**
     * The field name starts with a capital S, but JavaBeans introspection reads the property from
     * the accessors as sharePurchaseProductSpecInfos, so field-based and accessor-based readers
     * see different names.
     */
    private List<RespSharePurchaseProductSpecInfo> SharePurchaseProductSpecInfos;//商品规格信息
    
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
	public RespDictionary getProductCategory() {
		return productCategory;
	}
	public void setProductCategory(RespDictionary productCategory) {
		this.productCategory = productCategory;
	}
	public List<PicUrlInfo> getPicUrls() {
		return picUrls;
	}
	public void setPicUrls(List<PicUrlInfo> picUrls) {
		this.picUrls = picUrls;
	}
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
	public RespGlobalPoi getSendDistrict() {
		return sendDistrict;
	}
	public void setSendDistrict(RespGlobalPoi sendDistrict) {
		this.sendDistrict = sendDistrict;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public List<RespSharePurchaseProductSpecInfo> getSharePurchaseProductSpecInfos() {
		return SharePurchaseProductSpecInfos;
	}
	public void setSharePurchaseProductSpecInfos(List<RespSharePurchaseProductSpecInfo> sharePurchaseProductSpecInfos) {
		// No this. is needed here, because the parameter begins with a lowercase s and the field
		// with a capital S, so the names differ and nothing is shadowed; the list reference is
		// stored without copying.
		SharePurchaseProductSpecInfos = sharePurchaseProductSpecInfos;
	}
}
