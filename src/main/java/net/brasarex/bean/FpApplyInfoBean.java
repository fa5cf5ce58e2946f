/*
 * Holds the form data of one application: company and tax details, bank data, several document
 * URLs and three lists of ImageInfoBean pictures. Every field is private with a matching getter
 * and setter that store or return the value as is, with no validation or conversion, and each
 * field starts out null. Unlike the Serializable beans beside it, this class implements no
 * interface, so Java serialization rejects it with NotSerializableException as it stands.
 */
package net.brasarex.bean;

import java.util.ArrayList;

public class FpApplyInfoBean {
    private String companyName; //公司名称
    private String taxpayerIDCode; //纳税人识别号
    private String registAddress; //注册地址
    private String tel; //电话
    private String depositBank; //开户银行
    private String bankAccount; //银行账户
    private String remark; //备注
    /**
     * The class does not tie taxpayerUrl to the four URL fields below it. Nothing stops both kinds
     * from being set at once, or neither.
     */
    private String taxpayerUrl; //小规模纳税人url
    private String taxRegCertificateUrl; //一般纳税人url--税务登记证
    private String businessLicenseUrl; //一般纳税人url--营业执照
    private String generalTaxpayerUrl; //一般纳税人url--一般纳税人证明
    private String idCardUrl; //一般纳税人url--身份证明
    /**
     * The three image lists are typed as ArrayList rather than List, so a caller must pass that
     * concrete class. Each setter keeps the given list object itself, so adding to it later also
     * changes what the getter returns.
     */
    private ArrayList<ImageInfoBean> yyzzImage; //营业执照图片信息
    private ArrayList<ImageInfoBean> nsrImage; //纳税人识别号图片信息
    private ArrayList<ImageInfoBean> cardImage; //身份证图片信息

    public String getCompanyName() {
        return companyName;
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Kept as a String, so leading zeros or letters in the identifier are stored unchanged.
     */
    public String getTaxpayerIDCode() {
        return taxpayerIDCode;
    }

    public void setTaxpayerIDCode(String taxpayerIDCode) {
        this.taxpayerIDCode = taxpayerIDCode;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getTaxpayerUrl() {
        return taxpayerUrl;
    }

    public void setTaxpayerUrl(String taxpayerUrl) {
        this.taxpayerUrl = taxpayerUrl;
    }

    public String getTaxRegCertificateUrl() {
        return taxRegCertificateUrl;
    }

    public void setTaxRegCertificateUrl(String taxRegCertificateUrl) {
        this.taxRegCertificateUrl = taxRegCertificateUrl;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getGeneralTaxpayerUrl() {
        return generalTaxpayerUrl;
    }

    public void setGeneralTaxpayerUrl(String generalTaxpayerUrl) {
        this.generalTaxpayerUrl = generalTaxpayerUrl;
    }

    public String getIdCardUrl() {
        return idCardUrl;
    }

    public void setIdCardUrl(String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<ImageInfoBean> getYyzzImage() {
        return yyzzImage;
    }

    public void setYyzzImage(ArrayList<ImageInfoBean> yyzzImage) {
        this.yyzzImage = yyzzImage;
    }

    public ArrayList<ImageInfoBean> getNsrImage() {
        return nsrImage;
    }

    public void setNsrImage(ArrayList<ImageInfoBean> nsrImage) {
        this.nsrImage = nsrImage;
    }

    public ArrayList<ImageInfoBean> getCardImage() {
        return cardImage;
    }

    public void setCardImage(ArrayList<ImageInfoBean> cardImage) {
        this.cardImage = cardImage;
    }
}
