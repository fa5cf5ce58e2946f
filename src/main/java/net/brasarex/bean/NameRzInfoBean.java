/*
 * Holds identity details as a mutable bean with pass-through accessors; it does not implement
 * Serializable.
 */
package net.brasarex.bean;

public class NameRzInfoBean {

    /**
     * The field starts with a capital letter, but the accessors follow bean naming. Introspection
     * therefore reports the property as realNameCertifiedType, while reflection-based field access
     * sees RealNameCertifiedType.
     */
    private int RealNameCertifiedType;
    private String realName;
    private long idType;
    private String idCardNo;
    private String auditImgUrl;

    public int getRealNameCertifiedType() {
        return RealNameCertifiedType;
    }

    public void setRealNameCertifiedType(int RealNameCertifiedType) {
        this.RealNameCertifiedType = RealNameCertifiedType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public long getIdType() {
        return idType;
    }

    public void setIdType(long idType) {
        this.idType = idType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getAuditImgUrl() {
        return auditImgUrl;
    }

    public void setAuditImgUrl(String auditImgUrl) {
        this.auditImgUrl = auditImgUrl;
    }
}
