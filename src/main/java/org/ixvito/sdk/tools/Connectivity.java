package org.ixvito.sdk.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态
 */
public class Connectivity {
    private final ConnectivityManager mConnectivityManager;

    public Connectivity(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        NetworkInfo network = mConnectivityManager == null ? null : mConnectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
