// Stand-in for BRVAH 2.x loadmore.LoadMoreView. Only the type is used: BaseQuickAdapter keeps the
// instance passed to setLoadMoreView and shows no load-more row, so a subclass needs no members.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
}
