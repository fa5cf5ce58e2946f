package com.galnovex.sns.im.cache;

/**
 * Stand-in for the IM SDK cache hook: turns loaded data (or a load error) into the bytes to cache.
 */
public interface ICacheDataProcessHandler {

	byte[] processData(Object object);

	byte[] processError(Object error);

	/** 加载前显示的默认图的目标（如 ImageView） */
	void setDefaultIcon(Object target);
}
