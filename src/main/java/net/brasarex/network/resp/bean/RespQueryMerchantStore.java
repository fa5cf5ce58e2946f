/*
 * Describes a store's full details in a response: ids, name, phones, intro, location as both a POI
 * object and raw lat/lng, document and cover image URLs, address, application time, review status
 * and remark, store pictures and industry. Every field is independent, and no setter derives or
 * checks another. A caller filling this object must therefore keep the location, lat/lng and
 * address consistent itself.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.GlobalPoiInfo;

/**
 * <响应-按摩门店详细信息>
 */
public class RespQueryMerchantStore implements Serializable 
{
	
	/**
	 * <按摩门店ID>
	 */
	private long storeId;
	
	/**
	 * <用户ID>
	 */
	private long accountId;
	
	/**
	 * <门店名称>
	 */
	private String storeName;
	
	/**
	 * <门店联系电话>
	 */
	private String contactTel;
	
	/**
	 * <门店介绍>
	 */
	private String storeIntro;
	
	/**
	 * <客服电话号码>
	 */
	private String customerSvcTel;
	
	/**
	 * <门店位置>
	 */
	private GlobalPoiInfo location;
	
	/**
	 * <纬度，范围为-90~90，负数表示南纬>
	 */
	private double lat;
	
	/**
	 * <经度，范围为-180~180，负数表示西经>
	 */
	private double lng;
	
	/**
	 * <身份证正面照片url地址>
	 */
	private String idFrontPicUrl;
	
	/**
	 * <身份证背面照片url地址>
	 */
	private String idReversePicUrl;
	
	/**
	 * <营业执照照片url地址>
	 */
	private String businessLicensePicUrl;
	
	/**
	 * <门店门头写真>
	 */
	private String coverUrl;
	
	/**
	 * <按摩门店地址>
	 */
	private String address;
	
	/**
	 * <申请时间>
	 */
	private Date applyTime;
	
	/**
	 * <门店状态：0 - 申请中 1 - 审核通过 2 - 审核失败>
	 */
	private int storeStatus;
	
	/**
	 * <门店相关图片URL>
	 */
	private List<RespPicInfoDto> picUrls;
	
	/**
	 * <平台审核处理备注>
	 */
	private String processRemark;
	
	/**
	 * <门店所属行业>
	 */
	private DictionaryDataInfoBean industry;

	public long getStoreId() {
		return storeId;
	}

	public void setStoreId(long storeId) {
		this.storeId = storeId;
	}

	public long getAccountId() {
		return accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getStoreIntro() {
		return storeIntro;
	}

	public void setStoreIntro(String storeIntro) {
		this.storeIntro = storeIntro;
	}

	public String getCustomerSvcTel() {
		return customerSvcTel;
	}

	public void setCustomerSvcTel(String customerSvcTel) {
		this.customerSvcTel = customerSvcTel;
	}

	public GlobalPoiInfo getLocation() {
		return location;
	}

	/**
	 * Does not update lat, lng or address; each of those is set only through its own setter.
	 */
	public void setLocation(GlobalPoiInfo location) {
		this.location = location;
	}

	public String getIdFrontPicUrl() {
		return idFrontPicUrl;
	}

	public void setIdFrontPicUrl(String idFrontPicUrl) {
		this.idFrontPicUrl = idFrontPicUrl;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIdReversePicUrl() {
		return idReversePicUrl;
	}

	public void setIdReversePicUrl(String idReversePicUrl) {
		this.idReversePicUrl = idReversePicUrl;
	}

	/**
	 * Stores whatever double it receives; the -180 to 180 range in the field comment is not
	 * checked here, so 200.0 is kept as 200.0.
	 */
	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public String getBusinessLicensePicUrl() {
		return businessLicensePicUrl;
	}

	public void setBusinessLicensePicUrl(String businessLicensePicUrl) {
		this.businessLicensePicUrl = businessLicensePicUrl;
	}

	/**
	 * No range check is made. An unset store reads 0.0, which is also a real coordinate, so 0.0
	 * alone does not show whether lat was filled.
	 */
	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	

	/**
	 * Returns the held Date instance, which is mutable, so the caller shares it with this object.
	 */
	public Date getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(Date applyTime) {
		this.applyTime = applyTime;
	}
	
	public DictionaryDataInfoBean getIndustry() {
		return industry;
	}

	public void setIndustry(DictionaryDataInfoBean industry) {
		this.industry = industry;
	}

	/**
	 * The setter accepts any int. Since an int field defaults to 0, an object whose status was
	 * never set reads as the application-pending state.
	 */
	public int getStoreStatus() {
		return storeStatus;
	}

	public void setStoreStatus(int storeStatus) {
		this.storeStatus = storeStatus;
	}

	/**
	 * Holds the platform's review remark; nothing here ties it to storeStatus, so it may be set
	 * for any status.
	 */
	public String getProcessRemark() {
		return processRemark;
	}

	public void setProcessRemark(String processRemark) {
		this.processRemark = processRemark;
	}

	/**
	 * Returns the list reference itself, not a copy, so edits made through it change this store's
	 * pictures.
	 */
	public List<RespPicInfoDto> getPicUrls() {
		return picUrls;
	}

	public void setPicUrls(List<RespPicInfoDto> picUrls) {
		this.picUrls = picUrls;
	}

	
	
}
