/*
 * Callback interface with one no-argument method, downLoad, for callers to implement.
 */
package net.brasarex.utils;

public interface CheckDownLoadListener {
	void downLoad();
}
