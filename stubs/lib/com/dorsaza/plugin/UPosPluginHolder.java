// Stand-in for the Cordova POS plugin's holder com.dorsaza.plugin.UPosPluginHolder: the plugin
// instance last created.
package com.dorsaza.plugin;

public class UPosPluginHolder {
    public static UPosPlugin instance;
}
