package net.brasarex.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

/**
 * Binds the tool_bar of BaseMvpActivity2; the screens' own bindings extend it.
 */
public class BaseMvpActivity2_ViewBinding<T extends BaseMvpActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public BaseMvpActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.toolBar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
