package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ResFpdgzhInfo implements Serializable {
    private String contactTel;
    private long expressCompany;
    private String expressNo;
    private Float invoiceAmt;
    private String postAddress;
    private String receiver;
    private long takeOutRecId;
    private String taxpayerIDCode;

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public long getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(long expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public Float getInvoiceAmt() {
        return invoiceAmt;
    }

    public void setInvoiceAmt(Float invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public long getTakeOutRecId() {
        return takeOutRecId;
    }

    public void setTakeOutRecId(long takeOutRecId) {
        this.takeOutRecId = takeOutRecId;
    }

    public String getTaxpayerIDCode() {
        return taxpayerIDCode;
    }

    public void setTaxpayerIDCode(String taxpayerIDCode) {
        this.taxpayerIDCode = taxpayerIDCode;
    }
}
