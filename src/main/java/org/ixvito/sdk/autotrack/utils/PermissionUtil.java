package org.ixvito.sdk.autotrack.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * 权限检查
 */
public class PermissionUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean hasFineLocationPermission() {
        return sContext != null && sContext.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
