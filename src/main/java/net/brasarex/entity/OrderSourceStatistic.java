package net.brasarex.entity;

import java.io.Serializable;

public class OrderSourceStatistic implements Serializable {

	private String appPictureUrl;
	private String customer;
	private String amountCount;
	private String orderCount;

	public String getAppPictureUrl() {
		return appPictureUrl;
	}

	public void setAppPictureUrl(String appPictureUrl) {
		this.appPictureUrl = appPictureUrl;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getAmountCount() {
		return amountCount;
	}

	public void setAmountCount(String amountCount) {
		this.amountCount = amountCount;
	}

	public String getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}
}
