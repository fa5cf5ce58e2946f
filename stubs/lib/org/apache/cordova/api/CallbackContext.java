// Stand-in for Apache Cordova's (2.x) org.apache.cordova.api.CallbackContext: the answer to one
// plugin call; with no Cordova web view here it is only logged.
package org.apache.cordova.api;

import android.util.Log;

public class CallbackContext {
    public void success(String message) {
        Log.d("CallbackContext", "success: " + message);
    }

    public void error(String message) {
        Log.d("CallbackContext", "error: " + message);
    }
}
