/*
 * Callback handed the View being scrolled while scrolling is reported.
 */
package net.brasarex.html.xlistview;

import android.view.View;

public interface IXScrollListener {

	public  void onXScrolling(View view);

}
