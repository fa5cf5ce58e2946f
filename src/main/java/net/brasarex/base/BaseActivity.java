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
import android.util.Log;
import android.view.MenuItem;

import net.brasarex.R;
import net.brasarex.bean.AppVersionInfo;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.UpdateService;
import net.brasarex.utils.UpdateVersionDialog;

/**
 * 无Presenter的页面基类：子类给出布局(getLayoutId)并在init中完成初始化。
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    protected Activity context;

    public static final String ACTION_FINISH = BaseMvpActivity.ACTION_FINISH;
    public static final String ACTION_GET_TOKEN = BaseMvpActivity.ACTION_GET_TOKEN;
    public static final String ACTION_FORCE_UPDATE = BaseMvpActivity.ACTION_FORCE_UPDATE;
    UpdateVersionDialog dialog;
    private BroadcastReceiver finishBroadcastReceiver;
    private BroadcastReceiver tokenReceiver;
    private BroadcastReceiver forceupdateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        G.look("---activity:" + getClass().getSimpleName());
        context = this;

        init();

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        if (toolbar != null && getSupportActionBar() == null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.returnback);
        }
        registerTokenReceiver();
        registerForceUpdateReceiver();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        G.closeKeyboard(context);
        if (dialog != null && dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
        if (tokenReceiver != null) {
            unregisterReceiver(tokenReceiver);
            tokenReceiver = null;
        }
        if (forceupdateReceiver != null) {
            unregisterReceiver(forceupdateReceiver);
            forceupdateReceiver = null;
        }
    }

    protected void registerFinishReceiver() {
        registerFinishReceiver(ACTION_FINISH);
    }

    protected void registerFinishReceiver(String action) {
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

    protected void unregisterFinishReceiver() {
        if (finishBroadcastReceiver != null) {
            unregisterReceiver(finishBroadcastReceiver);
            finishBroadcastReceiver = null;
        }
    }

    public void onFinish(android.view.View view) {
        finish();
    }

    //--------------------------token过期广播接收-----------------------------------------
    protected void registerTokenReceiver() {
        tokenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(tokenReceiver, new IntentFilter(ACTION_GET_TOKEN), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(tokenReceiver, new IntentFilter(ACTION_GET_TOKEN), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
    }

    protected void registerForceUpdateReceiver() {
        forceupdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    dealAppVersion(intent);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(forceupdateReceiver, new IntentFilter(ACTION_FORCE_UPDATE), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(forceupdateReceiver, new IntentFilter(ACTION_FORCE_UPDATE), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
    }

    /**
     * 处理收到的更新信息
     */
    private void dealAppVersion(Intent intent) {
        if (!G.isForeground(context, getClass().getSimpleName())) {
            return;
        }
        AppVersionInfo bean = (AppVersionInfo) intent.getSerializableExtra("appBean");
        if (bean == null) {
            return;
        }
        if (dialog == null) {
            dialog = new UpdateVersionDialog(context, bean, new UpdateService(this), bean.isForceUpdateFlag());
            dialog.show();
        }
    }

    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            if (requestCode == 3) {
                //拨打电话
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    G.toast(context, "您没有打开拨打电话权限，请打开拨打电话权限");
                    return;
                }
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
}
