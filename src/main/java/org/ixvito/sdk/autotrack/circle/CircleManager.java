/*
 * Runs the in-app visual definition mode. launchCircle reads the launching intent's URI, checks
 * its scheme against the site id and sends the URI's loginToken to the server. On success it
 * stores the token info, sets the enabled flag, records whether the overlay permission is granted
 * and shows the floating CircleView. All state lives in one lazily created singleton that the
 * button and the dialogs share. The button appears only while the mode is enabled, the permission
 * flag is true and no edit dialog is flagged as open, and dialogs toggle that flag so the button
 * hides behind them. exitCircle tears everything down and killApp ends the process.
 */
package org.ixvito.sdk.autotrack.circle;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.List;

import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.autotrack.IxvitoAppState;
import org.ixvito.sdk.autotrack.IxvitoLog;
import org.ixvito.sdk.autotrack.circle.bean.LoginTokenInfo;
import org.ixvito.sdk.autotrack.circle.net.CircleUrl;
import org.ixvito.sdk.autotrack.circle.net.HttpUtil;
import org.ixvito.sdk.autotrack.circle.net.ResultCallback;
import org.ixvito.sdk.autotrack.utils.FloatWindowManager;
import org.ixvito.sdk.autotrack.utils.ThreadUtils;
import org.json.JSONObject;

public class CircleManager {
    /**
     * APP内嵌可视化入口
     */
    private static CircleManager sInstance;
    /**
     * 是否开启属性编辑功能
     */
    private boolean mAppCircleEnabled = false;
    /**
     * FloatWindow类型
     */
    public static int FLOAT_VIEW_TYPE = WindowManager.LayoutParams.TYPE_TOAST;

    /**
     * 获取登录状态
     */
    private LoginTokenInfo loginTokenInfo;
    /**
     * 获取 Cookie 信息
     */
    private String cookie;
    /**
     * APP界面上是否有 Circle Dialog 正在显示
     * 如果有，那么隐藏 CircleFloatView
     * 如果没有，那么显示 CircleFloatView。
     */
    private boolean hasEditDialog = false;
    /**
     * 是否具有悬浮窗权限
     */
    private boolean checkWindowPermission = false;


    /**
     * The single floating button; it is created on first show and set back to null by
     * removeFloatViews, so the next show builds a new one with a fresh mask window.
     */
    private CircleView mCircleAnchorView;


    private static final String TAG = "CircleManager";


    private CircleManager() {
    }

    /**
     * Also picks the window type for every floating window when the instance is first made:
     * TYPE_PHONE below API 19 and above API 24, TYPE_TOAST from API 19 to 24 inclusive. CircleView
     * reads FLOAT_VIEW_TYPE when it builds its layout params, so this must run before the first
     * CircleView exists.
     */
    public static CircleManager getInstance() {
        if (sInstance == null) {
            synchronized (CircleManager.class) {
                if (sInstance == null) {
                    sInstance = new CircleManager();
                    if (Build.VERSION.SDK_INT >= 19) {
                        if (Build.VERSION.SDK_INT > 24) {
                            FLOAT_VIEW_TYPE = WindowManager.LayoutParams.TYPE_PHONE;
                        } else {
                            FLOAT_VIEW_TYPE = WindowManager.LayoutParams.TYPE_TOAST;
                        }
                    } else {
                        FLOAT_VIEW_TYPE = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                }
            }
        }
        return sInstance;
    }

    private IxvitoAppState getAppState() {
        return IxvitoAppState.getInstance();
    }

    /**
     * Returns null when no foreground activity is recorded; each caller here checks for that.
     */
    private Activity getCurrentActivity() {
        return getAppState().getForegroundActivity();
    }

    /**
     * 开启可视化入口
     *
     * @param activity Activity
     */
    public void launchCircle(final Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            final Uri data = intent.getData();
            // Only absolute, hierarchical URIs whose scheme starts with "ixvito." pass. Any
            // other intent is ignored without a message.
            if (isValidData(data)) {
                final String source = data.getQueryParameter("source");
                final String loginToken = data.getQueryParameter("loginToken");
                // The scheme must equal "ixvito." plus the site id, lowercased. For example,
                // site id "AB12" requires scheme "ixvito.ab12".
                String schem = ("ixvito." + IxvitoSDK.getSiteId()).toLowerCase();
                if (!data.getScheme().equals(schem)) {
                    Toast.makeText(activity, "可视化定义身份校验失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                IxvitoLog.e(TAG, "可视化定义： 参数source = " + source);
                // The callbacks set the enabled flag, so the button can only appear after the
                // server has answered this request.
                new HttpUtil.Builder()
                        .url(CircleUrl.addBaseUrl("/analyzer/authtoken/login.json"))
                        .addParam("token", loginToken)
                        .get(new ResultCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                IxvitoLog.i(TAG, response.toString());
                                //保存登录态信息
                                setLoginTokenInfo(new LoginTokenInfo(response));
                                //记录状态信息
                                setIsEnable(true);

                                // The permission result is stored before showCircleView because
                                // addCirceView refuses to add the button while it is false;
                                // without permission the mode is enabled but nothing is shown.
                                checkWindowPermission = FloatWindowManager.getInstance().checkWindowPermission(activity);
                                //显示圆点按钮
                                showCircleView();
                            }

                            @Override
                            public void onFail(int errCode, String errorMsg) {
                                Toast.makeText(activity, "可视化定义身份校验失败: " + errorMsg, Toast.LENGTH_LONG).show();
                                // On failure the mode is disabled and any button left from an
                                // earlier session is removed.
                                setIsEnable(false);
                                removeFloatViews();
                            }
                        });
            }
        }

    }

