/*
 * Binds TaskSdyActivity's views for ButterKnife. The constructor looks up each view by id in
 * source and stores it in the matching field of target. For the three clickable views it also
 * attaches a debouncing listener that forwards to onViewClicked and keeps a reference to the view.
 * unbind clears the fields and detaches those listeners.
 */
package net.brasarex.activity.hometask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class TaskSdyActivity_ViewBinding<T extends TaskSdyActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * This field and the two after it are kept only so unbind can remove their click listeners.
   */
  private View viewForwardingClick;

  private View viewExample;

  private View viewGetTask;

  public TaskSdyActivity_ViewBinding(final T target, View source) {
    // The base class binds its own views before this subclass binds the task screen's.
    super(target, source);

    View view;
    // A missing id makes this throw rather than return null; the message names the field and
    // method for the error.
    view = Utils.findRequiredView(source, R.id.tv_forwarding_click, "field 'tvForwardingClick' and method 'onViewClicked'");
    target.tvForwardingClick = Utils.castView(view, R.id.tv_forwarding_click, "field 'tvForwardingClick'", TextView.class);
    viewForwardingClick = view;
    // All three clickable views share the single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tvMoneyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_example, "field 'ivExample' and method 'onViewClicked'");
    target.ivExample = Utils.castView(view, R.id.iv_example, "field 'ivExample'", ImageView.class);
    viewExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_task, "field 'tvGetTask' and method 'onViewClicked'");
    target.tvGetTask = Utils.castView(view, R.id.tv_get_task, "field 'tvGetTask'", TextView.class);
    viewGetTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the fields can be cleared whatever super.unbind does with this.target.
    T target = this.target;
    super.unbind();
    target.tvForwardingClick = null;
    target.tvState = null;
    target.tvMoneyValue = null;
    target.ivExample = null;
    target.tvGetTask = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvTaskType = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    viewForwardingClick.setOnClickListener(null);
    viewForwardingClick = null;
    viewExample.setOnClickListener(null);
    viewExample = null;
    viewGetTask.setOnClickListener(null);
    viewGetTask = null;
  }
}
