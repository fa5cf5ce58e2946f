/*
 * Single-method callback passing a view id, status code, string list, View and attriId.
 */
package net.brasarex.Listener;

import android.view.View;

import java.util.List;

public interface AdapterGridListener {

  public void backCall(int viewId,int stauts, List<String> list, View view,String attriId);

}
