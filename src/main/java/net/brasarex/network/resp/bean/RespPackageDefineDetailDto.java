/*
 * Holds one package's details for display: its Id, type dictionary entry, price, service and
 * effect text, a URL, and a per-user bought flag. A toString builds a readable summary of them.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 各个套餐的详细内容
 */
public class RespPackageDefineDetailDto implements Serializable{
	private long packageDefineId;
	private RespDictionary packageType;
	private BigDecimal price;
	private String serviceContent;
	private String effect;
	private String packageTypeUrl;
	/**
	 * Primitive boolean, so it reads as false (not bought) until set.
	 */
	private boolean vSelect;//终端用户是否已购买该套餐？

	public long getPackageDefineId() {
		return packageDefineId;
	}

	public void setPackageDefineId(long packageDefineId) {
		this.packageDefineId = packageDefineId;
	}

	public RespDictionary getPackageType() {
		return packageType;
	}

	public void setPackageType(RespDictionary packageType) {
		this.packageType = packageType;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getServiceContent() {
		return serviceContent;
	}

	public void setServiceContent(String serviceContent) {
		this.serviceContent = serviceContent;
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public void setPackageTypeUrl(String packageTypeUrl) {
		this.packageTypeUrl = packageTypeUrl;
	}

	public String getPackageTypeUrl() {
		return packageTypeUrl;
	}
	public boolean isvSelect() {
		return vSelect;
	}

	public void setvSelect(boolean vSelect) {
		this.vSelect = vSelect;
	}

	@Override
	public String toString() {
		// Lists every field except packageTypeUrl. packageType is printed through its own
		// toString, and null Strings appear as the text null.
		return "RespPackageDefineDetailDto{" +
				"packageDefineId=" + packageDefineId +
				", packageType=" + packageType +
				", price=" + price +
				", serviceContent='" + serviceContent + '\'' +
				", effect='" + effect + '\'' +
				", vSelect=" + vSelect +
				'}';
	}
}
