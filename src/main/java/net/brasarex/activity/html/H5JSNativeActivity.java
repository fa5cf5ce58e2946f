/*
 * Shows the page named by the url intent extra in a BridgeWebView, with the title extra in the
 * toolbar. Broadcasts push data into the page through BinAndroidH5BridgeUtils: a token refresh
 * resends request info and a user refresh resends user info. A START_WECHAT broadcast only sets a
 * flag, which onResume consumes to call sentWxInfo when the activity was opened with the weixin
 * extra. A loading dialog follows page progress. Back navigation steps through web history or
 * closes the activity; it always closes for urls containing any of the three RedContant bind
 * markers.
 */
package net.brasarex.activity.html;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.framwork.widget.DialogView;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.webview.BinAndroidH5BridgeUtils;

public class H5JSNativeActivity extends BaseActivity {
    DialogView dialogView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.wv)
    BridgeWebView wv;
    String url;
    /**
     * This string equals SJFNativeActivity's REFRESH_ACTION_RECEIVER, so one broadcast reaches
     * whichever of the two activities is registered.
     */
    public static final String REFRESH_ACTION_RECEIVER = "com.gettoken.receiver";
    /**
     * Receiving this action only sets startWechat; the page is told later, in onResume.
     */
    public static final String START_WECHAT = "com.start.wechat";
    private BroadcastReceiver startReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            G.look("onReceiver");
            // Only records the event; the send waits for onResume so it happens when the activity
            // resumes.
            startWechat = true;
        }
    };
    private BroadcastReceiver refreshTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check covers any time before init has created bh5Utils.
            if (bh5Utils != null) bh5Utils.sentRequestInfo();
        }
    };
    /**
     * Bridge helper bound to wv; created at the end of init and shared by the three receivers and
     * onResume.
     */
    private BinAndroidH5BridgeUtils bh5Utils;
    /**
     * Same value as SJFNativeActivity's user-refresh action, so one broadcast updates both
     * activities when both are registered.
     */
    public static final String REFRESH_USERACTION_RECEIVER = "com.refreshuser.receiver";
    public BroadcastReceiver refreshUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (bh5Utils != null) bh5Utils.sentUserInfo();
        }
    };
    //收到启动微信的广播后置为true
    private boolean startWechat = false;
    //intent中weixin参数的值
    private boolean weixinFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html_js_native;
    }


    /**
     * The dialog is created on first use and reused afterwards; each call shows it again and
     * replaces its message.
     */
    public void loading(String message, long delay) {
        if (dialogView == null)
            dialogView = new DialogView(this);
        dialogView.show();
        dialogView.setMessage(message);
    }

    public void missLoad() {
        if (null != dialogView) dialogView.close();
    }


    @Override
    protected void init() {
        // Binding must come first, because the lines below use wv and tvTitle.
        ButterKnife.bind(context);
        // Every receiver registered here is unregistered in onDestroy. Unregistering a receiver
        // that was never registered throws, and dropping an unregister leaks the receiver.
        registerFinishReceiver();
        registerReceiver(startReceiver,new IntentFilter(START_WECHAT));
        registerReceiver(refreshTokenReceiver, new IntentFilter(REFRESH_ACTION_RECEIVER));
        registerReceiver(refreshUserReceiver, new IntentFilter(REFRESH_USERACTION_RECEIVER));
        // The WebView is configured before loadUrl, so its settings apply to the first load.
        NetAide.setUpWebView(wv);
        url = getIntent().getStringExtra("url");
        G.look("url=" + url);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        wv.loadUrl(url);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                G.look("newProgress:" + newProgress);
                // The dialog is shown again on every progress update and closed only at 100. For
                // example, updates of 10, 60 and 100 show it twice and then close it; a load that
                // stops short of 100 leaves it open until back navigation calls missLoad.
                loading("", 0);
                if (newProgress == 100) {
                    missLoad();
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is confirmed at once without showing anything, so the page script
                // continues and the message is never displayed.
                result.confirm();
                return true;
            }
        });
        // Only this exact title hides the whole toolbar; any other title, or none, keeps it
        // visible.
        if (!G.isEmpty(title) && "我的收藏夹".equals(title)) {
            toolBar.setVisibility(View.GONE);
        }
        // Created once the page and chrome client are set up; from here on the receivers and
        // onResume find it non-null.
        bh5Utils = new BinAndroidH5BridgeUtils(wv, context);
        // Stays false unless the launching intent carries weixin=true.
        weixinFlag = getIntent().getBooleanExtra("weixin", false);
    }

    @Override
    protected void onResume() {
        G.look("onResume");
        G.look("weixinFlag="+weixinFlag);
        G.look("startWechat="+startWechat);
        // Both flags must hold. For example, opened with weixin=true, a START_WECHAT broadcast
        // arrives, then the activity resumes: one sentWxInfo call is made. startWechat is reset
        // first, so each broadcast leads to at most one send.
        if(weixinFlag &&startWechat) {
        startWechat = false;
        bh5Utils.sentWxInfo();
        }
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(refreshTokenReceiver);
        unregisterReceiver(refreshUserReceiver);
        unregisterReceiver(startReceiver);
        unregisterFinishReceiver();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // indexOf != -1 is a substring test, so a bind marker anywhere in the url makes back close
        // the activity instead of walking web history.
        if (!G.isEmpty(url) && (url.indexOf(RedContant.BINDALIPAY_URL) != -1 || url.indexOf(RedContant.BANKCARD_BIND) != -1 || url.indexOf(RedContant.BIND_WECHAT) != -1)) {
            missLoad();
            // The WebView is destroyed before finish, so nothing may use wv after this branch.
            wv.destroy();
            finish();
        } else if (null != wv && wv.canGoBack()) {
            missLoad();
            wv.goBack();
        } else {
            missLoad();
            wv.destroy();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button repeats the three branches of onBackPressed, so a change to one
        // should be made in both.
        if (item.getItemId() == android.R.id.home) {
            if (!G.isEmpty(url) && (url.indexOf(RedContant.BINDALIPAY_URL) != -1 || url.indexOf(RedContant.BANKCARD_BIND) != -1 || url.indexOf(RedContant.BIND_WECHAT) != -1)) {
                missLoad();
                wv.destroy();
                finish();
            } else if (null != wv && wv.canGoBack()) {
                missLoad();
                wv.goBack();
            } else {
                missLoad();
                wv.destroy();
                finish();
            }
        }
        // super is called even after home was handled, so the return value comes from the base
        // class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
