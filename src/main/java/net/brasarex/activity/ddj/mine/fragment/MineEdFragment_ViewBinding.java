/*
 * Looks up lv and swipeRl by id in the given view and assigns them to the fragment, throwing if a
 * view is absent or of another type. unbind clears both fields and the target, and throws if
 * called again.
 */
package net.brasarex.activity.ddj.mine.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class MineEdFragment_ViewBinding<T extends MineEdFragment> implements Unbinder {
  protected T target;

  public MineEdFragment_ViewBinding(T target, View source) {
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
