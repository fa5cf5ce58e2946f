/*
 * Generated ButterKnife binder. The constructor looks up three views by id inside source and
 * stores them in the target's fields. unbind nulls those fields and drops the target.
 */
package net.brasarex.activity.pinduoduo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class GoodsUptoDateActivity_ViewBinding<T extends GoodsUptoDateActivity> implements Unbinder {
  protected T target;

  public GoodsUptoDateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type, so the layout must contain all three ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvGotoss = Utils.findRequiredViewAsType(source, R.id.tv_gotoss, "field 'tvGotoss'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolBar = null;
    target.tvGotoss = null;

    this.target = null;
  }
}
