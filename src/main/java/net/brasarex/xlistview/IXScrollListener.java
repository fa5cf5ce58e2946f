/*
 * Single-method callback interface whose onXScrolling receives an Android View and returns
 * nothing.
 */
package net.brasarex.xlistview;

import android.view.View;

public interface IXScrollListener {
	public void onXScrolling(View view);
}
