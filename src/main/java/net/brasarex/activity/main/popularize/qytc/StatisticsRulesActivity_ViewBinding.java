/*
 * Binds the back icon and title of StatisticsRulesActivity on its own, not through the base
 * activity binding, and routes back-icon clicks to the activity's onClick. unbind() clears both
 * fields, removes the click listener and drops the target reference.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class StatisticsRulesActivity_ViewBinding<T extends StatisticsRulesActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind(), which is how a second unbind() call is detected.
   */
  protected T target;

  private View ivBackView;

  public StatisticsRulesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
