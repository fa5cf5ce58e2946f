/*
 * Single-method callback interface; implementers supply onLoadMore, which takes no arguments and
 * returns nothing.
 */
package net.brasarex.xlistview;

public interface IXListViewLoadMore {
	void onLoadMore();
}
