/*
 * Looks up the process name for a given pid by scanning ActivityManager's list of running app
 * processes, returning the first matching entry's name or null when none matches.
 */
package org.ixvito.sdk.tools;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

/**
 * 进程有关的帮助类
 *
 */
public class ProcessHelper {

    /**
     * 获得进程名称
     */
    private String getAppName(Context context, int mPid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
        while(iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            // An exception on one entry is printed and the scan moves on to the next entry instead
            // of aborting the lookup.
            try {
                if(info.pid == mPid) {
                    return info.processName;
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
