// Stand-in for the QQ SDK's com.tencent.connect.UserInfo: QQ's servers can't be reached, so
// getUserInfo reports onError on the main thread after it returns.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError(new UiError(-1, "QQ user info is not available", null));
            }
        });
    }
}
