/*
 * Connects FindFragment's three view fields to views in its inflated layout by id, using
 * ButterKnife's required-view lookups, which fail when an id is absent. unbind clears those fields
 * and the target, so a second unbind throws IllegalStateException.
 */
package net.brasarex.activity.main.find.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  public FindFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_dh = Utils.findRequiredView(source, R.id.rl_dh, "field 'rl_dh'");
    target.rl_dd = Utils.findRequiredView(source, R.id.rl_dd, "field 'rl_dd'");
    target.tv_dh_money = Utils.findRequiredViewAsType(source, R.id.tv_dh_money, "field 'tv_dh_money'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_dh = null;
    target.rl_dd = null;
    target.tv_dh_money = null;

    this.target = null;
  }
}
