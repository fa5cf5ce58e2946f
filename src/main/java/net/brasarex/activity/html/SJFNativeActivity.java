/*
 * Shows the page named by the url intent extra in a BridgeWebView, and lets broadcasts push data
 * into it through BinAndroidH5BridgeUtils: request info on token refresh, user info on user
 * refresh, and a tags list. A separate broadcast starts a score flow. Parameters are fetched
 * first; an existing score opens PanelActivity, otherwise an authorization request runs whose
 * result opens PanelActivity or ZmxySfzActivity. A loading dialog follows page progress, and back
 * steps through web history before closing.
 */
package net.brasarex.activity.html;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.DemoPresenterImpl;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.DemoView;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.PanelActivity;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.ScoreGetTask;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.ZhimaScore;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.ZmGetParamsTask;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.ZmxySfzActivity;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.MobileSDKAuthInfo;
import net.brasarex.framwork.widget.DialogView;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.webview.BinAndroidH5BridgeUtils;

public class SJFNativeActivity extends BaseActivity {
    DialogView dialogView;
    @BindView(R.id.wv)
    BridgeWebView wv;
    /**
     * This value and the user-refresh one below match H5JSNativeActivity's actions, so one
     * broadcast reaches whichever of the two activities is registered.
     */
    public static final String REFRESH_ACTION_RECEIVER = "com.gettoken.receiver";
    /**
     * Each broadcast with this action starts a new openZmRz flow.
     */
    public static final String OPEN_ZIMA = "netbingjun.open.zmrz";
    public static final String REFRESH_USERACTION_RECEIVER = "com.refreshuser.receiver";
    /**
     * Intents with this action must carry a serializable ArrayList under the key "tags".
     */
    public static final String REFRESH_TAGS = "com.refresh.tags";
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            openZmRz();
        }
    };
    private BroadcastReceiver refreshtagReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (bh5Utils != null) {
                // The unchecked cast gives null when the extra is absent and throws
                // ClassCastException when it holds another serializable type.
                ArrayList tags = (ArrayList) intent.getSerializableExtra("tags");
                bh5Utils.sentLabel(tags);
            }
        }
    };
    private BroadcastReceiver refreshTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (bh5Utils != null) bh5Utils.sentRequestInfo();
        }
    };
    private BinAndroidH5BridgeUtils bh5Utils;
    public BroadcastReceiver refreshUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (bh5Utils != null) bh5Utils.sentUserInfo();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html_js_sjf;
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
        ButterKnife.bind(context);
        // Each of the four receivers registered here is unregistered in onDestroy; unregistering
        // one that was never registered would throw.
        registerReceiver(refreshTokenReceiver, new IntentFilter(REFRESH_ACTION_RECEIVER));
        registerReceiver(receiver, new IntentFilter(OPEN_ZIMA));
        registerReceiver(refreshUserReceiver, new IntentFilter(REFRESH_USERACTION_RECEIVER));
        registerReceiver(refreshtagReceiver, new IntentFilter(REFRESH_TAGS));
        NetAide.setUpWebView(wv);
        String url = getIntent().getStringExtra("url");
        G.look("url="+url);
        // The bridge helper exists before the page starts loading, and the null checks in the
        // receivers cover any earlier time.
        bh5Utils =new BinAndroidH5BridgeUtils(wv, context);
        wv.loadUrl(url);
        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                G.look("newProgress:" + newProgress);
                // The dialog is shown again on every progress update and closed only at 100. A
                // load that stops short of 100 leaves it open until back navigation calls
                // missLoad.
                loading("", 0);
                if (newProgress == 100) {
                    missLoad();
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is confirmed at once without being shown, so page scripts never block
                // on it.
                result.confirm();
                return true;
            }
        });
    }
    /**
     * Runs ZmGetParamsTask in the background. On success it branches on the returned score; on
     * error it does nothing.
     */
    private void openZmRz() {
        new ZmGetParamsTask(context, new ZmGetParamsTask.ZmGetTaskListener() {
            @Override
            public void onSucess(MobileSDKAuthInfo sdkAuthInfo) {

                // Only a score above 0 counts as already available. For example, 650 opens
                // PanelActivity with score and time, while 0 builds DemoPresenterImpl from the
                // returned params, app id and sign.
                if (sdkAuthInfo.getScore() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("score", sdkAuthInfo.getScore());
                    intent.putExtra("time", sdkAuthInfo.getUpdateTime());
                    intent.setClass(context, PanelActivity.class);
                    context.startActivity(intent);

                } else {
                    DemoPresenterImpl presenterimpl = new DemoPresenterImpl(context, new DemoView() {
                        @Override
                        public void toastMessage(String message) {
                            // Exceptions from creating or starting ScoreGetTask are printed and
                            // swallowed, so that failure leaves the screen unchanged.
                            try {
                                // The text passed to toastMessage is not displayed; it becomes
                                // input to ScoreGetTask, whose result opens PanelActivity or
                                // ZmxySfzActivity.
                                new ScoreGetTask(context, message, new ScoreGetTask.OnZmxyOpenHandler() {
                                    @Override
                                    public void onSucess(ZhimaScore zhimaScore) {
                                        Intent intent = new Intent();
                                        intent.putExtra("score", zhimaScore.getScore());
                                        intent.putExtra("time", zhimaScore.getUpdateTime());
                                        intent.setClass(context, PanelActivity.class);
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void openZmxySfz() {
                                        Intent intent = new Intent();
                                        intent.setClass(context, ZmxySfzActivity.class);
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void onError() {
                                    }
                                }).execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, sdkAuthInfo.getParams(), sdkAuthInfo.getAppId(), sdkAuthInfo.getSign());
                    // The request starts only here; its message comes back through the anonymous
                    // DemoView above.
                    presenterimpl.doCreditRequest();
                }
            }

            @Override
            public void onError() {

            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        // These unregister calls match the four registrations in init one for one.
        unregisterReceiver(refreshTokenReceiver);
        unregisterReceiver(refreshUserReceiver);
        unregisterReceiver(refreshtagReceiver);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Steps back in page history while any exists. When none is left it closes the dialog,
        // destroys the WebView and finishes the activity.
        if (null != wv && wv.canGoBack()) {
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
        // The toolbar home button repeats onBackPressed's branches, and super still supplies the
        // return value.
        if (item.getItemId() == android.R.id.home) {
            if (null != wv && wv.canGoBack()) {
                missLoad();
                wv.goBack();
            } else {
                missLoad();
                wv.destroy();
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
