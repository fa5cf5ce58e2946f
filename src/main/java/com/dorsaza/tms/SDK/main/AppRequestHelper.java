/*
 * Sends a JSON request string to a service in another app over AIDL and hands the reply to a
 * callback. queryData binds the service, and on connection gets the request service from the
 * ITmsAidl binder. It runs the blocking remote call on a new thread, passes the result (or null on
 * RemoteException) to the callback and then unbinds. On the early error paths the callback runs on
 * the thread that delivers onServiceConnected; on the normal path it runs on the worker thread.
 */
package com.dorsaza.tms.SDK.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.tms.aidl.IAppRequestService;
import com.dorsaza.tms.aidl.ITmsAidl;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRequestHelper {

	private static final String TAG = "YSTms_SDK";
	private ITmsAidl binder;
	private ServiceConnection sConnection = null;
	private IAppRequestService appRequestService;

	/**
	 * 
	 * @param mContext
	 * @param paramData 请求json
	 * @param requestCallback
	 */
	public void queryData(final Context mContext, final String paramData,
			final IRequestCallback requestCallback) {
		// The explicit package makes the intent resolve only to the service in com.dorsaza.tms.
		Intent serviceIntent = new Intent("com.dorsaza.intent.action.TmsAidlService");
		serviceIntent.setPackage("com.dorsaza.tms");
		// Each call replaces sConnection. After the request, the worker thread unbinds the
		// connection that delivered its binder.
		sConnection = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {
				binder = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				final ServiceConnection connection = this;
				binder = ITmsAidl.Stub.asInterface(service);
				try {
					appRequestService = IAppRequestService.Stub
							.asInterface(binder.getAppRequestService());
					// A null request service is reported as JSON rather than null, for example
					// {"state":"00","errorMsg":"获取服务失败"}. The connection is then unbound without
					// starting a thread.
					if (appRequestService == null) {
						Log.e(TAG, "getAppRequestService is null ");
						JSONObject json = new JSONObject();
						try {
							json.put("state", "00");
							json.put("errorMsg", ERROR_MSG);
							requestCallback.getCallbackData(json.toString());
						} catch (JSONException e) {
							requestCallback.getCallbackData(null);
							e.printStackTrace();

						}
						mContext.unbindService(connection);
						return;
					}
					// getRequestResult is a blocking binder call, so it runs off the thread that
					// delivers onServiceConnected.
					new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								String result = appRequestService
										.getRequestResult(paramData);
								requestCallback.getCallbackData(result);
							} catch (RemoteException e) {
								e.printStackTrace();
								requestCallback.getCallbackData(null);
							}
							if (connection != null) {
								mContext.unbindService(connection);
							}

						}
					}).start();

				} catch (RemoteException e) {
					e.printStackTrace();
					requestCallback.getCallbackData(null);
					mContext.unbindService(connection);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		// BIND_AUTO_CREATE starts the service if it is not running. The request is sent only after
		// onServiceConnected fires.
		mContext.bindService(serviceIntent, sConnection, Context.BIND_AUTO_CREATE);
	}

	private static final String ERROR_MSG = "获取服务失败";

	public interface IRequestCallback {
		/**
		 * @param resultData 结果Json
		 */
		public void getCallbackData(String resultData);
	}

}
