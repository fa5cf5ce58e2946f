package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountSafetyInfo implements Serializable {

	private String telphone;
	private String bankStatus;
	private String alipyStatus;
	private String alipyName;
	private String bankName;
	private Integer freePasswordSwitch;
	private BigDecimal freePasswordAmount;
	private String payPwd;

	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public String getBankStatus() {
		return bankStatus;
	}

	public void setBankStatus(String bankStatus) {
		this.bankStatus = bankStatus;
	}

	public String getAlipyStatus() {
		return alipyStatus;
	}

	public void setAlipyStatus(String alipyStatus) {
		this.alipyStatus = alipyStatus;
	}

	public String getAlipyName() {
		return alipyName;
	}

	public void setAlipyName(String alipyName) {
		this.alipyName = alipyName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public Integer getFreePasswordSwitch() {
		return freePasswordSwitch;
	}

	public void setFreePasswordSwitch(Integer freePasswordSwitch) {
		this.freePasswordSwitch = freePasswordSwitch;
	}

	public BigDecimal getFreePasswordAmount() {
		return freePasswordAmount;
	}

	public void setFreePasswordAmount(BigDecimal freePasswordAmount) {
		this.freePasswordAmount = freePasswordAmount;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}
}
