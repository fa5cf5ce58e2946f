/*
 * Binds the store home screen's views into fields of a HomeStoreFragment and releases them again.
 * The constructor looks up every id under the given root view through ButterKnife's Utils, which
 * fails with an exception naming the field if a required view is absent or of the wrong class. The
 * whole constructor therefore succeeds or throws, with no partial binding left to rely on. unbind
 * nulls the same fields and then drops the target, so the binding can be released only once.
 */
package net.brasarex.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class HomeStoreFragment_ViewBinding<T extends HomeStoreFragment> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as released.
   */
  protected T target;

  public HomeStoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llBottomddq = Utils.findRequiredViewAsType(source, R.id.ll_bottomddq, "field 'llBottomddq'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvChoosecity = Utils.findRequiredViewAsType(source, R.id.tv_choosecity, "field 'tvChoosecity'", TextView.class);
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    target.llDdq = Utils.findRequiredViewAsType(source, R.id.ll_ddq, "field 'llDdq'", LinearLayout.class);
    target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RecyclerView.class);
    // These two views are kept as plain View, so no class check is made, only presence.
    target.viewCitylist = Utils.findRequiredView(source, R.id.view_citylist, "field 'viewCitylist'");
    target.llCitylist = Utils.findRequiredViewAsType(source, R.id.ll_citylist, "field 'llCitylist'", LinearLayout.class);
    target.rlHangye = Utils.findRequiredViewAsType(source, R.id.rl_hangye, "field 'rlHangye'", RecyclerView.class);
    target.viewHangyelist = Utils.findRequiredView(source, R.id.view_hangyelist, "field 'viewHangyelist'");
    target.llHangyelist = Utils.findRequiredViewAsType(source, R.id.ll_hangyelist, "field 'llHangyelist'", LinearLayout.class);
    target.flChoose = Utils.findRequiredViewAsType(source, R.id.fl_choose, "field 'flChoose'", FrameLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    // Bound last, so a missing ll_bottom still throws after the earlier fields are already
    // assigned.
    target.ll_bottom= Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches here with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBottomddq = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.editSearch = null;
    target.tvSearch = null;
    target.tvChoosecity = null;
    target.tvHangye = null;
    target.llDdq = null;
    target.rlCity = null;
    target.viewCitylist = null;
    target.llCitylist = null;
    target.rlHangye = null;
    target.viewHangyelist = null;
    target.llHangyelist = null;
    target.flChoose = null;
    target.llCity = null;
    target.ll_bottom = null;

    // Cleared after the fields, so the fragment is no longer referenced once unbinding ends.
    this.target = null;
  }
}
