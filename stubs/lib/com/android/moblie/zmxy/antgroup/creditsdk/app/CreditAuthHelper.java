// Stand-in for the Zhima Credit SDK's CreditAuthHelper: there is no Zhima client to authorise
// with, so every request ends as cancelled.
package com.android.moblie.zmxy.antgroup.creditsdk.app;

import android.app.Activity;

import java.util.Map;

public final class CreditAuthHelper {
    private CreditAuthHelper() {
    }

    public static void creditAuth(Activity activity, String appId, String params, String sign,
                                  Map<String, String> extParams, ICreditListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
