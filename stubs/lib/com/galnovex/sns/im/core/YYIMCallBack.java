package com.galnovex.sns.im.core;

/**
 * Stand-in for the YonYou IM SDK (com.galnovex.sns.im) callback: result of an SDK call.
 */
public interface YYIMCallBack {

	void onSuccess(Object object);

	void onError(int errno, String errmsg);

	void onProgress(int progress, String status);
}
