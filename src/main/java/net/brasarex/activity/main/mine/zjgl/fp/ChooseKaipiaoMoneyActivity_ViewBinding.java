/*
 * Binds ChooseKaipiaoMoneyActivity's fields to views in the given source by id and routes taps on
 * tv_all and tv_ok to its onClick. The constructor requires every view to be present. unbind
 * clears those fields and detaches both click listeners so the views no longer point back at the
 * activity.
 */
package net.brasarex.activity.main.mine.zjgl.fp;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class ChooseKaipiaoMoneyActivity_ViewBinding<T extends ChooseKaipiaoMoneyActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View viewTvAll;
  private View viewTvOk;

  public ChooseKaipiaoMoneyActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is saved in a local before super.unbind(), so the fields below are cleared on
    // that same object.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.rlv = null;
    target.swipeRl = null;
    target.tvAll = null;
    target.tvOk = null;

    // Clearing the listeners breaks the view-to-activity link that each anonymous listener holds
    // through target.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
