/*
 * Receives Cordova calls and routes them by action name to AppHelper, passing the current activity
 * and fields read from the first argument object. The latest callback context is kept in a static
 * field, so each call overwrites it. Of the four supported actions, only GetBaseSysInfo answers
 * that context with success in this code. A missing argument or an unknown action answers it with
 * error.
 */
package com.dorsaza.plugin;

import android.util.Log;

import com.dorsaza.AppHelper;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UPosPlugin 交易插件，将Cordova调用转给AppHelper
 */
public class UPosPlugin extends CordovaPlugin
{	
	private static final String TAG = "UPosPlugin";
	/**
	 * Shared by all instances and replaced on every execute call, so it always refers to the most
	 * recent caller's callback.
	 */
	public static CallbackContext ctx = null;

	public UPosPlugin(){
		UPosPluginHolder.instance = this;
	}

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		boolean bRet = false;
		ctx = callbackContext;
		//参数信息
		String argsStr = "";
		JSONObject jsonObj = null;
		// Every action needs a first argument, even GetBaseSysInfo and CallCashBox, which read no
		// fields from it. getJSONObject throws JSONException to Cordova if that element is not an
		// object.
		if (args.length() < 1){
			ctx.error("需要传入至少1个参数!");
			return bRet;
		}

		jsonObj = args.getJSONObject(0);
		argsStr = jsonObj.toString();

		Log.d(TAG, "执行调用方法:" + action + " 输入参数:" + argsStr);

		if ("CallTrans".equals(action))
		{
			//参数解析
			String sAppName = jsonObj.getString("AppName");
			String sBizName = jsonObj.getString("BizName");
			JSONObject objTransData = jsonObj.getJSONObject("TransData");

			//安卓调用
			AppHelper.callTrans(cordova.getActivity(), sAppName,
					sBizName, objTransData);

			bRet = true;
		}
		else if ("CallPrint".equals(action))
		{
			//参数解析
			String sFilePath = jsonObj.getString("FilePath");

			//安卓调用
			AppHelper.callPrint(cordova.getActivity(), sFilePath);

			bRet = true;
		}
		else if ("GetBaseSysInfo".equals(action))
		{
			//安卓调用
			ctx.success(AppHelper.getBaseSysInfo(cordova.getActivity()));

			bRet = true;
		}
		else if ("CallCashBox".equals(action))
		{
			//安卓调用
			AppHelper.callCashBox(cordova.getActivity());

			bRet = true;
		}
		else
		{	
			// Returning false tells Cordova the action was not handled.
			ctx.error("不支持的调用功能");

			bRet = false;
		}

		return bRet;
	}
}
