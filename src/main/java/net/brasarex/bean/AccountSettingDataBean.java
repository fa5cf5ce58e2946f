/*
 * Gathers what an account settings screen needs into one serializable object. It holds the profit
 * balance and this month's withdrawals, real-name certification data with its audit status, and
 * position certification. It also holds the details of each payout channel: bank card, Alipay,
 * company account and WeChat. Each channel has a boolean flag stored apart from its detail fields,
 * so nothing here clears the details when a flag is false. Dictionary-backed values such as the ID
 * type and banks are held as DictionaryDataInfoBean objects, and the bank's district as a
 * GlobalPoiInfo.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountSettingDataBean implements Serializable {
	/**
	 * The BigDecimal money fields start as null, not zero, so callers must check them before doing
	 * arithmetic.
	 */
	private BigDecimal currentProfitBalance;
	private String realName;
	private String idCardNo;
	private String bindedMobilephone;
	/**
	 * The audit status is a bare int code with no constants defined here, and it defaults to 0
	 * when never set; rncAuditReason holds the accompanying text.
	 */
	private int rncAuditStatus;
	private String rncAuditReason;
	private String rncCompanyName;
	/**
	 * realNameCertified and realNameCertifiedType are set independently, so the type keeps
	 * whatever value was stored even while the flag is false.
	 */
	private boolean realNameCertified;
	private int realNameCertifiedType;
	/**
	 * Front and back ID photo locations for the real-name check, kept as plain strings.
	 */
	private String rncIDFrontPicUrl;
	private String rncIDReversePicUrl;
	private String nativePlace;
	/**
	 * The rnc-prefixed company fields belong to the real-name certification. They are kept apart
	 * from companyName, used for position certification, and from boundCompanyName, used for the
	 * company payout account.
	 */
	private String rncCompanyAddress;
	private String rncBusinessLicenseNo;
	private String rncBusinessLicensePicUrl;
	/**
	 * Position certification flag; companyName and positionName below carry its details.
	 */
	private boolean positionCertified;
	private String companyName;
	private String positionName;
	/**
	 * The ID type is held as a dictionary entry object rather than a code, so it is null until
	 * set.
	 */
	private DictionaryDataInfoBean idType;
	/**
	 * Bank card payout: a flag, then the card number, holder, bank entry, branch name and
	 * district.
	 */
	private boolean boundBankCard;
	private String boundBankCardNo;
	private String boundAccountHolder;
	private DictionaryDataInfoBean boundDepositBank;
	private String boundDepositBranchBank;
	private GlobalPoiInfo boundDepositBankDistrict;
	/**
	 * Alipay payout: a flag, then the account number and account name.
	 */
	private boolean boundAlipay;
	private String boundAlipayAccNo;
	private String boundAlipayName;
	/**
	 * Company account payout: a flag, then the company name, bank entry, card number, tax
	 * registration number, phone and address.
	 */
	private boolean boundCompanyAcc;
	private String boundCompanyName;
	private DictionaryDataInfoBean boundCompanyDepositBank;
	private String boundCompanyBankCardNo;
	private String boundTaxRegistNo;
	private String boundCompanyTel;
	private String boundCompanyAddress;
	private boolean boundWechatTakeout;//是否已绑定微信
	/**
	 * Public, so it can be read or written without going through the accessors below.
	 */
	public BigDecimal monthTakeOutAmount;//本月已提现金额
	/**
	 * Real name tied to the WeChat payout whose bound state is boundWechatTakeout.
	 */
	private String takeOutWeChatRealName;// 提现微信真实姓名
	public BigDecimal getMonthTakeOutAmount() {
		return monthTakeOutAmount;
	}

	public void setMonthTakeOutAmount(BigDecimal monthTakeOutAmount) {
		this.monthTakeOutAmount = monthTakeOutAmount;
	}

	public BigDecimal getCurrentProfitBalance() {
		return currentProfitBalance;
	}

	public void setCurrentProfitBalance(BigDecimal currentProfitBalance) {
		this.currentProfitBalance = currentProfitBalance;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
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

	public String getBindedMobilephone() {
		return bindedMobilephone;
	}

	public void setBindedMobilephone(String bindedMobilephone) {
		this.bindedMobilephone = bindedMobilephone;
	}

	public int getRncAuditStatus() {
		return rncAuditStatus;
	}

	public void setRncAuditStatus(int rncAuditStatus) {
		this.rncAuditStatus = rncAuditStatus;
	}

	public String getRncAuditReason() {
		return rncAuditReason;
	}

	public void setRncAuditReason(String rncAuditReason) {
		this.rncAuditReason = rncAuditReason;
	}

	/**
	 * Boolean flags use is-prefixed getters, so JavaBean tools expose them as properties named
	 * after the field, such as realNameCertified.
	 */
	public boolean isRealNameCertified() {
		return realNameCertified;
	}

	public void setRealNameCertified(boolean realNameCertified) {
		this.realNameCertified = realNameCertified;
	}

	public int getRealNameCertifiedType() {
		return realNameCertifiedType;
	}

	public void setRealNameCertifiedType(int realNameCertifiedType) {
		this.realNameCertifiedType = realNameCertifiedType;
	}

	public DictionaryDataInfoBean getIdType() {
		return idType;
	}

	public void setIdType(DictionaryDataInfoBean idType) {
		this.idType = idType;
	}

	public String getRncIDReversePicUrl() {
		return rncIDReversePicUrl;
	}

	public void setRncIDReversePicUrl(String rncIDReversePicUrl) {
		this.rncIDReversePicUrl = rncIDReversePicUrl;
	}

	public String getNativePlace() {
		return nativePlace;
	}

	public void setNativePlace(String nativePlace) {
		this.nativePlace = nativePlace;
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

	public boolean isPositionCertified() {
		return positionCertified;
	}

	public void setPositionCertified(boolean positionCertified) {
		this.positionCertified = positionCertified;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public boolean isBoundBankCard() {
		return boundBankCard;
	}

	public void setBoundBankCard(boolean boundBankCard) {
		this.boundBankCard = boundBankCard;
	}

	public String getBoundBankCardNo() {
		return boundBankCardNo;
	}

	public void setBoundBankCardNo(String boundBankCardNo) {
		this.boundBankCardNo = boundBankCardNo;
	}

	public String getBoundAccountHolder() {
		return boundAccountHolder;
	}

	public void setBoundAccountHolder(String boundAccountHolder) {
		this.boundAccountHolder = boundAccountHolder;
	}

	public DictionaryDataInfoBean getBoundDepositBank() {
		return boundDepositBank;
	}

	public void setBoundDepositBank(DictionaryDataInfoBean boundDepositBank) {
		this.boundDepositBank = boundDepositBank;
	}

	public String getBoundDepositBranchBank() {
		return boundDepositBranchBank;
	}

	public void setBoundDepositBranchBank(String boundDepositBranchBank) {
		this.boundDepositBranchBank = boundDepositBranchBank;
	}

	public GlobalPoiInfo getBoundDepositBankDistrict() {
		return boundDepositBankDistrict;
	}

	/**
	 * The district is stored by reference as a GlobalPoiInfo object, so later changes to that
	 * object show through this bean.
	 */
	public void setBoundDepositBankDistrict(
			GlobalPoiInfo boundDepositBankDistrict) {
		this.boundDepositBankDistrict = boundDepositBankDistrict;
	}

	public boolean isBoundAlipay() {
		return boundAlipay;
	}

	public void setBoundAlipay(boolean boundAlipay) {
		this.boundAlipay = boundAlipay;
	}

	public String getBoundAlipayAccNo() {
		return boundAlipayAccNo;
	}

	public void setBoundAlipayAccNo(String boundAlipayAccNo) {
		this.boundAlipayAccNo = boundAlipayAccNo;
	}

	public String getBoundAlipayName() {
		return boundAlipayName;
	}

	public void setBoundAlipayName(String boundAlipayName) {
		this.boundAlipayName = boundAlipayName;
	}

	public boolean isBoundCompanyAcc() {
		return boundCompanyAcc;
	}

	public void setBoundCompanyAcc(boolean boundCompanyAcc) {
		this.boundCompanyAcc = boundCompanyAcc;
	}

	public String getBoundCompanyName() {
		return boundCompanyName;
	}

	public void setBoundCompanyName(String boundCompanyName) {
		this.boundCompanyName = boundCompanyName;
	}

	public DictionaryDataInfoBean getBoundCompanyDepositBank() {
		return boundCompanyDepositBank;
	}

	public void setBoundCompanyDepositBank(
			DictionaryDataInfoBean boundCompanyDepositBank) {
		this.boundCompanyDepositBank = boundCompanyDepositBank;
	}

	public String getBoundCompanyBankCardNo() {
		return boundCompanyBankCardNo;
	}

	public void setBoundCompanyBankCardNo(String boundCompanyBankCardNo) {
		this.boundCompanyBankCardNo = boundCompanyBankCardNo;
	}

	public String getBoundTaxRegistNo() {
		return boundTaxRegistNo;
	}

	public void setBoundTaxRegistNo(String boundTaxRegistNo) {
		this.boundTaxRegistNo = boundTaxRegistNo;
	}

	public String getBoundCompanyTel() {
		return boundCompanyTel;
	}

	public void setBoundCompanyTel(String boundCompanyTel) {
		this.boundCompanyTel = boundCompanyTel;
	}

	public String getBoundCompanyAddress() {
		return boundCompanyAddress;
	}

	public void setBoundCompanyAddress(String boundCompanyAddress) {
		this.boundCompanyAddress = boundCompanyAddress;
	}

	/**
	 * Like the other channel flags, this is set on its own, independently of
	 * takeOutWeChatRealName.
	 */
	public boolean isBoundWechatTakeout() {
		return boundWechatTakeout;
	}

	public void setBoundWechatTakeout(boolean boundWechatTakeout) {
		this.boundWechatTakeout = boundWechatTakeout;
	}

	public String getTakeOutWeChatRealName() {
		return takeOutWeChatRealName;
	}

	public void setTakeOutWeChatRealName(String takeOutWeChatRealName) {
		this.takeOutWeChatRealName = takeOutWeChatRealName;
	}
	
}
