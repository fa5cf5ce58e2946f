package net.brasarex.entity;

import java.io.Serializable;

/**
 * 城市：id 和名称
 */
public class Citys implements Serializable {

	private int cityid;
	private String cityname;

	public int getCityid() {
		return cityid;
	}

	public void setCityid(int cityid) {
		this.cityid = cityid;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
}
