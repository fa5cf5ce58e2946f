/*
 * Represents one list entry with text or picture content, a sender account ID, a service agent
 * name and several int type codes. It implements MultiItemEntity so that a multi-type list adapter
 * from that library can ask each entry for its view type through getItemType. The four static
 * constants name values for that type, but setItemType accepts any int, and nothing here derives
 * ItemType from contentType, localType or recType.
 */
package net.brasarex.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SuggestinfoBean implements Serializable, MultiItemEntity {
    public static final int sendTextItemType = 1;
    public static final int toTextItemType = 2;
    public static final int sendImageItemType = 3;
    public static final int toImageItemType = 4;
    private String picUrl;
    private long accountId;
    private int contentType;
    private String textConent;
    private int ItemType;


    private String customerSvrName;

    public String getCustomerSvrName() {
        return customerSvrName;
    }

    public void setCustomerSvrName(String customerSvrName) {
        this.customerSvrName = customerSvrName;
    }

    /**
     * localType and recType are separate ints with no constants or logic here, and neither feeds
     * getItemType.
     */
    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    private int localType;

    private int recType;

    public int getRecType() {
        return recType;
    }

    public void setRecType(int recType) {
        this.recType = recType;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTextConent() {
        return textConent;
    }

    public void setTextConent(String textConent) {
        this.textConent = textConent;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }


}
