/*
 * Binds the views of a QuickCheckActivity layout to the activity's fields, and sends clicks on the
 * reject, ok and select-all views to the activity's single onClick method. The constructor looks
 * up each view by id in the source view, using Butter Knife helpers that throw if a required view
 * is missing or has the wrong type. It keeps the three clickable views in its own fields. unbind
 * reverses this: it clears the activity's fields and detaches those listeners.
 */
package net.brasarex.activity.taskcheck;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class QuickCheckActivity_ViewBinding<T extends QuickCheckActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Clickable views are held here, apart from the target's fields, so unbind can still reach them
   * to remove their listeners after the target's fields are nulled.
   */
  private View viewTvReject;

  private View viewTvOk;

  private View viewTvAllchoose;

  public QuickCheckActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    viewTvReject = view;
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // posted through, so a fast double tap calls onClick once.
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
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.tvCountnums = Utils.findRequiredViewAsType(source, R.id.tv_countnums, "field 'tvCountnums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_allchoose, "field 'tvAllchoose' and method 'onClick'");
    target.tvAllchoose = Utils.castView(view, R.id.tv_allchoose, "field 'tvAllchoose'", TextView.class);
    viewTvAllchoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // keep a reference before the base class clears it
    QuickCheckActivity target = this.target;
    super.unbind();

    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.tvTitle = null;
    target.tvReject = null;
    target.tvOk = null;
    target.bottom = null;
    target.tvCountnums = null;
    target.tvAllchoose = null;

    // The stored views are used here because the target's matching fields were already set to null
    // above.
    viewTvReject.setOnClickListener(null);
    viewTvReject = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvAllchoose.setOnClickListener(null);
    viewTvAllchoose = null;
  }
}
