package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class BrasaRexTicketQuali implements Serializable {

	private String openBank;
	private String companyName;
	private String identityCode;
	private String address;
	private String phone;
	private String bankAccount;
	private List<String> businesslicenseimgList;
	private List<String> taxpayerimgList;
	private List<String> useridimgList;
	private Integer tState;

	public String getOpenBank() {
		return openBank;
	}

	public void setOpenBank(String openBank) {
		this.openBank = openBank;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getIdentityCode() {
		return identityCode;
	}

	public void setIdentityCode(String identityCode) {
		this.identityCode = identityCode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public List<String> getBusinesslicenseimgList() {
		return businesslicenseimgList;
	}

	public void setBusinesslicenseimgList(List<String> businesslicenseimgList) {
		this.businesslicenseimgList = businesslicenseimgList;
	}

	public List<String> getTaxpayerimgList() {
		return taxpayerimgList;
	}

	public void setTaxpayerimgList(List<String> taxpayerimgList) {
		this.taxpayerimgList = taxpayerimgList;
	}

	public List<String> getUseridimgList() {
		return useridimgList;
	}

	public void setUseridimgList(List<String> useridimgList) {
		this.useridimgList = useridimgList;
	}

	public Integer gettState() {
		return tState;
	}

	public void setTState(Integer tState) {
		this.tState = tState;
	}
}
