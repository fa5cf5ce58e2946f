/*
 * Wraps a call's param with the fields the server checks: toString reads a timestamp and the
 * stored token, computes an MD5 sign over them, and emits the JSON that callers post; the
 * interface name and param must be set before toString, since both go into the output.
 */
package net.brasarex.network.req;

import java.io.Serializable;

import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.MD5;
import net.brasarex.utils.UserInfoSaver;

public class ReqBean<T> implements Serializable {
	private String interfacename;
	/**
	 * Has no setter, so every request is posted under this version name.
	 */
	private String v_name = "v1.0.0";

	public String getInterfacename() {
		return interfacename;
	}

	public void setInterfacename(String interfacename) {
		this.interfacename = interfacename;
	}

	public String getV_name() {
		return v_name;
	}

	private T param;

	public T getParam() {
		return param;
	}

	public void setParam(T param) {
		this.param = param;
	}

	public String toString(){
		String timesstamp = DUtils.getTimestamp();
		String token = UserInfoSaver.getToken();

		//sign=md5(token+interfacename+appId+channel+timesstamp+userKey), token and userKey only when logged in
		String plainsign = "";
		// When logged out, the sign leaves out token and userKey, and the JSON token field carries
		// whatever getToken returned.
		if (!G.isEmpty(UserInfoSaver.getToken())) {
			plainsign = token + interfacename + "12001" + "1002" + timesstamp + UserInfoSaver.getUserKey();
		} else {
			plainsign = interfacename + "12001" + "1002" + timesstamp;
		}
		String sign = MD5.getMessageDigest(plainsign.getBytes());
		ReqJson json = new ReqJson();
		json.appId = "12001";
		json.channel = "1002";
		json.timestamp = timesstamp;
		json.sign = sign;
		json.param = param;
		json.token = token;
		return RespWrapperCallback.gson.toJson(json);
	}
	class ReqJson{
		String appId;
		String channel;
		String timestamp;
		T param;
		String sign;
		String token;
	}
}
