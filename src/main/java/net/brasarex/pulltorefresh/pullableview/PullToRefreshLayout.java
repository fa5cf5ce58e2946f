package net.brasarex.pulltorefresh.pullableview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局：refreshFinish 结束刷新状态（0 成功，其他为失败）。
 */
public class PullToRefreshLayout extends SwipeRefreshLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshFinish(int refreshResult) {
        setRefreshing(false);
    }
}
