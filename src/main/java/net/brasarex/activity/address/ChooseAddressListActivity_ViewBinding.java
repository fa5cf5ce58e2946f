/*
 * Connects ChooseAddressListActivity to its layout. The constructor finds the title, add button,
 * list, refresh view and tv_ok by id and stores them in the activity's fields. Only tv_add gets a
 * click listener, which sends taps to target.onClick. unbind clears every field and detaches that
 * listener.
 */
package net.brasarex.activity.address;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class ChooseAddressListActivity_ViewBinding<T extends ChooseAddressListActivity> extends BaseMvpActivity_ViewBinding<T> {
  private View addView;

  public ChooseAddressListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvAdd field and the click handler. The view is kept in addView so
    // that unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    // The debouncing listener drops rapid repeat taps, so AddressListActivity is not started
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
    // tv_ok is only looked up here and gets no click listener, so tapping it does nothing in this
    // activity.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvAdd = null;
    target.rlv = null;
    target.swipeRl = null;
    target.tvOk = null;

    // Removing the listener releases its reference to the activity through target.
    addView.setOnClickListener(null);
    addView = null;
  }
}
