/*
 * Stands alone as a view binding for the notice detail screen and does not extend a base binding.
 * The constructor looks up five views by id and stores them in the activity's fields. unbind nulls
 * those fields and then its own target reference, so the binding can only be cleared once.
 */
package net.brasarex.activity.ddj.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class HbggDetailActivity_ViewBinding<T extends HbggDetailActivity> implements Unbinder {
  protected T target;

  public HbggDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The layout id tool_bar is bound to the field named toolBar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.toolBar = null;
    target.tvTitles = null;
    target.tvTime = null;
    target.tvContent = null;

    // Dropping the target reference is what makes the guard above fire on any later call.
    this.target = null;
  }
}
