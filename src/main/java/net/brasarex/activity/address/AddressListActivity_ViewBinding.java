/*
 * Connects AddressListActivity to its layout. The constructor looks up the title, list and refresh
 * views by id and stores them in the activity's fields, then sends clicks on tv_ok to
 * target.onClick. unbind clears those fields and removes the listener.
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

public class AddressListActivity_ViewBinding<T extends AddressListActivity> extends BaseMvpActivity_ViewBinding<T> {
  private View okView;

  public AddressListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
    // findRequiredView fails if tv_ok is missing from the layout. okView is kept so that unbind
    // can detach its listener.
    okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open
    // FpApply2Activity twice.
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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

    // Detaching the listener releases the listener's reference to the activity held through
    // target.
    okView.setOnClickListener(null);
    okView = null;
  }
}
