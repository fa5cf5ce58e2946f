/*
 * Assigns the six TextViews of a LinkShareDialogUtils, the five share buttons and cancel, by
 * looking each one up by id in the inflated view, and nulls them all on unbind. Each lookup throws
 * if the view is missing or has another type, so the layout must contain every id listed. After
 * unbind, target is null and any further unbind throws IllegalStateException.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class LinkShareDialogUtils_ViewBinding<T extends LinkShareDialogUtils> implements Unbinder {
  protected T target;

  public LinkShareDialogUtils_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPyq = Utils.findRequiredViewAsType(source, R.id.tv_pyq, "field 'tvPyq'", TextView.class);
    target.tvWxhy = Utils.findRequiredViewAsType(source, R.id.tv_wxhy, "field 'tvWxhy'", TextView.class);
    target.tvQqhy = Utils.findRequiredViewAsType(source, R.id.tv_qqhy, "field 'tvQqhy'", TextView.class);
    target.tvQqzone = Utils.findRequiredViewAsType(source, R.id.tv_qqzone, "field 'tvQqzone'", TextView.class);
    target.tvSina = Utils.findRequiredViewAsType(source, R.id.tv_sina, "field 'tvSina'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPyq = null;
    target.tvWxhy = null;
    target.tvQqhy = null;
    target.tvQqzone = null;
    target.tvSina = null;
    target.tvCancel = null;

    this.target = null;
  }
}
