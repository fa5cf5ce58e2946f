package net.brasarex.html.xlistview;

/**
 * Refresh callback; loading further rows goes through IXListViewLoadMore instead.
 */
public interface IXListViewRefreshListener {

	/**
	 * Implement this method to refresh data for your ListView
	 */
	public void onRefresh();
}
