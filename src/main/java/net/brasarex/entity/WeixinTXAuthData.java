/*
 * Plain holder for withdrawal authorisation values: a user name, two int flags, a QR code URL and
 * two money amounts, each with a matching accessor pair.
 */
package net.brasarex.entity;

import java.math.BigDecimal;

/**
 * 提现授权接口信息
 */
public class WeixinTXAuthData {
	
	private String user_name;
	/**
	 * The int flags read 0 until set.
	 */
	private int is_bind_wx;
	private int is_update_name;
	private String qr_code_url;
	/**
	 * Both amounts start as new BigDecimal(0), which equals BigDecimal.ZERO in value and scale, so
	 * getters return non-null values unless a setter is passed null.
	 */
	private BigDecimal user_price = new BigDecimal(0);
	private BigDecimal xt_price = new BigDecimal(0);
	
	
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public int getIs_bind_wx() {
		return is_bind_wx;
	}
	public void setIs_bind_wx(int is_bind_wx) {
		this.is_bind_wx = is_bind_wx;
	}
	public int getIs_update_name() {
		return is_update_name;
	}
	public void setIs_update_name(int is_update_name) {
		this.is_update_name = is_update_name;
	}
	public String getQr_code_url() {
		return qr_code_url;
	}
	public void setQr_code_url(String qr_code_url) {
		this.qr_code_url = qr_code_url;
	}
	public BigDecimal getUser_price() {
		return user_price;
	}
	public void setUser_price(BigDecimal user_price) {
		this.user_price = user_price;
	}
	public BigDecimal getXt_price() {
		return xt_price;
	}
	public void setXt_price(BigDecimal xt_price) {
		this.xt_price = xt_price;
	}
}
