package org.ixvito.sdk.autotrack.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

import org.ixvito.sdk.autotrack.AopConstants;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进程判断与页面名称、标题
 */
public class IxvitoUtils {

    /**
     * 当前进程名等于包名即为主进程；取不到进程名时按主进程处理
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }

    public static String getActivityTitle(Activity activity) {
        if (activity == null) return null;
        CharSequence title = activity.getTitle();
        return title == null ? null : title.toString();
    }

    /**
     * 页面名取 Activity 的完整类名，标题取 Activity 的标题
     */
    public static void getScreenNameAndTitleFromActivity(JSONObject properties, Activity activity) {
        try {
            properties.put(AopConstants.SCREEN_NAME, activity.getClass().getCanonicalName());
            String title = getActivityTitle(activity);
            if (!TextUtils.isEmpty(title)) {
                properties.put(AopConstants.TITLE, title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
