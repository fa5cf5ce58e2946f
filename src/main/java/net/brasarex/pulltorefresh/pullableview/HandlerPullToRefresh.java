/*
 * Handler that ends the refresh of its PullToRefreshLayout when it receives message code 1.
 */
package net.brasarex.pulltorefresh.pullableview;

import android.os.Handler;
import android.os.Message;

public class HandlerPullToRefresh extends Handler {

    private PullToRefreshLayout pullToRefreshLayout;

    public HandlerPullToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        this.pullToRefreshLayout = pullToRefreshLayout;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Other message codes fall through unhandled and change nothing.
            case 1:
                pullToRefreshLayout.refreshFinish(0);
                break;
        }
    }

}
