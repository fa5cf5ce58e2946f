package net.brasarex.entity;

import java.io.Serializable;

public class WeixinAccount implements Serializable {

	private String weixinName;
	private String accId;
	private String fansCount;
	private String shiyonglingyu;
	private String kanliPrice;
	private String img;
	private int zid;

	public String getWeixinName() {
		return weixinName;
	}

	public void setWeixinName(String weixinName) {
		this.weixinName = weixinName;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public String getFansCount() {
		return fansCount;
	}

	public void setFansCount(String fansCount) {
		this.fansCount = fansCount;
	}

	public String getShiyonglingyu() {
		return shiyonglingyu;
	}

	public void setShiyonglingyu(String shiyonglingyu) {
		this.shiyonglingyu = shiyonglingyu;
	}

	public String getKanliPrice() {
		return kanliPrice;
	}

	public void setKanliPrice(String kanliPrice) {
		this.kanliPrice = kanliPrice;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getZid() {
		return zid;
	}

	public void setZid(int zid) {
		this.zid = zid;
	}
}
