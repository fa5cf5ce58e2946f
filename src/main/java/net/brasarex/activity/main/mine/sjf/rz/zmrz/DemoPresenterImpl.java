/*
 * Starts a credit authorization through CreditAuthHelper using an app id, a parameter string and a
 * signature supplied by the caller, and reports the outcome on screen. The constructor sets the
 * three strings, and the setters can replace them before doCreditRequest, which reads them at call
 * time. A completed callback passes the result's "params" entry to the DemoView and logs every
 * key. Errors, cancellations and exceptions thrown while starting the request only show a short
 * toast on the given activity.
 */
package net.brasarex.activity.main.mine.sjf.rz.zmrz;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditAuthHelper;
import com.android.moblie.zmxy.antgroup.creditsdk.app.ICreditListener;

import java.util.HashMap;
import java.util.Set;

/**
 * @Summary:发起芝麻信用授权请求并处理回调
 */
public class DemoPresenterImpl implements DemoPresenter {
    private static final String TAG = "ZHIMA_DemoPresenterImpl";

    private Activity activity;
    private DemoView demoView;
    String params;
    String appId;
    String sign;

    public DemoPresenterImpl(Activity activity, DemoView demoView, String paramsStr, String appId, String signStr) {
        this.activity = activity;
        this.demoView = demoView;
        this.params = paramsStr;
        this.appId = appId;
        this.sign = signStr;
    }

    @Override
    public void doCreditRequest() {
        Log.d("AndroidBridge", "doCreditRequest");
        // Passed to creditAuth empty; nothing here ever adds action parameters.
        HashMap<String, String> actionParams = new HashMap<>();
        try {
            ICreditListener listener = new ICreditListener() {
                @Override
                public void onComplete(Bundle result) {
                    Log.d("AndroidBridge", "doCreditRequest onComplete");
                    // A null bundle ends the callback silently, with no toast and no key log. If
                    // the bundle lacks "params", getString returns null and the view receives that
                    // null.
                    if (result != null) {
                        Set<String> paramKeys = result.keySet();
                        demoView.toastMessage(result.getString("params"));
                        for (String key : paramKeys) {
                            Log.d(TAG, key + " = " + result.getString(key));
                        }
                    }
                }

                @Override
                public void onError(Bundle result) {
                    Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "DemoPresenterImpl.doCreditAuthRequest.onError.");
                }

                @Override
                public void onCancel() {
                    Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "DemoPresenterImpl.doCreditAuthRequest.onCancel.");
                }
            };
            CreditAuthHelper.creditAuth(activity, appId,  params, sign, actionParams, listener);
        } catch (Exception e) {
            // Covers exceptions thrown while building the listener or calling creditAuth. The user
            // sees the same toast as for onError.
            Log.e(TAG, "DemoPresenterImpl.doCreditAuthRequest.exception=" + e.toString());
            Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();
        }
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getParams() {
        return params;
    }

    public String getAppId() {
        return appId;
    }

    public String getSign() {
        return sign;
    }
}
