package org.ixvito.sdk.autotrack.utils;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.ixvito.sdk.autotrack.IxvitoAppState;
import org.ixvito.sdk.autotrack.IxvitoLog;
import org.ixvito.sdk.autotrack.circle.FloatViewContainer;

/**
 * 取得当前进程所有窗口的根 View（按添加顺序，后添加的在上层），不含圈选自身的悬浮窗
 */
public class WindowHelper {
    private static Object sWindowManagerGlobal;
    private static Field sViewsField;

    public static void init() {
        if (sViewsField != null) return;
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            sWindowManagerGlobal = globalClass.getMethod("getInstance").invoke(null);
            sViewsField = globalClass.getDeclaredField("mViews");
            sViewsField.setAccessible(true);
        } catch (Exception e) {
            IxvitoLog.d("WindowHelper", e);
        }
    }

    public static View[] getSortedWindowViews() {
        List<View> views = new ArrayList<>();
        try {
            if (sViewsField != null) {
                for (Object view : (List<?>) sViewsField.get(sWindowManagerGlobal)) {
                    if (view instanceof View && !(view instanceof FloatViewContainer) && ((View) view).isShown()) {
                        views.add((View) view);
                    }
                }
            }
        } catch (Exception e) {
            IxvitoLog.d("WindowHelper", e);
        }
        if (views.isEmpty() && IxvitoAppState.getInstance() != null) {
            Activity activity = IxvitoAppState.getInstance().getForegroundActivity();
            if (activity != null) views.add(activity.getWindow().getDecorView());
        }
        return views.toArray(new View[0]);
    }
}
