/*
 * Callback that hands back a view id and an untyped data object.
 */
package net.brasarex.Listener;

public interface DialogListener {

  public void dialogBackCall(int viewId, Object data);

}
