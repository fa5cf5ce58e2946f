package net.brasarex.html.xlistview;

/**
 * Load-more callback; refreshing goes through IXListViewRefreshListener instead.
 */
public interface IXListViewLoadMore {

	/**
	 * Implement this method to load or update more data for your ListView
	 */
	public void onLoadMore();
}
