package org.ixvito.sdk.autotrack.interfaces;

import java.util.Map;

/**
 * Activity 实现此接口可自定义页面浏览事件的标题和属性
 */
public interface ScreenAutoTracker {

    String getScreenTitle();

    Map<String, String> getTrackProperties();
}
