/*
 * Holds a located address, its parts and its coordinates as public strings; toString renders the
 * whole object as JSON through a new Gson instance on each call.
 */
package net.brasarex.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 定位的信息
 * 
 */

public class LocationBean implements Serializable {
	public String address;
	public String city;
	public String provice;
	public String latitude;
	public String longitude;
	public String semaAptag;
	public String street;
	//区
	public String subLocality;
	//门牌
	public String streetNumber;
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

}
