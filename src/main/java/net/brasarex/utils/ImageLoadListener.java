/*
 * Callback pair a caller implements to learn whether an image download succeeded or failed.
 */
package net.brasarex.utils;

public interface ImageLoadListener {

	//下载图片成功
	public void onSuccess();
	
	//下载图片失败
	public void onFail();
}
