/*
 * Callback fired when the list reports an upward glide gesture.
 */
package net.brasarex.html.xlistview;

public interface IXListViewUpGlideListener {

	public void onUpGlide();
}
