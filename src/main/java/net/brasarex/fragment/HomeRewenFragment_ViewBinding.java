package net.brasarex.fragment;

import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

/**
 * Binds HomeRewenFragment's list and its swipe refresh layout from its layout.
 */
public class HomeRewenFragment_ViewBinding<T extends HomeRewenFragment> implements Unbinder {
  protected T target;

  public HomeRewenFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
