package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class InvitationMoney implements Serializable {

	private int productCategoryId;
	private BigDecimal price;
	private Integer createTime;

	public int getProductCategoryId() {
		return productCategoryId;
	}

	public void setProductCategoryId(int productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Integer getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Integer createTime) {
		this.createTime = createTime;
	}
}
