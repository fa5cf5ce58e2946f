/*
 * Callback passing a view id, a boolean flag and an untyped data object.
 */
package net.brasarex.Listener;

public interface FTBackCall {

  public void backCall(int viewId, boolean iget, Object data);

}
