/*
 * Single-method callback that reports a position together with the View involved.
 */
package net.brasarex.Listener;

import android.view.View;

public interface AdapterEditListener {

    public void backCall(int position, View view);

}
