package com.landicorp.zacloud.parammanager.sdk;

import android.content.Context;

import java.util.List;

public interface IParamManager {

	/**
	 * 返回参数列表
	 * 
	 * @param context
	 * @return
	 */
	List<ParamModel> getParams(Context context);

	/**
	 * 根据key获取value
	 * 
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	String getStrParam(Context context, String key, String defaultValue);

	/**
	 * 根据key获取int型value
	 * 
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	int getIntParam(Context context, String key, int defaultValue);
	
	/**
	 * 根据key获取long型value
	 *
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	long getLongParam(Context context, String key, long defaultValue);

	/**
	 * 根据key获取boolean型value
	 *
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	boolean getBooleanParam(Context context, String key, boolean defaultValue);



	/**
	 * 更新参数
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	void updateParam(Context context, String key, String value);

	void updateParam(Context context, ParamModel paramList);
	
	
	void updateParam(Context context, String key, Boolean value);

	/**
	 * 更新参数并指定模块启动的资源读取规则，包括资源路径和资源md5校验值。
	 * 
	 * @param context
	 * @param moudleName
	 *            模块名称
	 * @param fileName
	 *            模块资源路径
	 * @param key
	 * @param value
	 */
	void updateParamInPar(Context context, String moudleName, String fileName,
						  String key, String value);

	void updateParamInPar(Context context, String moudleName, String fileName,
						  ParamModel paramList);

	void updateParamInPar(Context context, String moudleName, String fileName, String key, Boolean value);


	/**
	 * 是否存在该key
	 *
	 * @param context
	 * @param key
	 * @return
	 */
	boolean hasParam(Context context, String key);

}
