/*
 * Callback that receives a location string from LocationAddressDialog.
 */
package net.brasarex.utils;

/**
 * 定位回调
 */

public interface LocationListener {
    void getLocation(String location);
}
