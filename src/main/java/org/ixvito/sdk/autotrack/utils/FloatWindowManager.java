package org.ixvito.sdk.autotrack.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 悬浮窗的添加、移除、更新
 */
public class FloatWindowManager {
    private static FloatWindowManager sInstance;
    private final WindowManager mWindowManager;

    private FloatWindowManager(Context context) {
        mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new FloatWindowManager(context);
        }
    }

    public static FloatWindowManager getInstance() {
        return sInstance;
    }

    /**
     * 没有悬浮窗权限时打开系统授权页
     */
    public boolean checkWindowPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(activity)) {
            return true;
        }
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
        return false;
    }

    public void addView(View view, ViewGroup.LayoutParams params) {
        try {
            mWindowManager.addView(view, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeView(View view) {
        try {
            if (view.getParent() != null) {
                mWindowManager.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        try {
            mWindowManager.updateViewLayout(view, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
