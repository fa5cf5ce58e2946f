/*
 * Binds the fragment's indicator, list and refresh-layout fields to views found by id in the
 * inflated layout. The lookup fails with an exception if any view is missing or has the wrong
 * type. unbind nulls all three fields and then drops the target.
 */
package net.brasarex.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.ui.NewsViewPagerIndicator;

public class News0720ToutiaoFragment_ViewBinding<T extends News0720ToutiaoFragment> implements Unbinder {
  protected T target;

  public News0720ToutiaoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NewsViewPagerIndicator.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.rlv = null;
    target.swipeRl = null;

    this.target = null;
  }
}
