/*
 * Shows a fixed web page in a BridgeWebView and connects it to native code through
 * BinAndroidH5BridgeUtils. While the activity is alive, a broadcast on REFRESH_ACTION_RECEIVER
 * makes the bridge helper send its request info to the page again. In init the views are bound
 * first, then the receiver is registered, then the WebView is configured and loaded, and the
 * bridge helper is created last. onDestroy unregisters the receiver before the base class tears
 * down.
 */
package net.brasarex.activity.main.mine.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.network.NetAide;
import net.brasarex.utils.webview.BinAndroidH5BridgeUtils;

public class AboutUsActivity extends BaseActivity {

    public static final String REFRESH_ACTION_RECEIVER = "com.gettoken.receiver";
    //H5交互工具类
    private BinAndroidH5BridgeUtils bh5Utils;
    private BroadcastReceiver refreshTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered before bh5Utils is assigned in init, so a broadcast can
            // arrive while the field is still null.
            if (bh5Utils != null) {
                bh5Utils.sentRequestInfo();
            }
        }
    };
    TextView tvTitle;
    Toolbar toolBar;
    BridgeWebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Binding must come first, because wv stays null until the generated binding fills it in.
        ButterKnife.bind(context);
        //注册同步刷新token广播接收器
        registerReceiver(refreshTokenReceiver, new IntentFilter(REFRESH_ACTION_RECEIVER));
        //*************************************H5************************************＃＃
        //H5 设置WebView
        NetAide.setUpWebView(wv);
        wv.loadUrl("http://203.0.113.10:8080/InvoiceSet");
        //注册H5交互回调
        bh5Utils=new BinAndroidH5BridgeUtils(wv,context);
        //*************************************H5************************************＃＃

    }

    @Override
    protected void onDestroy() {
        //*************************************H5************************************＃＃
        unregisterReceiver(refreshTokenReceiver);
        //*************************************H5************************************＃＃
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
