package net.brasarex.entity;

import java.io.Serializable;

public class BrasaRexTakeInvoice implements Serializable {

	private String createDate;
	private Integer invoiceStatus;
	private String invoiceAllMoney;
	private Integer invoiceExpressId;
	private String street;
	private String contact;
	private String tel;
	private String invoiceExpressNumber;
	private String invoiceNumber;
	private String invoiceHead;
	private String invoiceImg;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public Integer getInvoiceStatus() {
		return invoiceStatus;
	}

	public void setInvoiceStatus(Integer invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public String getInvoiceAllMoney() {
		return invoiceAllMoney;
	}

	public void setInvoiceAllMoney(String invoiceAllMoney) {
		this.invoiceAllMoney = invoiceAllMoney;
	}

	public Integer getInvoiceExpressId() {
		return invoiceExpressId;
	}

	public void setInvoiceExpressId(Integer invoiceExpressId) {
		this.invoiceExpressId = invoiceExpressId;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getInvoiceExpressNumber() {
		return invoiceExpressNumber;
	}

	public void setInvoiceExpressNumber(String invoiceExpressNumber) {
		this.invoiceExpressNumber = invoiceExpressNumber;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getInvoiceHead() {
		return invoiceHead;
	}

	public void setInvoiceHead(String invoiceHead) {
		this.invoiceHead = invoiceHead;
	}

	public String getInvoiceImg() {
		return invoiceImg;
	}

	public void setInvoiceImg(String invoiceImg) {
		this.invoiceImg = invoiceImg;
	}
}
