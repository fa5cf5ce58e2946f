/*
 * Reads and writes key/value parameters through another app's content provider, always limited to
 * rows whose pkg_name equals the calling app's package. Typed getters go through getStrParam and
 * parse its string, and typed setters store booleans as "1"/"0" before delegating to the string
 * setters, so getBooleanParam reads back what the Boolean updateParam writes.
 */
package com.landicorp.zacloud.parammanager.sdk;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class ParamManger implements IParamManager {

	// 保存模块启动资源路径key
	public static final String RESOURCE_PATH_KEY = "RESOURCE_PATH_KEY";
	// 保存模块启动资源md5校验key
	public static final String RESOURCE_MD5_KEY = "RESOURCE_MD5_KEY";
	/**
	 * Provider URI of the parameter table; every query and update goes to this table.
	 */
	private static final String contentProviderUrl = "content://com.dorsaza.tms.parammanager.contentprovider.ParamContentProvider/tblParam";


	@Override
	public List<ParamModel> getParams(Context context) {
		List<ParamModel> paramList= new ArrayList<ParamModel>();
		Uri uri = Uri.parse(contentProviderUrl);
		ContentResolver resolve=context.getContentResolver();
		// Only param_key and param_value are read; rows come back in provider order.
		Cursor cursor=resolve.query(uri, new String[] { "param_key",
				"param_value" }, "pkg_name='" + context.getPackageName() + "'", null, null);
		if(null!=cursor&&cursor.getCount()>0){
			// An empty or null cursor yields an empty list, never null.
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				String key = cursor.getString(cursor.getColumnIndex("param_key"));
				String value = cursor.getString(cursor.getColumnIndex("param_value"));
				paramList.add(new ParamModel(key,value));
			}
		}
		if(null!=cursor)cursor.close();
		return paramList;
	}

	@Override
	public String getStrParam(Context context, String key,String defaultStr) {
		// The default is returned when the cursor is null or no row matches; if several rows
		// match, the loop leaves the value of the last one.
		String paramValue=defaultStr;
		Uri uri = Uri.parse(contentProviderUrl);
		ContentResolver resolve=context.getContentResolver();
		Cursor cursor=resolve.query(uri, new String[] { "param_key",
				"param_value" }, "param_key=? and pkg_name='"
				+ context.getPackageName() + "'", new String[] { String.valueOf(key) }, null);
		if(null!=cursor&&cursor.getCount()>0){
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				paramValue = cursor.getString(cursor.getColumnIndex("param_value"));
			}
		}
		if(null!=cursor)cursor.close();
		return paramValue;
	}

	@Override
	public void updateParam(Context context, String key,String value) {
		Uri uri = Uri.parse(contentProviderUrl);
		ContentResolver resolve=context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("param_key", key);
		values.put("param_value", value);
		values.put("pkg_name", context.getPackageName());
		resolve.update(uri, values,"pkg_name='"+context.getPackageName()+"'", null);
	}

	@Override
	public void updateParam(Context context, ParamModel paramList) {
		updateParam(context,paramList.getKey(),paramList.getValue());
	}
	
	/**
	 * Same as updateParam but also sends the module name and resource path columns.
	 */
	@Override
	public void updateParamInPar(Context context, String moudleName,String fileName,String key,String value) {
		Uri uri = Uri.parse(contentProviderUrl);
		ContentResolver resolve=context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("param_key", key);
		values.put("param_value", value);
		values.put("moudleName", moudleName);
		values.put("fileName", fileName);
		values.put("pkg_name", context.getPackageName());
		resolve.update(uri, values,"pkg_name='"+context.getPackageName()+"'", null);
	}
	

	@Override
	public void updateParamInPar(Context context, String moudleName,
			String fileName, ParamModel paramList) {
		updateParamInPar(context, moudleName, fileName, paramList.getKey(), paramList.getValue());

	}

	@Override
	@SuppressLint("UseValueOf")
	public int getIntParam(Context context, String key, int defalueInt) {
		// Asking with a null default tells "absent" apart from a stored value; "42" gives 42,
		// while "4x" throws, is logged, and leaves defalueInt.
		String strParam = getStrParam(context, key, null);
		int intParam=defalueInt;
		if (strParam!=null){
			try {
				intParam=new Integer(strParam);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return intParam;
	}

	@Override
	public boolean getBooleanParam(Context context, String key, boolean defaultBoolean) {
		String strParam = getStrParam(context, key, null);
		boolean boolParam=defaultBoolean;
		if (strParam!=null){
			if("0".equals(strParam)){
				boolParam=false;
			}else if ("1".equals(strParam)){
				boolParam=true;
			}
		}
		return boolParam;
	}

	@Override
	public void updateParam(Context context, String key, Boolean value) {
		String valueStr="";
		// A null Boolean would throw here on unboxing.
		if(value){
			valueStr="1";
		}else {
			valueStr="0";
		}
		updateParam(context,key, valueStr);
	}

	@Override
	public void updateParamInPar(Context context, String moudleName, String fileName, String key, Boolean value) {
		String valueStr="";
		if(value){
			valueStr="1";
		}else {
			valueStr="0";
		}
		updateParamInPar(context, moudleName, fileName,key, valueStr);
	}

	@Override
	public boolean hasParam(Context context, String key) {
		boolean isEnExist=false;
		Uri uri = Uri.parse(contentProviderUrl);
		ContentResolver resolve=context.getContentResolver();
		Cursor cursor=resolve.query(uri, new String[] { "param_key",
				"param_value" }, "param_key=? and pkg_name='"
				+ context.getPackageName() + "'", new String[] { String.valueOf(key) }, null);
		if(null!=cursor&&cursor.getCount()>0){
			isEnExist = true;
		}
		if(null!=cursor)cursor.close();
		return isEnExist;
	}

	@Override
	@SuppressLint("UseValueOf")
	public long getLongParam(Context context, String key, long defaultLong) {
		String strParam = getStrParam(context, key, null);
		long longParam=defaultLong;
		if (strParam!=null){
			try {
				longParam=new Long(strParam);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return longParam;
	}

}
