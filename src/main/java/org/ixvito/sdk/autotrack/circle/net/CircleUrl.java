/*
 * Builds the define and lookup request URLs by prefixing paths with a base URL held in static
 * state, and derives the plugin script URL from the same base.
 */
package org.ixvito.sdk.autotrack.circle.net;

public class CircleUrl {
    private static String BASE_URL;

    public final static String AUTH_TOKEN = "/analyzer/authtoken/login.json";
    public final static String DEFINE_PAGE = "/analyzer/authtoken/data-manage/app-define/define-page.json";
    public final static String DEFINE_ELEMENT = "/analyzer/authtoken/data-manage/app-define/define-element.json";
    public final static String FIND_ELEMENT = "/analyzer/authtoken/data-manage/app-define/find-defined-elemennt.json";
    public final static String FIND_PAGE = "/analyzer/authtoken/data-manage/app-define/find-defined-page.json";
    private final static String JS_DEFINE_SRC = "/analyzer/static/libs/plugins/app-define-plugin/app-define-plugin.js";

    private static String JsDefinePlugin;

    /**
     * Also resets the plugin URL. Each path starts with "/", so a base "B" yields
     * "B/analyzer/authtoken/login.json".
     */
    public static void setBaseUrl(String url) {
        BASE_URL = url;
        JsDefinePlugin = url + JS_DEFINE_SRC;
    }

    /**
     * Changes only the plugin URL and leaves the request base as it was.
     */
    public static void setJsDefinePlugin(String url) {
        JsDefinePlugin = url + JS_DEFINE_SRC;
    }

    public static String getJsDefinePlugin() {
        return JsDefinePlugin;
    }

    /**
     * Plain concatenation; before setBaseUrl, BASE_URL is null and the result starts with "null".
     */
    public static String addBaseUrl(String url) {
        return BASE_URL + url;
    }
}
