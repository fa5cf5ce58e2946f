/*
 * Holds the settings used to create an order: share and read unit prices, minimum share and read
 * quantities, an order price, an exposure value and a read rate. Accessors store and return values
 * unchanged, and no method derives one value from another.
 */
package net.brasarex.bean;

public class CreateFissionOrderConfig {
	/**
	 * The prices and rates are doubles, unlike the BigDecimal amounts in the order request, so
	 * binary floating-point rounding applies when they are used in arithmetic.
	 */
	private double exposure;
	private double orderPrice;
	private int readMinQuantity;
	private double readPrice;
	private double readRate;
	private int shareMinQuantity;
	private double sharePrice;

	public double getSharePrice() {
		return sharePrice;
	}

	public void setSharePrice(double sharePrice) {
		this.sharePrice = sharePrice;
	}

	public double getReadPrice() {
		return readPrice;
	}

	public void setReadPrice(double readPrice) {
		this.readPrice = readPrice;
	}

	public int getShareMinQuantity() {
		return shareMinQuantity;
	}

	public void setShareMinQuantity(int shareMinQuantity) {
		this.shareMinQuantity = shareMinQuantity;
	}

	public int getReadMinQuantity() {
		return readMinQuantity;
	}

	public void setReadMinQuantity(int readMinQuantity) {
		this.readMinQuantity = readMinQuantity;
	}

	public void setOrderPrice(double orderPrice) {
		this.orderPrice = orderPrice;
	}

	public double getOrderPrice() {
		return orderPrice;
	}

	public void setExposure(double exposure) {
		this.exposure = exposure;
	}

	public double getExposure() {
		return exposure;
	}

	public void setReadRate(double readRate) {
		this.readRate = readRate;
	}

	public double getReadRate() {
		return readRate;
	}
}
