/*
 * Holds one product specification's id, spec text, sale price, rate, and total, locked and
 * remaining stock counts as serializable fields.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class RespSharePurchaseProductSpecInfo implements Serializable{
	
	private long productSpecId;
	
	private String spec;
	
	private BigDecimal salePrice;
	
	private BigDecimal rate;
	// 总库存数量
	private int totalQty;
	// 锁定数量
	private int lockQty;
	// 剩余数量
	private int remainQty;
	
	

}
