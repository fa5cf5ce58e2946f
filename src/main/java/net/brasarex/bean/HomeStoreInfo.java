/*
 * Serializable holder for one store entry: ids, pictures, name and addresses, a city as
 * GlobalPoiInfo, coordinates, an industry entry, contact numbers, score, distance, share count, a
 * list of HomeArrivalTicketInfo rewards and an open flag. Accessors read and assign fields
 * directly. Only the ticket list starts non-null, and distance is stored as given rather than
 * computed from lng and lat.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeStoreInfo implements Serializable {
    private long accountTaskId;
    private long storeId;
    private long sellerAccountId;
    /**
     * Null until setPicUrls is called, unlike arrivalTicketInfos, so callers must check it before
     * iterating.
     */
    private List<String> picUrls;
    private String storeName;
    private String storeAddress;
    /**
     * A nested GlobalPoiInfo is serialized with this object, including its non-column fields such
     * as city.
     */
    private GlobalPoiInfo location;//所在城市
    private String address;//详细地址
    private double lng;
    private double lat;
    /**
     * Java serialization of this bean also writes industry, so DictionaryDataInfoBean must be
     * serializable for a non-null value to go through.
     */
    private DictionaryDataInfoBean industry;
    private String coverUrl; //商铺主图片链接
    private String contactTel; //联系电话
    private String customerSvcTel; //客服电话
    private float score;
    private float distance; //和自己的距离
    private int sharedTimes;

    /**
     * Starts as an empty ArrayList, so getArrivalTicketInfos returns a list that can be iterated
     * before any setter runs. Calling setArrivalTicketInfos(null) removes that guarantee, and the
     * setter keeps the caller's list rather than copying it.
     */
    private List<HomeArrivalTicketInfo> arrivalTicketInfos = new ArrayList<>(); //飞票奖励
    /**
     * Defaults to false and changes only through setOpen. It is a plain flag with no effect on
     * other fields.
     */
    private boolean open = false;

    public long getAccountTaskId() {
        return accountTaskId;
    }

    public void setAccountTaskId(long accountTaskId) {
        this.accountTaskId = accountTaskId;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public long getSellerAccountId() {
        return sellerAccountId;
    }

    public void setSellerAccountId(long sellerAccountId) {
        this.sellerAccountId = sellerAccountId;
    }


    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public GlobalPoiInfo getLocation() {
        return location;
    }

    public void setLocation(GlobalPoiInfo location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public DictionaryDataInfoBean getIndustry() {
        return industry;
    }

    public void setIndustry(DictionaryDataInfoBean industry) {
        this.industry = industry;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getCustomerSvcTel() {
        return customerSvcTel;
    }

    public void setCustomerSvcTel(String customerSvcTel) {
        this.customerSvcTel = customerSvcTel;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getSharedTimes() {
        return sharedTimes;
    }

    public void setSharedTimes(int sharedTimes) {
        this.sharedTimes = sharedTimes;
    }

    public List<HomeArrivalTicketInfo> getArrivalTicketInfos() {
        return arrivalTicketInfos;
    }

    public void setArrivalTicketInfos(List<HomeArrivalTicketInfo> arrivalTicketInfos) {
        this.arrivalTicketInfos = arrivalTicketInfos;
    }


    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
