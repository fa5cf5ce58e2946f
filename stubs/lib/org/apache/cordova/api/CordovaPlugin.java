// Stand-in for Apache Cordova's (2.x) org.apache.cordova.api.CordovaPlugin: a plugin answering
// named actions; cordova is the host it runs in.
package org.apache.cordova.api;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
    protected CordovaInterface cordova;

    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }
}
