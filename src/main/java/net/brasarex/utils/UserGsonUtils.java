/*
 * Reads a server response whose result field holds a user JSON string. fastjson parses the
 * RespBean wrapper, and Gson with a custom Date adapter then turns the inner string into a User.
 * The result is null unless the response reports success and the result is non-empty.
 */
package net.brasarex.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.framwork.common.MyDateTypeAdapter;
import net.brasarex.network.resp.RespBean;

/**
 * 解析返回结果中的用户信息
 */
public class UserGsonUtils {
	/**
	 * A shared Gson instance in which every Date goes through MyDateTypeAdapter.
	 */
	public static Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new MyDateTypeAdapter()).create();

	public static User gsonParse(String json) {
		// 取User实现的第一个泛型接口的第一个类型参数
		Type gsonType = ((ParameterizedType) (User.class.getGenericInterfaces()[0])).getActualTypeArguments()[0];
		RespBean rb = JSON.parseObject(json, new TypeReference<RespBean<String>>() {
		});
		return rb.isSuccess() && !TextUtils.isEmpty((CharSequence) rb.getResult()) ? (User) gson.fromJson((String) rb.getResult(), gsonType) : null;

	}

}
