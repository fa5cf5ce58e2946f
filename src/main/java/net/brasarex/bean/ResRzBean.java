/*
 * Holds real-name certification details for a user: the user category, real name, ID type and
 * number, and the ID photo URL, plus a company name, address, business licence number and licence
 * image URL.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class ResRzBean implements Serializable {
	/**
	 * The field name starts with an upper-case letter while the accessors use
	 * getRealNameCertifiedType. Accessor-based bean tools therefore see a property named
	 * realNameCertifiedType, while field-based serializers see RealNameCertifiedType.
	 */
	private int RealNameCertifiedType;//用户类别
	private String realName;//string　用户真实姓名
	/**
	 * ID type is a boxed Long, so it stays null until set. The int user category instead defaults
	 * to 0.
	 */
	private Long idType;//证件类别
	private String idCardNo;//string 身份证/护照号码
	private String rncIDFrontPicUrl;// string 身份证正面照/护照图片地址
	private String rncCompanyName;//string　单位名称
	private String rncCompanyAddress;//string 单位地址
	private String rncBusinessLicenseNo;// string 营业执照号码
	private String rncBusinessLicensePicUrl;// string 营业执照图片地址
	
	
	public int getRealNameCertifiedType() {
		return RealNameCertifiedType;
	}
	public void setRealNameCertifiedType(int realNameCertifiedType) {
		// No this. prefix is needed here, because the upper-case field name differs from the
		// lower-case parameter.
		RealNameCertifiedType = realNameCertifiedType;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public Long getIdType() {
		return idType;
	}
	public void setIdType(Long idType) {
		this.idType = idType;
	}
	public String getIdCardNo() {
		return idCardNo;
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
	public String getRncIDFrontPicUrl() {
		return rncIDFrontPicUrl;
	}
	public void setRncIDFrontPicUrl(String rncIDFrontPicUrl) {
		this.rncIDFrontPicUrl = rncIDFrontPicUrl;
	}
	public String getRncCompanyName() {
		return rncCompanyName;
	}
	public void setRncCompanyName(String rncCompanyName) {
		this.rncCompanyName = rncCompanyName;
	}
	public String getRncCompanyAddress() {
		return rncCompanyAddress;
	}
	public void setRncCompanyAddress(String rncCompanyAddress) {
		this.rncCompanyAddress = rncCompanyAddress;
	}
	public String getRncBusinessLicenseNo() {
		return rncBusinessLicenseNo;
	}
	public void setRncBusinessLicenseNo(String rncBusinessLicenseNo) {
		this.rncBusinessLicenseNo = rncBusinessLicenseNo;
	}
	public String getRncBusinessLicensePicUrl() {
		return rncBusinessLicensePicUrl;
	}
	public void setRncBusinessLicensePicUrl(String rncBusinessLicensePicUrl) {
		this.rncBusinessLicensePicUrl = rncBusinessLicensePicUrl;
	}

	
}
