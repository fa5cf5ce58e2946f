// Stand-in for Apache Cordova's (2.x) org.apache.cordova.api.CordovaInterface: the host activity.
package org.apache.cordova.api;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();
}