    /**
     * 校验 Uri 是否有效
     *
     * @param uri Uri
     * @return boolean
     */
    private boolean isValidData(Uri uri) {
        // isAbsolute guarantees a scheme, so getScheme is non-null by the time startsWith runs.
        return uri != null && uri.isHierarchical()
                && uri.isAbsolute() && uri.getScheme().startsWith("ixvito.");
    }

    /**
     * 显示 CircleFloatView
     */
    public void showCircleView() {
        // The boolean from addCirceView is dropped; dialogs call this freely and it does nothing
        // while the mode is off or permission is missing.
        addCirceView();
    }

    /**
     * 创建和显示 CircleFloatView View
     */
    private boolean addCirceView() {
        // Returns true when the button exists afterward, even if it stays hidden because an edit
        // dialog is open; false when the mode is off, permission is missing or there is no
        // foreground activity.
        if (mAppCircleEnabled && checkWindowPermission) {
            IxvitoLog.d(TAG, "addCircleView()");
            Activity currentActivity = getCurrentActivity();
            if (currentActivity == null) {
                IxvitoLog.d(TAG, "addCircleView() return");
                return false;
            }
            if (mCircleAnchorView == null) {
                // Built from the application context and reused across activities until
                // removeFloatViews clears it.
                mCircleAnchorView = new CircleView(currentActivity.getApplicationContext());
            }

            // 显示圆点按钮
            if (!isHasEditDialog()) {
                mCircleAnchorView.show();
            }

            return true;
        }

        return false;
    }

    /**
     * 移除 FloatView
     */
    public void removeFloatViews() {
        if (mCircleAnchorView != null) {
            // CircleView.remove saves the window position before detaching, so a later button
            // starts where this one was.
            mCircleAnchorView.remove();
            mCircleAnchorView = null;
        }
    }

    /**
     * 隐藏 FloatView
     */
    public void dismissFloatViews() {
        if (mCircleAnchorView != null) {
            // Only hides the button; its window and mask stay attached, and showCircleView makes
            // it visible again.
            mCircleAnchorView.dismiss();
        }
    }

    /**
     * 显示 Dialog
     */
    public void showDialog(DialogFragment dialog, String Tag) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            try {
                // Skips showing when this instance is already added or any fragment with the same
                // tag is present, so repeated taps open at most one dialog per tag.
                if (dialog.isAdded() || activity.getFragmentManager().findFragmentByTag(Tag) != null) {
                    return;
                }
                dialog.show(activity.getFragmentManager(), Tag);
            } catch (IllegalStateException e) {
                // An IllegalStateException from the fragment manager is printed and the dialog is
                // simply not shown.
                e.printStackTrace();
            }
        }
    }

    /**
     * 退出可视化
     */
    public void exitCircle() {
        // Views go first; once the flag is cleared, showCircleView does nothing until launchCircle
        // succeeds again.
        removeFloatViews();
        setIsEnable(false);
        setLoginTokenInfo(null);
    }

    /**
     * 杀死 APP
     */
    public void killApp() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }

        // The process is killed one second later on the UI thread, after finish has been requested
        // for the current activity.
        ThreadUtils.postOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 1000);
    }


    public boolean isHasEditDialog() {
        return hasEditDialog;
    }

    public void setHasEditDialog(boolean hasEditDialog) {
        this.hasEditDialog = hasEditDialog;
    }

    public boolean isAppCircleEnabled() {
        return mAppCircleEnabled;
    }

    private void setIsEnable(boolean enable) {
        this.mAppCircleEnabled = enable;
    }

    public LoginTokenInfo getLoginTokenInfo() {
        return loginTokenInfo;
    }

    public void setLoginTokenInfo(LoginTokenInfo loginTokenInfo) {
        this.loginTokenInfo = loginTokenInfo;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * Joins the cookie strings with semicolons, e.g. ["a=1", "b=2"] gives "a=1;b=2"; a null or
     * empty list leaves the previous cookie unchanged.
     */
    public void setCookie(List<String> cookies) {
        if (cookies == null || cookies.size() == 0) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        for (String item : cookies) {
            buffer.append(item).append(";");
        }
        if (buffer.length() > 0) {
            // Drops the separator appended after the last item.
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        this.cookie = buffer.toString();
    }

}
