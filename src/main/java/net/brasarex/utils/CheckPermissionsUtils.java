/*
 * Holds a public, mutable array of eight permission names (storage, camera, SMS, location,
 * contacts and phone state) for callers to request together.
 */
package net.brasarex.utils;

import android.Manifest;

public class CheckPermissionsUtils {

	/**
	 * 权限列表
	 */
	public static String[] needPermissions = new String[]{
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA,
			Manifest.permission.SEND_SMS,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.READ_CONTACTS,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.READ_PHONE_STATE,

	};

}
