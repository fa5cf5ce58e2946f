package net.brasarex.entity;

import java.io.Serializable;

public class SumAllPriceInfo implements Serializable {

	private String registerUrl;
	private int day;
	private String sunAllPrice;

	public String getRegisterUrl() {
		return registerUrl;
	}

	public void setRegisterUrl(String registerUrl) {
		this.registerUrl = registerUrl;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public String getSunAllPrice() {
		return sunAllPrice;
	}

	public void setSunAllPrice(String sunAllPrice) {
		this.sunAllPrice = sunAllPrice;
	}
}
