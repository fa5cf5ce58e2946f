/*
 * Serializable holder for invoice details: buyer company and tax data, bank data, an invoice type
 * and amount, an address given both as an AddressBean and as a numeric id, lists of payment URLs
 * and recharge ids, and application and issue dates with a processing status. Accessors just read
 * or assign fields, and no field is derived from another. An instance may also hold a nested
 * FpInfoBean in invoiceInfo, so one object can wrap a second set of the same fields.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FpInfoBean implements Serializable{
    private String companyName;
    private String taxpayerIDCode;
    private String registAddress; //地址
    private String registTel; //电话
    private String depositBank;//开户银行
    private String bankAccount;
    private long invoiceType;
    private AddressBean addressInfo; //地址信息
    /**
     * Same type as the enclosing class, so objects can nest; it is null unless set. Java
     * serialization writes the nested object along with this one, and that needs every non-null,
     * non-transient field, such as addressInfo, to be serializable.
     */
    private FpInfoBean invoiceInfo;
    /**
     * Kept separately from addressInfo. Setting one does not update the other, so callers decide
     * which one is filled.
     */
    private long addressId;
    private float invoiceAmt; //发票总价钱
    private long businessType;
    private List<String> behalfPaymentUrl;
    /**
     * A list of boxed Long ids. It is null until set, and the setter keeps the caller's list.
     */
    private List<Long> rechargeRecIds; //充值单号
    /**
     * Both Date fields are stored by reference in their setters, so mutating the Date passed in
     * later also changes this bean's value.
     */
    private Date applyTime;
    private int processStatus;
    private Date invoiceTime; //开票时期


    public Date getApplyTime() {
        return applyTime;
    }
    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }
    public Date getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(Date invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTaxpayerIDCode() {
        return taxpayerIDCode;
    }

    public void setTaxpayerIDCode(String taxpayerIDCode) {
        this.taxpayerIDCode = taxpayerIDCode;
    }

    public void setInvoiceType(long invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public String getRegistTel() {
        return registTel;
    }

    public void setRegistTel(String registTel) {
        this.registTel = registTel;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public AddressBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    public FpInfoBean getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(FpInfoBean invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public long getInvoiceType() {
        return invoiceType;
    }

    public float getInvoiceAmt() {
        return invoiceAmt;
    }

    public void setInvoiceAmt(float invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public long getBusinessType() {
        return businessType;
    }

    public void setBusinessType(long businessType) {
        this.businessType = businessType;
    }
    public List<String> getBehalfPaymentUrl() {
        return behalfPaymentUrl;
    }

    public void setBehalfPaymentUrl(List<String> behalfPaymentUrl) {
        this.behalfPaymentUrl = behalfPaymentUrl;
    }

    public List<Long> getRechargeRecIds() {
        return rechargeRecIds;
    }

    public void setRechargeRecIds(List<Long> rechargeRecIds) {
        this.rechargeRecIds = rechargeRecIds;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }
}
