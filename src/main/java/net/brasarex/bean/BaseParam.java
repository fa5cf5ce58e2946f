/*
 * Base request parameters whose toString serializes every field to JSON with a new Gson instance.
 */
package net.brasarex.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseParam implements Serializable {
	public int _requestCode = -1;
	public String _extra = "";

	public String toString() {
		return new Gson().toJson(this);
	}
}
