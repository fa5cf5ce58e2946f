/*
 * toString serializes this object with Gson, including the BaseParam fields. Under default Gson
 * settings, null fields are left out.
 */
package net.brasarex.bean;

import com.google.gson.Gson;

public class ReqPay extends BaseParam {
	public String outNo;
	public String money;
	public Integer payType;

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
