package org.ixvito.sdk.autotrack;

/**
 * Event names and property keys shared by the auto-track code. trackViewScreen and track in
 * IxvitoAutoTrackApi read TITLE, SCREEN_NAME and ELEMENT_SELECTOR back out of the properties
 * object.
 */
public class AopConstants {
    public static final String TITLE = "title";

    /**
     * ===========预定义事件名称 Begin===========
     */
    public static final String APP_START_EVENT_NAME = "$AppStart";
    public static final String APP_END_EVENT_NAME = "$AppEnd";
    public static final String APP_CLICK_EVENT_NAME = "$AppClick";
    public static final String APP_VIEW_SCREEN_EVENT_NAME = "$AppViewScreen";
    /**
     * ===========预定义事件名称 End===========
     */

    /**
     * ===========预定义事件属性 Begin===========
     */
    public static final String FRAGMENT_NAME_NULL = "ixvito_fragment_name_is_null";
    /**
     * $AppViewScreen
     */
    public static final String SCREEN_NAME = "url";
    /**
     * Set by IxvitoAutoTrackApi.track to a 16-character id built from the screen url and
     * ELEMENT_SELECTOR.
     */
    public static final String AUTO_TRACK_ID = "id";
    public static final String ELEMENT_TYPE = "eType";
    public static final String ELEMENT_ID = "eId";
    public static final String ELEMENT_SELECTOR = "ePath";
    public static final String ELEMENT_CONTENT = "eContent";
    public static final String ELEMENT_HREF = "href";
    public static final String ELEMENT_POSITION = "ePosition";
}
