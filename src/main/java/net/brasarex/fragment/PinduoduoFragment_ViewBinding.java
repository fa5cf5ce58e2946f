package net.brasarex.fragment;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

/**
 * Binds PinduoduoFragment's list from its layout.
 */
public class PinduoduoFragment_ViewBinding<T extends PinduoduoFragment> implements Unbinder {
  protected T target;

  public PinduoduoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv = null;

    this.target = null;
  }
}
