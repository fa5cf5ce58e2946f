/*
 * Groups a store's contact and image data with the arrival tickets it offers into one Serializable
 * bean. Getters return the stored references, and setters replace them without copying or
 * validation.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MerchantStoreArrivalTicketInfo implements Serializable {
    private long storeId;
    private String storeName;
    private String coverUrl;
    /**
     * Unlike arrivalTicketInfos, this list has no initializer, so getPicUrls returns null until
     * setPicUrls runs.
     */
    private List<String> picUrls;
    private String storeAddress;
    /**
     * Phone numbers are kept as strings, preserving leading zeros and symbols such as "+"; no
     * format is enforced.
     */
    private String storeContactTel;
    private String storeCustomerSvcTel;
    /**
     * Starts as an empty ArrayList, so a fresh instance can be iterated or appended to without a
     * null check; calling the setter with null removes that guarantee.
     */
    private List<TaskArrivalTicketInfo> arrivalTicketInfos = new ArrayList<>();

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreContactTel() {
        return storeContactTel;
    }

    public void setStoreContactTel(String storeContactTel) {
        this.storeContactTel = storeContactTel;
    }

    public String getStoreCustomerSvcTel() {
        return storeCustomerSvcTel;
    }

    public void setStoreCustomerSvcTel(String storeCustomerSvcTel) {
        this.storeCustomerSvcTel = storeCustomerSvcTel;
    }

    public List<TaskArrivalTicketInfo> getArrivalTicketInfos() {
        return arrivalTicketInfos;
    }

    public void setArrivalTicketInfos(List<TaskArrivalTicketInfo> arrivalTicketInfos) {
        this.arrivalTicketInfos = arrivalTicketInfos;
    }
}
