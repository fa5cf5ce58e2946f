/*
 * Single-method callback interface; implementers supply onRefresh, which takes no arguments and
 * returns nothing.
 */
package net.brasarex.xlistview;

public interface IXListViewRefreshListener {
	void onRefresh();
}
