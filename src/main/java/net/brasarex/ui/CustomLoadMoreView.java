package net.brasarex.ui;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部"加载更多"样式
 */
public class CustomLoadMoreView extends LoadMoreView {
}
