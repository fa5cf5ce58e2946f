/*
 * Binds the three views of NewsToutiaoFragment from an inflated layout into its package-visible
 * fields by id, and nulls them again on unbind.
 */
package net.brasarex.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class NewsToutiaoFragment_ViewBinding<T extends NewsToutiaoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsToutiaoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a required view is missing
    // or of the wrong type.
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgTab = null;
    target.rlv = null;
    target.swipeRl = null;

    this.target = null;
  }
}
