/*
 * Logging wrappers over android.util.Log that write only when the IxvitoAutoTrackApi given to init
 * reports debug mode. Every method has the same shape: check isDebug, then log. Before init the
 * stored API is null, so the isDebug call throws a NullPointerException; each method catches it
 * and prints the stack trace instead of letting it propagate, so logging never throws to its
 * caller.
 */
package org.ixvito.sdk.autotrack;

import android.util.Log;

public class IxvitoLog {
    /**
     * Set once from the IxvitoAutoTrackApi constructor, before IxvitoAppState starts logging.
     */
    private static IxvitoAutoTrackApi ixvitoAutoTrackApi;

    private IxvitoLog() {

    }

    public static void init(IxvitoAutoTrackApi ixvitoAutoTrackApi) {
        IxvitoLog.ixvitoAutoTrackApi = ixvitoAutoTrackApi;
    }

    /**
     * Logs under the fixed tag "IxvitoLog" with an empty message, so only the stack trace carries
     * information.
     */
    public static void d(Throwable throwable) {
        try {
            if (ixvitoAutoTrackApi.isDebug()) {
                Log.d("IxvitoLog", "", throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void d(String tag, String msg) {
        try {
            if (ixvitoAutoTrackApi.isDebug()) {
                Log.d(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void d(String tag, Throwable throwable) {
        try {
            if (ixvitoAutoTrackApi.isDebug()) {
                Log.d(tag, "", throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void d(String tag, String msg, Throwable throwable) {
        try {
            if (ixvitoAutoTrackApi.isDebug()) {
                Log.d(tag, msg, throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String tag, String msg) {
        try {
            if (ixvitoAutoTrackApi.isDebug()) {
                Log.i(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String tag, Throwable throwable) {
        try {
            if (ixvitoAutoTrackApi.isDebug()) {
                Log.i(tag, "", throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String tag, String msg, Throwable throwable) {
        try {
            if (ixvitoAutoTrackApi.isDebug()) {
                Log.i(tag, msg, throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void e(String tag, String msg) {
        try {
            if (ixvitoAutoTrackApi.isDebug()) {
                Log.e(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
