/*
 * Single-method callback interface; implementers supply onUpGlide, which takes no arguments and
 * returns nothing.
 */
package net.brasarex.xlistview;

public interface IXListViewUpGlideListener {
	void onUpGlide();
}
