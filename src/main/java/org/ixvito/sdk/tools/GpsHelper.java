/*
 * Starts location updates once, during init, and passes each fix's latitude and longitude to the
 * SDK tracker. init creates the single instance with double-checked locking, and getInstance
 * returns null until init has run. Updates start only when GPS auto-tracking is on and fine
 * location permission is held. If auto-tracking is turned off later, the listener unregisters
 * itself at the next fix it receives.
 */
package org.ixvito.sdk.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;

import org.ixvito.sdk.Ixvito;
import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.autotrack.IxvitoLog;
import org.ixvito.sdk.autotrack.utils.PermissionUtil;

/**
 * GPS定位
 *
 */
public class GpsHelper {

    private static GpsHelper mGpsHelper;

    public static GpsHelper getInstance() {
        return mGpsHelper;
    }

    public static void init(Context context) {
        if (mGpsHelper == null) {
            synchronized (GpsHelper.class) {
                if (mGpsHelper == null) {
                    mGpsHelper = new GpsHelper(context);
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private GpsHelper(final Context context) {
        // If auto-tracking is off at this point, no listener is registered. Because init still
        // stores the instance, later init calls do not try again.
        if(!Ixvito.isAutoTrackGPS()) {
            return;
        }

        // Without fine location permission, no listener is registered and only a log line is
        // written; a later init does not retry.
        if (PermissionUtil.hasFineLocationPermission()) {

            final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (null != locationManager) {
                List<String> providers = locationManager.getProviders(true);

                // 默认使用GPS定位
                String locationProvider = LocationManager.GPS_PROVIDER;
                // GPS is used when it is enabled, otherwise network when that is enabled. If
                // neither is enabled, GPS is still requested.
                if (!providers.contains(LocationManager.GPS_PROVIDER)) {
                    // GPS不可用时使用网络定位
                    if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        locationProvider = LocationManager.NETWORK_PROVIDER;
                    }
                }

                // With a minimum time of 0 ms and a minimum distance of 10 metres, fixes arrive as
                // often as the provider delivers them once the device has moved at least 10 m.
                locationManager.requestLocationUpdates(locationProvider, 0, 10, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {

                        // The flag is checked on each fix, so disabling auto-tracking at runtime
                        // stops updates at the next fix, and that fix is not recorded.
                        if(!Ixvito.isAutoTrackGPS()) {
                            locationManager.removeUpdates(this);
                            return;
                        }

                        IxvitoSDK.getTracker().setLocation(location.getLatitude(), location.getLongitude());

                        IxvitoLog.e("GpsHelper:onLocationChanged", "经度: " + location.getLongitude());
                        IxvitoLog.e("GpsHelper:onLocationChanged", "纬度: " + location.getLatitude());

                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                        IxvitoLog.e("GpsHelper:onProviderEnabled", provider);
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                        IxvitoLog.e("GpsHelper:onProviderDisabled", provider);
                    }

                });
            }
        } else {

            //没有定位权限~
            IxvitoLog.e("GpsHelper:", "无定位权限");
        }
    }

}
