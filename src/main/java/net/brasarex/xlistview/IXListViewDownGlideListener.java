/*
 * Single-method callback interface; implementers supply onDownGlide, which takes no arguments and
 * returns nothing.
 */
package net.brasarex.xlistview;

public interface IXListViewDownGlideListener {
	void onDownGlide();
}
