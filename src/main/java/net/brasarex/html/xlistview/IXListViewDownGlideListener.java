/*
 * Callback fired when the list reports a downward glide gesture.
 */
package net.brasarex.html.xlistview;

public interface IXListViewDownGlideListener {

	public void onDownGlide();
}
