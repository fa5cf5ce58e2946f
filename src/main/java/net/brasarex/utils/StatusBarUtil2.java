package net.brasarex.utils;

import android.app.Activity;

/**
 * 状态栏透明(同C.setStatusBarTrans)
 */
public class StatusBarUtil2 {

    public static void setStatusBarTrans(Activity activity) {
        C.setStatusBarTrans(activity);
    }
}
