/*
 * Looks up six views in the inflated layout and stores them in the target activity's fields. Two
 * of them, tv_fpstatus and tv_applyfp, are also wired to target.onClick through debouncing
 * listeners, so the activity tells them apart by view id. unbind reverses this: it clears every
 * field and detaches both listeners.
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

public class FPMainActivity_ViewBinding<T extends FPMainActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Keeps the clickable view in its own reference because target.tvFpstatus is nulled in unbind
   * before the listener is removed.
   */
  private View tvFpstatusView;

  private View tvApplyfpView;

  public FPMainActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
    // description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_fpstatus, "field 'tvFpstatus' and method 'onClick'");
    target.tvFpstatus = Utils.castView(view, R.id.tv_fpstatus, "field 'tvFpstatus'", TextView.class);
    tvFpstatusView = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyfp, "field 'tvApplyfp' and method 'onClick'");
    target.tvApplyfp = Utils.castView(view, R.id.tv_applyfp, "field 'tvApplyfp'", TextView.class);
    tvApplyfpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_kpje = Utils.findRequiredViewAsType(source, R.id.tv_kpje, "field 'tv_kpje'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the fields below are cleared
    // on that same instance.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvFpstatus = null;
    target.tvApplyfp = null;
    target.tv_kpje = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners drops the views' references back to the target activity.
    tvFpstatusView.setOnClickListener(null);
    tvFpstatusView = null;
    tvApplyfpView.setOnClickListener(null);
    tvApplyfpView = null;
  }
}
