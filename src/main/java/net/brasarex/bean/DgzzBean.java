/*
 * Holds company binding details as a serializable value object: name, address, phone, bank card
 * number, a deposit bank value, a tax registration number and an SMS verification code. Accessors
 * pass values through unchanged, with no format checks on any of them.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class DgzzBean implements Serializable {
	private String boundCompanyAddress;
	private String boundCompanyBankCardNo;
	/**
	 * Unlike the neighbouring text fields, this one is a long. It defaults to 0 when unset and
	 * cannot be null.
	 */
	private long boundCompanyDepositBank;
	private String boundCompanyName;
	private String boundCompanyTel;
	private String boundTaxRegistNo;
	/**
	 * The verification code is stored in the same serializable object as the company data, so it
	 * travels with that data wherever the object is serialized.
	 */
	private String smsVerifyCode;

	public String getBoundCompanyName() {
		return this.boundCompanyName;
	}

	public void setBoundCompanyName(String boundCompanyName) {
		this.boundCompanyName = boundCompanyName;
	}

	public long getBoundCompanyDepositBank() {
		return this.boundCompanyDepositBank;
	}

	public void setBoundCompanyDepositBank(long boundCompanyDepositBank) {
		this.boundCompanyDepositBank = boundCompanyDepositBank;
	}

	public String getBoundCompanyBankCardNo() {
		return this.boundCompanyBankCardNo;
	}

	public void setBoundCompanyBankCardNo(String boundCompanyBankCardNo) {
		this.boundCompanyBankCardNo = boundCompanyBankCardNo;
	}

	public String getBoundTaxRegistNo() {
		return this.boundTaxRegistNo;
	}

	public void setBoundTaxRegistNo(String boundTaxRegistNo) {
		this.boundTaxRegistNo = boundTaxRegistNo;
	}

	public String getBoundCompanyTel() {
		return this.boundCompanyTel;
	}

	public void setBoundCompanyTel(String boundCompanyTel) {
		this.boundCompanyTel = boundCompanyTel;
	}

	public String getBoundCompanyAddress() {
		return this.boundCompanyAddress;
	}

	public void setBoundCompanyAddress(String boundCompanyAddress) {
		this.boundCompanyAddress = boundCompanyAddress;
	}

	public String getSmsVerifyCode() {
		return this.smsVerifyCode;
	}

	public void setSmsVerifyCode(String smsVerifyCode) {
		this.smsVerifyCode = smsVerifyCode;
	}
}
