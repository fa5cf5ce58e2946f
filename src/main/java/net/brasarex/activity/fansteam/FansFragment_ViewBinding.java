package net.brasarex.activity.fansteam;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

/**
 * Wires the fans tab's refresh layout and list.
 */
public class FansFragment_ViewBinding<T extends FansFragment> implements Unbinder {
  protected T target;

  public FansFragment_ViewBinding(T target, View source) {
    this.target = target;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.swipeRefreshLayout = null;
    target.rlv = null;
    this.target = null;
  }
}
