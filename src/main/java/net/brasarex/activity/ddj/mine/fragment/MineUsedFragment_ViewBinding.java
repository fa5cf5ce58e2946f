/*
 * Binds MineUsedFragment's lv and swipeRl to the views with ids lv and swipeRl inside a given root
 * view, and clears them on unbind. The constructor does both lookups at once; unbind nulls target,
 * so a second call throws IllegalStateException.
 */
package net.brasarex.activity.ddj.mine.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class MineUsedFragment_ViewBinding<T extends MineUsedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineUsedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.swipeRl = null;

    this.target = null;
  }
}
