/*
 * Generated view binding for MyZmtActivity: it looks up each view by id in the layout root,
 * assigns it to the activity's fields, and sends tv_add taps through a debounced listener to
 * onClick. unbind reverses this by clearing the fields and the listener.
 */
package net.brasarex.activity.main.mine.zmt;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class MyZmtActivity_ViewBinding<T extends MyZmtActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View tvAddView;

  public MyZmtActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
    // A missing tv_add view fails here, and the message names both the field and the onClick
    // method that need it.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvTitle = null;
    target.rlv = null;
    target.swipeRl = null;
    target.tvAdd = null;

    // Detaching the listener drops its reference to the target activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
