/*
 * Holds the values used when an account balance falls short of a product price: a type int, the
 * shortfall amount and the product price, both as doubles. The accessors store and return values
 * unchanged. The class implements Serializable without declaring a serialVersionUID.
 */
package net.brasarex.entity;

import java.io.Serializable;

/**
 * 余额支付补差价实体
 *
 */
public class SupplementMoney implements Serializable {

	/**
	 * Reads 0 until setType is called; this class attaches no meaning to the value.
	 */
	private int type;
	
	//不足额度
	private double accountMoney;
	
	//商品金额
	private double productPrice;

	/**
	 * Stores the amount as a double, so it is not checked against productPrice or rounded to
	 * cents.
	 */
	public void setAccountMoney(double accountMoney) {
		this.accountMoney = accountMoney;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}

	public double getAccountMoney() {
		return accountMoney;
	}

	public int getType() {
		return type;
	}

	public double getProductPrice() {
		return productPrice;
	}
}
