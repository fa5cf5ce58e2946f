/*
 * Base for portrait-only MVP screens whose layout is adjusted for the soft keyboard through
 * SoftHideKeyBoardUtil.assistActivity. onCreate inflates the subclass layout, creates and attaches
 * the presenter, runs the init hooks around an optional toolbar setup, and registers token and
 * force-update receivers, which onDestroy removes. A token broadcast closes the screen. A
 * force-update broadcast opens a single UpdateVersionDialog, which onPause dismisses and forgets.
 * The class also answers IBaseView calls with toasts and a reusable DialogView, dispatches
 * permission results to a dial handler, and hides the keyboard on touches outside the focused
 * EditText.
 */
package net.brasarex.base;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import net.brasarex.R;
import net.brasarex.bean.AppVersionInfo;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.widget.DialogView;
import net.brasarex.utils.C;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.SoftHideKeyBoardUtil;
import net.brasarex.utils.UpdateService;
import net.brasarex.utils.UpdateVersionDialog;

/**
 * Subclasses supply the layout id, the presenter of type T bound to view type V, and the init
 * hooks.
 */
public abstract class BaseMvpActivity2<V, T extends BaseMvpPresenter<V>> extends AppCompatActivity implements IBaseView, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Assigned this in onCreate; it is null until then, and the receivers, dialogs and permission
     * callback use it.
     */
    protected Activity context;
    Toolbar toolBar;
    public T presenter;
    DialogView dialogView;

    public static final String ACTION_FINISH = "net.brasarex.bcardmanager.activitys.finish";
    public static final String ACTION_GET_TOKEN = "net.brasarex.bcardmanager.gettoken";
    public static final String ACTION_FORCE_UPDATE = "net.brasarex.bcardmanager.forceupdate";
    /**
     * The update dialog now shown. While non-null, it stops further force-update broadcasts from
     * opening another dialog until onPause resets it.
     */
    UpdateVersionDialog dialog;
    /**
     * Each receiver field keeps only the most recent registration, so call unregister once per
     * register.
     */
    private BroadcastReceiver finishBroadcastReceiver;
    private BroadcastReceiver tokenReceiver;
    private BroadcastReceiver forceupdateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that the toolbar lookup and the subclass init can find its
        // views.
        setContentView(getlayouts());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        G.look("---activity:" + getClass().getSimpleName());
        context = this;

        // Attaching the presenter before init() lets subclass setup code use it right away.
        presenter = initPresenter();
        presenter.attachView(this);

        //设置APP状态栏单独适配
        C.setStatusBarTrans(context);

        //软键盘随着内容伴随
        SoftHideKeyBoardUtil.assistActivity(context);

        init();

        // Layouts without R.id.tool_bar skip this block. When present, the toolbar gets an empty
        // title and an up arrow that onOptionsItemSelected maps to finish().
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.returnback);
        }
        // Runs after the toolbar setup, so overrides can use the support action bar.
        init(savedInstanceState);
        // These receivers are registered for every screen; a finish receiver is registered only
        // when a subclass asks for it.
        registerTokenReceiver();
        registerForceUpdateReceiver();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pressing Home finishes the screen, but the item is still passed to super, which supplies
        // the return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract void init();

    protected void init(Bundle savedInstanceState) {
    }

    protected abstract int getlayouts();

    public abstract T initPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭键盘
        G.closeKeyboard(context);
        //释放资源
        presenter.detachView();
        if (dialog != null && dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
        // Only the receivers registered in onCreate are removed here; a subclass that registered a
        // finish receiver must remove it itself.
        if(tokenReceiver != null){
            unregisterTokenReceiver();
        }
        if(forceupdateReceiver != null){
            unregisterForceUpdateReceiver();
        }
    }

    protected void registerFinishReceiver() {
        registerFinishReceiver(ACTION_FINISH);
    }

    protected void registerFinishReceiver(String action) {
        // Every broadcast with this action finishes the screen. With the default ACTION_FINISH, a
        // single send closes all screens listening for it.
        finishBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        registerReceiver(finishBroadcastReceiver, new IntentFilter(action));
    }

    protected void sendFinishBroadcastReceiver() {
        this.sendBroadcast(new Intent(ACTION_FINISH));
    }

    protected void sendFinishBroadcastReceiver(String action) {
        this.sendBroadcast(new Intent(action));
    }

    public void onFinish(View view) {
        finish();
    }

    protected void unregisterFinishReceiver() {
        if (finishBroadcastReceiver != null) {
            unregisterReceiver(finishBroadcastReceiver);
        }
    }

    //--------------------------token过期广播接收-----------------------------------------
    protected void registerTokenReceiver() {
        registerTokenReceiver(ACTION_GET_TOKEN);
    }

    protected void registerTokenReceiver(String action) {
        // The token broadcast just finishes the screen; the intent's contents are not read.
        tokenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // On API 33 (TIRAMISU) and up, RECEIVER_NOT_EXPORTED keeps delivery inside the app; on
        // older versions the shared BaseMvpActivity.BROADCAST_PERMISSION is required.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(tokenReceiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(tokenReceiver, new IntentFilter(action), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
    }

    protected void sendTokenBroadcastReceiver() {
        // Reaches every screen with a registered token receiver, and each one finishes.
        this.sendBroadcast(new Intent(ACTION_GET_TOKEN));
    }

    protected void sendTokenBroadcastReceiver(String action) {
        this.sendBroadcast(new Intent(action));
    }

    /**
     * 发送强制更新广播
     */
    protected void sendForceUpdateReceiver() {
        this.sendBroadcast(new Intent(ACTION_FORCE_UPDATE));
    }

    protected void registerForceUpdateReceiver() {
        registerForceUpdateReceiver(ACTION_FORCE_UPDATE);
    }

    protected void registerForceUpdateReceiver(String action) {
        forceupdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Null intents are dropped here; everything else goes to dealAppVersion.
                if (intent != null) {
                    dealAppVersion(intent);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(forceupdateReceiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(forceupdateReceiver, new IntentFilter(action), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
    }


    /**
     * 处理收到的更新信息
     */
    private void dealAppVersion(Intent intent) {
        G.look("getClass().getSimpleName()=" + getClass().getSimpleName());
        G.look("G.isForeground(context,getClass().getSimpleName())=" + G.isForeground(context, getClass().getSimpleName()));
        // The broadcast reaches all registered screens; only one for which G.isForeground returns
        // true with its simple name continues.
        if (!G.isForeground(context, getClass().getSimpleName())) {
            return;
        }
        // With no "appBean" extra, getSerializableExtra returns null and the broadcast is ignored.
        AppVersionInfo bean = (AppVersionInfo) intent.getSerializableExtra("appBean");
        if (bean == null) {
            return;
        }
        boolean isForceUpdate = bean.isForceUpdateFlag();
        UpdateService udateService = new UpdateService(BaseMvpActivity2.this);
        // Once a dialog is set, repeated broadcasts have no effect until onPause clears the field.
        if (dialog == null) {
            dialog = new UpdateVersionDialog(context, bean, udateService, isForceUpdate);
            dialog.show();
        }
    }

    /**
     * The field is kept after unregistering; passing the same receiver to unregisterReceiver a
     * second time would make the framework throw IllegalArgumentException.
     */
    protected void unregisterForceUpdateReceiver() {
        if (forceupdateReceiver != null) {
            unregisterReceiver(forceupdateReceiver);
        }
    }

    protected void unregisterTokenReceiver() {
        if (tokenReceiver != null) {
            unregisterReceiver(tokenReceiver);
        }
    }

    @Override
    public void vOnFail(String code, String errorMsg, long flag) {
        // Whatever the code, listed or not, errorMsg is shown as a toast on the application
        // context.
        if (TextUtils.equals("N100000", code)) {
            UiUtil.showToast(getApplication(), errorMsg);

        } else if (TextUtils.equals("N100001", code)) {
            UiUtil.showToast(getApplication(), errorMsg);

        } else if (TextUtils.equals("N100002", code)) {
            UiUtil.showToast(getApplication(), errorMsg);

        } else if (TextUtils.equals("P100001", code)) {
            UiUtil.showToast(getApplication(), errorMsg);
        } else if (TextUtils.equals("P100002", code)) {
            UiUtil.showToast(getApplication(), errorMsg);

        } else if (TextUtils.equals("P100003", code)) {
            UiUtil.showToast(getApplication(), errorMsg);
        } else if (TextUtils.equals("P100004", code)) {
            UiUtil.showToast(getApplication(), errorMsg);

        } else {
            // 其他错误
            UiUtil.showToast(getApplication(), errorMsg);
        }

    }

    @Override
    public void loading(String msg, long flag) {
        // The DialogView is created on first use and reused. Because setMessage follows show(),
        // each call replaces the shown text.
        if (dialogView == null) {
            dialogView = new DialogView(this);
        }
        dialogView.show();

        dialogView.setMessage(msg);
    }

    @Override
    public void missLoad() {
        // A no-op when loading() was never called.
        if (dialogView != null) {
            dialogView.close();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the dialog on every pause lets the next force-update broadcast after a resume
        // show a new dialog.
        if (dialog != null && dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
        dialog = null;
    }

    /**
     * Given to PermissionUtils in onRequestPermissionsResult. It reacts only to request code 3;
     * any other code is ignored here.
     */
    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            if (requestCode == 3) {
                //拨打电话
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    G.toast(context, "您没有打开拨打电话权限，请打开拨打电话权限");
                    return;
                }
                // ACTION_DIAL only fills the fixed number into a dialer; the call itself is left
                // to the user.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no app handles the intent, the ActivityNotFoundException is caught and
                // logged, so the screen does not crash.
                try {
                    context.startActivity(dialIntent);
                } catch (ActivityNotFoundException e) {
                    Log.w("URLSpan", "Actvity was not found for intent, " + dialIntent.toString());
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }
    //=============================获取你点击的区域并隐藏键盘================================

    /**
     * 获取点击事件
     * 如果当点击不是输入框时把键盘关闭
     * 如果点击的是输入框不隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keyboard hiding is decided only on ACTION_DOWN; that event still goes through the normal
        // Activity dispatch afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its bounds in the
     * window; any other focus, including none, returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Example: an EditText at (40, 600) sized 200 by 100 spans left 40, right 240, top 600
            // and bottom 700. A touch at (100, 650) returns false; a touch at (100, 750) returns
            // true.
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on a border, for example y = 600,
            // counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
