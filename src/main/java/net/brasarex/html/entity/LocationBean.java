/*
 * Holds one location as public String fields, longitude and latitude included as text; toString
 * renders them as JSON through Gson, which by default leaves null fields out.
 */
package net.brasarex.html.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class LocationBean implements Serializable {

	public String provice;
	public String city;
	public String street;
	public String streetNumber;
	public String address;
	public String subLocality;
	public String semaAptag;
	public String longitude;
	public String latitude;

	@Override
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
