/*
 * Binds TaskHotActivity's TextViews and WebView from its layout with ButterKnife and sends clicks
 * on three of them to onViewClicked. unbind nulls the fields and clears those listeners through
 * private references, and must run only once.
 */
package net.brasarex.activity.hometask;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class TaskHotActivity_ViewBinding<T extends TaskHotActivity> extends BaseMvpActivity_ViewBinding<T> {
  private View viewTvForwardingClick;

  private View viewTvIntro;

  private View viewTvGetTask;

  /**
   * Each lookup throws if the id is missing from source. Each clickable view is both cast into the
   * activity field and kept here. DebouncingOnClickListener drops taps that arrive before its
   * re-enable runs on the main thread.
   */
  public TaskHotActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_forwarding_click, "field 'tvForwardingClick' and method 'onViewClicked'");
    target.tvForwardingClick = Utils.castView(view, R.id.tv_forwarding_click, "field 'tvForwardingClick'", TextView.class);
    viewTvForwardingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tvMoneyValue'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_intro, "field 'tvIntro' and method 'onViewClicked'");
    target.tvIntro = Utils.castView(view, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    viewTvIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_task, "field 'tvGetTask' and method 'onViewClicked'");
    target.tvGetTask = Utils.castView(view, R.id.tv_get_task, "field 'tvGetTask'", TextView.class);
    viewTvGetTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // wv must be bound before the presenter callbacks in the activity load article URLs into it.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before super.unbind, so the fields can still be cleared if the base
    // class drops its reference.
    TaskHotActivity target = this.target;
    super.unbind();

    target.tvForwardingClick = null;
    target.tvTaskType = null;
    target.tvState = null;
    target.tvMoneyValue = null;
    target.tvCount = null;
    target.tvIntro = null;
    target.tvGetTask = null;
    target.wv = null;

    viewTvForwardingClick.setOnClickListener(null);
    viewTvForwardingClick = null;
    viewTvIntro.setOnClickListener(null);
    viewTvIntro = null;
    viewTvGetTask.setOnClickListener(null);
    viewTvGetTask = null;
  }
}
