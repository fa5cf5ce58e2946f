package net.brasarex.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滚到顶部且 AppBar 完全展开时才允许下拉刷新。
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener implements AppBarLayout.OnOffsetChangedListener {

	private final SwipeRefreshLayout swipeRefreshLayout;
	private final RecyclerView recyclerView;
	private boolean appBarExpanded = true;

	public SwipyAppBarScrollListener(AppBarLayout appBarLayout, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.recyclerView = recyclerView;
		appBarLayout.addOnOffsetChangedListener(this);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		dispatchScroll();
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		appBarExpanded = verticalOffset == 0;
		dispatchScroll();
	}

	private void dispatchScroll() {
		swipeRefreshLayout.setEnabled(appBarExpanded && !recyclerView.canScrollVertically(-1));
	}
}
