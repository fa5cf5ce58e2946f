/*
 * Binds SJFNativeActivity's wv field to the BridgeWebView with id wv in the given root view, and
 * clears that field again on unbind.
 */
package net.brasarex.activity.html;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import net.brasarex.R;

public class SJFNativeActivity_ViewBinding<T extends SJFNativeActivity> implements Unbinder {
  protected T target;

  public SJFNativeActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(view, R.id.wv, "field 'wv'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv = null;

    this.target = null;
  }
}
