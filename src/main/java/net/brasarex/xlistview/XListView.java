package net.brasarex.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新、滑到底部自动加载更多的列表。
 * setPullRefreshEnable / setPullLoadEnable 传入监听即打开对应功能，disable* 关闭；
 * 数据回来后调用 stopRefresh / stopLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	private static final int PULL_DISTANCE = 150;

	private IXListViewRefreshListener mRefreshListener;
	private IXListViewLoadMore mLoadMoreListener;
	private boolean mEnablePullRefresh;
	private boolean mEnablePullLoad;
	private boolean mPullRefreshing;
	private boolean mPullLoading;
	private boolean mUserScrolled;
	private TextView mFooterView;
	private TextView mHeaderText;
	private float mDownY = -1;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		super.setOnScrollListener(this);
		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setPadding(0, 30, 0, 30);
		mFooterView.setText("加载中...");
		// 下拉刷新的头部（列表第 0 行；调用方的 position 从 1 算起），刷新时显示
		mHeaderText = new TextView(context);
		mHeaderText.setGravity(Gravity.CENTER);
		mHeaderText.setPadding(0, 30, 0, 30);
		mHeaderText.setText("刷新中...");
		mHeaderText.setVisibility(GONE);
		LinearLayout header = new LinearLayout(context);
		header.addView(mHeaderText, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		addHeaderView(header, null, false);
	}

	public void setPullRefreshEnable(IXListViewRefreshListener listener) {
		mEnablePullRefresh = true;
		mRefreshListener = listener;
	}

	public void disablePullRefreash() {
		mEnablePullRefresh = false;
		mPullRefreshing = false;
	}

	public void setPullLoadEnable(IXListViewLoadMore listener) {
		mLoadMoreListener = listener;
		mPullLoading = false;
		if (!mEnablePullLoad) {
			mEnablePullLoad = true;
			addFooterView(mFooterView, null, false);
		}
	}

	public void disablePullLoad() {
		mPullLoading = false;
		if (mEnablePullLoad) {
			mEnablePullLoad = false;
			removeFooterView(mFooterView);
		}
	}

	/** 关闭加载更多（同 disablePullLoad） */
	public void disablePullLoadSpace() {
		disablePullLoad();
	}

	/** 没有更多数据时关闭加载更多（同 disablePullLoad） */
	public void disablePullLoadNodata() {
		disablePullLoad();
	}

	/** 打开页面时不显示刷新状态 */
	public void NotRefreshAtBegin() {
		stopRefresh();
	}

	public void stopRefresh() {
		mPullRefreshing = false;
		mHeaderText.setVisibility(GONE);
	}

	public void stopLoadMore() {
		mPullLoading = false;
	}

	/** 结束加载更多；state 为旧版底部状态，这里只结束加载 */
	public void stopLoadMore(int state) {
		stopLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
			if (mDownY >= 0 && atTop && ev.getY() - mDownY > PULL_DISTANCE && mEnablePullRefresh && !mPullRefreshing
					&& mRefreshListener != null) {
				mPullRefreshing = true;
				mHeaderText.setVisibility(VISIBLE);
				mRefreshListener.onRefresh();
			}
			mDownY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE) {
			mUserScrolled = true;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mUserScrolled && mEnablePullLoad && !mPullLoading && mLoadMoreListener != null && totalItemCount > 1
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			mPullLoading = true;
			mLoadMoreListener.onLoadMore();
		}
	}
}
